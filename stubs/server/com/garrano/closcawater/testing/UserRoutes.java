// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

import static com.garrano.closcawater.testing.FakeApiServer.on;
import static com.garrano.closcawater.testing.Store.id;
import static com.garrano.closcawater.testing.Store.num;
import static com.garrano.closcawater.testing.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Accounts, sessions, companies, onboarding pages, levels and image uploads. */
final class UserRoutes {
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
  /** Profile fields a user may change with PATCH /users. */
  private static final List<String> EDITABLE = List.of("userName", "realName", "phoneNumber", "aboutMe", "birthDate",
      "tokenFcm", "firstLogin", "firstTimeFriends", "appVersion", "appPlatform", "config", "deviceId");

  static void register() {
    on("POST", "/users/login", c -> {
      JsonObject b = c.json();
      JsonObject u = c.db.first("users", "email", c.need(b, "email"));
      if (u == null || !Store.hash(id(u), c.need(b, "password")).equals(str(u, "passwordHash")))
        throw new ApiError(401, "Wrong email or password", "Email o contraseña incorrectos");
      return session(c, u);
    });
    on("POST", "/users/login/facebook", c -> social(c, c.need(c.json(), "facebookToken"), "facebook", "facebookId"));
    on("POST", "/users/login/google", c -> social(c, c.need(c.json(), "googleSigninToken"), "google", "googleId"));
    on("POST", "/users/register", c -> {
      JsonObject b = c.json();
      String email = c.need(b, "email").toLowerCase(Locale.ROOT);
      String password = c.need(b, "password");
      if (c.db.first("users", "email", email) != null)
        throw new ApiError(409, "This email is already registered", "Este email ya está registrado");
      if (password.length() < 6)
        throw new ApiError(400, "The password needs at least 6 characters", "La contraseña necesita al menos 6 caracteres");
      String corporateCode = str(b, "corporateCode");
      JsonObject corporate = corporateByCode(c, corporateCode == null || corporateCode.isBlank() ? "GARRANO" : corporateCode);
      String friendCode = str(b, "friendCode");
      JsonObject friend = friendCode == null || friendCode.isBlank() ? null : c.db.first("users", "invitationCode", friendCode.trim());
      if (friendCode != null && !friendCode.isBlank() && friend == null)
        throw new ApiError(404, "Unknown friend code", "El código de amigo no existe");
      JsonObject u = newUser(c, email, c.need(b, "userName"));
      u.addProperty("passwordHash", Store.hash(id(u), password));
      joinCorporate(u, corporate);
      if (friend != null) referral(c, u, friend);
      return c.db.me(u);
    });
    on("POST", "/users/logout", c -> {
      c.user();
      c.db.tokens.remove(c.token());
      return ok("Session closed");
    });
    on("POST", "/users/password-recovery", c -> {
      JsonObject u = c.db.first("users", "email", c.need(c.json(), "email"));
      if (u == null) throw new ApiError(404, "No account with this email", "No hay ninguna cuenta con este email");
      u.addProperty("passwordRecoveryRequestedAt", System.currentTimeMillis());
      JsonObject v = new JsonObject();
      v.addProperty("_id", id(u));
      v.addProperty("email", str(u, "email"));
      return v;
    });
    on("GET", "/users-me", c -> c.db.me(c.user()));
    on("PATCH", "/users", c -> {
      JsonObject u = c.user(), b = c.json();
      if (str(b, "_id") != null && !str(b, "_id").equals(id(u))) throw Call.forbidden();
      for (String f : EDITABLE) if (b.has(f) && !b.get(f).isJsonNull()) u.add(f, b.get(f));
      // The user's answer to "who invited you?" (firstTimeFriends=false) ends their first login too.
      if (b.has("firstTimeFriends") && !b.get("firstTimeFriends").isJsonNull() && !b.get("firstTimeFriends").getAsBoolean())
        u.addProperty("firstLogin", false);
      String email = str(b, "email");
      if (email != null && !email.equalsIgnoreCase(str(u, "email"))) {
        if (c.db.first("users", "email", email) != null)
          throw new ApiError(409, "This email is already registered", "Este email ya está registrado");
        u.addProperty("email", email.toLowerCase(Locale.ROOT));
      }
      if (str(b, "avatarId") != null) u.addProperty("avatarId", c.db.need("images", str(b, "avatarId"), "image").get("_id").getAsString());
      if (str(b, "corporateCode") != null) joinCorporate(u, corporateByCode(c, str(b, "corporateCode")));
      String code = str(b, "friendCode");
      if (code != null && !code.isBlank() && str(u, "friendCode") == null) referral(c, u, inviter(c, u, code));
      Store.touch(u);
      return c.db.me(u);
    });
    on("PATCH", "/users-changepwd", c -> {
      JsonObject u = c.user(), b = c.json();
      if (!Store.hash(id(u), c.need(b, "oldPassword")).equals(str(u, "passwordHash")))
        throw new ApiError(400, "The current password is wrong", "La contraseña actual no es correcta");
      String fresh = c.need(b, "newPassword");
      if (!fresh.equals(str(b, "repeatNewPassword")))
        throw new ApiError(400, "The new passwords do not match", "Las contraseñas nuevas no coinciden");
      if (fresh.length() < 6)
        throw new ApiError(400, "The password needs at least 6 characters", "La contraseña necesita al menos 6 caracteres");
      u.addProperty("passwordHash", Store.hash(id(u), fresh));
      return ok("Password changed");
    });
    on("POST", "/users-invitation/([^/]+)", c -> {
      JsonObject u = c.user();
      if (str(u, "friendCode") != null)
        throw new ApiError(409, "You already used a friend code", "Ya has usado un código de amigo");
      referral(c, u, inviter(c, u, c.param(1)));
      return c.db.me(u);
    });
    // Also called right after a 409 on register, before any login: the token is optional here.
    on("POST", "/users-invitate-corporate-single", c -> {
      String corporateId = c.header("corporateId");
      JsonObject corporate = c.db.need("corporates", corporateId, "company");
      JsonObject inv = new JsonObject();
      inv.addProperty("email", c.need(c.json(), "email").toLowerCase(Locale.ROOT));
      inv.addProperty("corporateId", id(corporate));
      JsonObject by = c.userOrNull();
      if (by != null) inv.addProperty("invitedBy", id(by));
      c.db.insert("invitations", inv);
      return ok("Invitation sent");
    });
    on("POST", "/users-send-delete-email/([^/]+)", c -> {
      JsonObject u = c.user();
      if (!c.param(1).equals(id(u))) throw Call.forbidden();
      u.addProperty("deleteRequestedAt", System.currentTimeMillis());
      return ok("We sent you an email to confirm the deletion");
    });
    on("GET", "/corporate-code/([^/]+)", c -> c.db.corporate(corporateByCode(c, c.param(1))));
    on("GET", "/onboardings", c -> {
      c.user();
      JsonArray out = new JsonArray();
      List<JsonObject> pages = c.query(c.db.all("onboardings"));
      Store.sort(pages, "order");
      for (JsonObject o : pages) out.add(c.db.onboarding(o));
      return out;
    });
    on("GET", "/levels", c -> {
      c.user();
      JsonArray out = new JsonArray();
      for (JsonObject l : c.db.all("levels")) out.add(c.db.level(l));
      return out;
    });
    on("POST", "/images", UserRoutes::upload);
  }

  static JsonObject ok(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("success", true);
    o.addProperty("message", message);
    return o;
  }

  private static JsonObject session(Call c, JsonObject u) {
    byte[] raw = new byte[24];
    RANDOM.nextBytes(raw);
    StringBuilder token = new StringBuilder();
    for (byte b : raw) token.append(String.format("%02x", b));
    c.db.tokens.put(token.toString(), id(u));
    JsonObject o = new JsonObject();
    o.addProperty("token", token.toString());
    return o;
  }

  /** The Facebook and Google stand-ins hand out "facebook:<email>" / "google:<email>". */
  private static JsonObject social(Call c, String token, String provider, String idField) {
    if (!token.startsWith(provider + ":") || !token.contains("@"))
      throw new ApiError(401, "Invalid " + provider + " token", "Token de " + provider + " no válido");
    String email = token.substring(provider.length() + 1).trim().toLowerCase(Locale.ROOT);
    JsonObject u = c.db.first("users", idField, email);
    if (u == null) u = c.db.first("users", "email", email);
    if (u == null) {
      u = newUser(c, email, email.substring(0, email.indexOf('@')));
      joinCorporate(u, corporateByCode(c, "GARRANO"));
    }
    u.addProperty(idField, email);
    return session(c, u);
  }

  private static JsonObject newUser(Call c, String email, String userName) {
    JsonObject u = new JsonObject();
    u.addProperty("email", email);
    u.addProperty("userName", userName);
    String code;
    do {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
      code = b.toString();
    } while (c.db.first("users", "invitationCode", code) != null);
    u.addProperty("invitationCode", code);
    u.addProperty("garranoPoints", 0.0);
    u.addProperty("totalRefills", 0);
    u.addProperty("firstLogin", true);
    u.addProperty("role", "USER");
    return c.db.insert("users", u);
  }

  static JsonObject corporateByCode(Call c, String code) {
    JsonObject corp = c.db.first("corporates", "code", code == null ? null : code.trim());
    if (corp == null) throw new ApiError(404, "Unknown company code", "El código de empresa no existe");
    return corp;
  }

  private static void joinCorporate(JsonObject u, JsonObject corporate) {
    u.addProperty("corporateId", id(corporate));
    u.addProperty("corporateCode", str(corporate, "code"));
  }

  private static JsonObject inviter(Call c, JsonObject u, String code) {
    JsonObject friend = c.db.first("users", "invitationCode", code.trim());
    if (friend == null) throw new ApiError(404, "Unknown friend code", "El código de amigo no existe");
    if (friend == u) throw new ApiError(400, "You cannot use your own code", "No puedes usar tu propio código");
    return friend;
  }

  /** Records who invited the user and gives both of them the referral points. */
  private static void referral(Call c, JsonObject u, JsonObject friend) {
    u.addProperty("friendCode", str(friend, "invitationCode"));
    int points = c.db.conf("referralPoints");
    for (JsonObject x : new JsonObject[] {u, friend}) x.addProperty("garranoPoints", num(x, "garranoPoints") + points);
  }

  private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
  private static final Pattern DISPOSITION = Pattern.compile("(?i)content-disposition:[^\\r\\n]*;\\s*name=\"([^\"]*)\"(?:[^\\r\\n]*;\\s*filename=\"([^\"]*)\")?");

  /** POST /images: multipart part "attachments" stored under /garrano-app/<destination>/<id>.<ext> -> [Image]. */
  private static JsonElement upload(Call c) throws Exception {
    c.user();
    String destination = c.header("destination");
    if (destination == null || !destination.matches("[a-z0-9-]+"))
      throw new ApiError(400, "Missing or invalid destination", "Falta el destino o no es válido");
    Matcher bm = BOUNDARY.matcher(String.valueOf(c.header("Content-Type")));
    if (!bm.find()) throw new ApiError(400, "Expected multipart/form-data", "Se esperaba multipart/form-data");
    byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    JsonArray out = new JsonArray();
    for (int at = indexOf(c.body, delim, 0); at >= 0; ) {
      int start = at + delim.length + 2, next = indexOf(c.body, delim, start);
      if (next < 0) break;
      int split = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      String head = new String(c.body, start, Math.max(0, split - start), StandardCharsets.UTF_8);
      Matcher dm = DISPOSITION.matcher(head);
      if (split > 0 && split < next && dm.find() && dm.group(1).equals("attachments")) {
        byte[] bytes = java.util.Arrays.copyOfRange(c.body, split + 4, next - 2);
        String name = dm.group(2) == null ? "image.jpg" : dm.group(2);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        JsonObject img = new JsonObject();
        String imageId = c.db.newId();
        img.addProperty("_id", imageId);
        img.addProperty("fileFolder", destination);
        img.addProperty("fileName", name);
        img.addProperty("fileRoute", "/garrano-app/" + destination + "/" + imageId + ext);
        img.addProperty("fileSize", bytes.length);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) etag.append(String.format("%02x", b));
        img.addProperty("eTag", etag.toString());
        if (c.header("width") != null) img.addProperty("width", c.intHeader("width", 0));
        if (c.header("height") != null) img.addProperty("height", c.intHeader("height", 0));
        img = c.db.insert("images", img);
        c.db.files.put(str(img, "fileRoute"), bytes);
        out.add(img.deepCopy());
      }
      at = next;
    }
    if (out.size() == 0) throw new ApiError(400, "No image in the request", "La petición no lleva ninguna imagen");
    return out;
  }

  private static int indexOf(byte[] data, byte[] what, int from) {
    outer:
    for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
      for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
      return i;
    }
    return -1;
  }
}
