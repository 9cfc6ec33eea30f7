// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** The replacement backend's in-memory state: collections of JSON documents seeded from seed.json. */
public final class Store {
  static final long DAY = 86_400_000L;
  static final String[] TABLES = {"images", "corporates", "onboardings", "levels", "users", "brands", "fountains",
      "bottleTypes", "bottles", "challenges", "subscriptions", "productTypes", "products", "rewards", "refills",
      "hydrationRefills", "ratings", "reports", "invitations"};
  /** Challenge goals: action, field holding the goal, per-user remaining field, subscription counter. */
  static final String[][] GOALS = {
      {"refill", "fillsNeeded", "remainingRefills", "totalRefilled"},
      {"hydration", "hydrationFillsNeeded", "remainingHydrationRefills", "totalHydrationRefilled"},
      {"created", "fountainsCreatedNeeded", "remainingFountainsCreated", "totalFountainsCreated"},
      {"rated", "fountainsRatedNeeded", "remainingFountainsRated", "totalFountainsRated"}};
  /** Image id field -> populated Image field, as the app's models name them. */
  static final String[][] IMAGE_REFS = {{"imageId", "imageInfo"}, {"image", "imageInfo"}, {"logotype", "logotypeInfo"},
      {"impactImage", "impactImageInfo"}, {"backgroundId", "backgroundInfo"}, {"badger", "badgerInfo"},
      {"mapPinImageId", "mapPinImageInfo"}, {"avatarId", "avatarInfo"}, {"icon", "iconInfo"}};

  private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Map<String, byte[]> files = new HashMap<>();
  /** FCM data messages the backend sent, each {"userId", "data": {..}}; a test hands them to the app as the device would. */
  public final List<JsonObject> pushes = new ArrayList<>();
  final JsonObject config;
  private long seq;

  Store(Reader seed) {
    JsonObject root = JsonParser.parseReader(seed).getAsJsonObject();
    config = root.getAsJsonObject("config");
    long now = System.currentTimeMillis();
    for (String t : TABLES) {
      List<JsonObject> docs = new ArrayList<>();
      if (root.has(t)) for (JsonElement e : root.getAsJsonArray(t)) docs.add(e.getAsJsonObject());
      for (JsonObject d : docs) {
        long created = now - (d.has("ageDays") ? d.remove("ageDays").getAsLong() * DAY : 0);
        if (d.has("startDays")) d.addProperty("startDate", now + d.remove("startDays").getAsLong() * DAY);
        if (d.has("endDays")) d.addProperty("endDate", now + d.remove("endDays").getAsLong() * DAY);
        if (d.has("password")) d.addProperty("passwordHash", hash(id(d), d.remove("password").getAsString()));
        if (!d.has("instance")) d.add("instance", instance(created));
      }
      tables.put(t, docs);
    }
    for (JsonObject img : tables.get("images")) // the seeded images' files: a plain placeholder picture
      if (str(img, "fileRoute") != null) files.put(str(img, "fileRoute"), PLACEHOLDER_PNG);
  }

  private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

  // ---- documents ----

  /** All documents of a collection (live list; tests may read it to check what the backend holds). */
  public synchronized List<JsonObject> all(String table) {
    return tables.get(table);
  }

  public synchronized JsonObject byId(String table, String id) {
    if (id == null) return null;
    for (JsonObject d : tables.get(table)) if (id.equals(id(d))) return d;
    return null;
  }

  JsonObject need(String table, String id, String what) {
    JsonObject d = byId(table, id);
    if (d == null) throw new ApiError(404, what + " not found", "No se encontró: " + what);
    return d;
  }

  JsonObject first(String table, String field, String value) {
    for (JsonObject d : tables.get(table)) if (value != null && value.equalsIgnoreCase(str(d, field))) return d;
    return null;
  }

  List<JsonObject> where(String table, String field, String value) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : tables.get(table)) if (value != null && value.equals(str(d, field))) out.add(d);
    return out;
  }

  /** Stores a new document with a fresh _id first and an instance stamp; returns the stored document. */
  JsonObject insert(String table, JsonObject fields) {
    JsonObject d = new JsonObject();
    d.addProperty("_id", newId());
    for (Map.Entry<String, JsonElement> e : fields.entrySet()) d.add(e.getKey(), e.getValue());
    d.add("instance", instance(System.currentTimeMillis()));
    tables.get(table).add(d);
    return d;
  }

  String newId() {
    return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++seq);
  }

  static JsonObject instance(long t) {
    JsonObject i = new JsonObject();
    i.addProperty("createdAt", t);
    i.addProperty("modifiedAt", t);
    i.addProperty("status", "ACTIVE");
    return i;
  }

  static void touch(JsonObject d) {
    d.getAsJsonObject("instance").addProperty("modifiedAt", System.currentTimeMillis());
  }

  static long createdAt(JsonObject d) {
    return d.getAsJsonObject("instance").get("createdAt").getAsLong();
  }

  static String id(JsonObject d) {
    return str(d, d.has("_id") ? "_id" : "id");
  }

  static String str(JsonObject d, String field) {
    JsonElement e = d == null ? null : d.get(field);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  static double num(JsonObject d, String field) {
    JsonElement e = d == null ? null : d.get(field);
    return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
  }

  static String hash(String salt, String password) {
    try {
      byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
      StringBuilder s = new StringBuilder();
      for (byte b : h) s.append(String.format("%02x", b));
      return s.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // ---- filter / sort / paging (the `filter`, `sort`, `skip`, `limit` headers) ----

  private static final Pattern OBJECT_ID = Pattern.compile("ObjectId\\(\\s*(\"(?:[^\"\\\\]|\\\\.)*\")\\s*\\)");

  /** Parses the Mongo-style filter text the app sends (unquoted $keys, ObjectId("..")); unparseable means no filter.
   * Supported: equality on dotted paths, $and, $regex/$options, $ne, $gte (all the app sends). */
  static JsonObject parseFilter(String text) {
    if (text == null || text.isBlank()) return null;
    try {
      JsonReader r = new JsonReader(new StringReader(OBJECT_ID.matcher(text).replaceAll("$1")));
      r.setLenient(true);
      JsonElement e = JsonParser.parseReader(r);
      return e.isJsonObject() ? e.getAsJsonObject() : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  static JsonElement path(JsonObject d, String dotted) {
    JsonElement cur = d;
    for (String part : dotted.split("\\.")) {
      if (cur == null || !cur.isJsonObject()) return null;
      cur = cur.getAsJsonObject().get(part);
    }
    return cur == null || cur.isJsonNull() ? null : cur;
  }

  static boolean matches(JsonObject doc, JsonObject filter) {
    if (filter == null) return true;
    for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
      String key = f.getKey();
      JsonElement cond = f.getValue();
      if (key.equals("$and")) {
        for (JsonElement sub : cond.getAsJsonArray()) if (!matches(doc, sub.getAsJsonObject())) return false;
        continue;
      }
      JsonElement v = path(doc, key);
      if (cond.isJsonObject() && cond.getAsJsonObject().keySet().stream().allMatch(k -> k.startsWith("$"))) {
        JsonObject ops = cond.getAsJsonObject();
        for (String op : ops.keySet()) {
          JsonElement arg = ops.get(op);
          boolean ok;
          switch (op) {
            case "$regex":
              String flags = ops.has("$options") ? ops.get("$options").getAsString() : "";
              ok = v != null && v.isJsonPrimitive() && regex(arg.getAsString(), flags).matcher(v.getAsString()).find();
              break;
            case "$options": ok = true; break;
            case "$ne": ok = !equal(v, arg); break;
            case "$gte": ok = compare(v, arg) >= 0; break;
            // Any operator other than $regex, $options, $ne and $gte, such as $lt, $in or $exists,
            // makes the document fail to match here, whereas MongoDB evaluates those operators.
            default: ok = false;
          }
          if (!ok) return false;
        }
      } else if (!equal(v, cond)) {
        return false;
      }
    }
    return true;
  }

  /** The app puts the raw search text after ".*"; text that is no valid pattern is searched literally. */
  private static Pattern regex(String pattern, String flags) {
    int f = flags.contains("i") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
    try {
      return Pattern.compile(pattern, f);
    } catch (PatternSyntaxException e) {
      // A pattern that does not compile is searched as literal text here, while MongoDB rejects a
      // query whose $regex is invalid with an error.
      return Pattern.compile(Pattern.quote(pattern.startsWith(".*") ? pattern.substring(2) : pattern), f);
    }
  }

  private static boolean equal(JsonElement v, JsonElement want) {
    if (v == null || want == null || want.isJsonNull()) return (v == null) == (want == null || want.isJsonNull());
    if (v.isJsonArray() && !want.isJsonArray()) return v.getAsJsonArray().asList().stream().anyMatch(e -> equal(e, want));
    if (v.isJsonPrimitive() && want.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && want.getAsJsonPrimitive().isNumber())
      return v.getAsDouble() == want.getAsDouble();
    return v.equals(want);
  }

  private static int compare(JsonElement a, JsonElement b) {
    if (a == null) return b == null ? 0 : -1;
    if (b == null) return 1;
    JsonPrimitive pa = a.getAsJsonPrimitive(), pb = b.getAsJsonPrimitive();
    if (pa.isNumber() && pb.isNumber()) return Double.compare(pa.getAsDouble(), pb.getAsDouble());
    // Values of different kinds, such as a number against a string, are compared by their string
    // form here, whereas MongoDB orders mixed values by BSON type before comparing them.
    return pa.getAsString().compareTo(pb.getAsString());
  }

  /** Sorts by a field path, "-field" for descending. */
  static void sort(List<JsonObject> docs, String sort) {
    if (sort == null || sort.isBlank()) return;
    boolean desc = sort.startsWith("-");
    String field = desc ? sort.substring(1) : sort;
    Comparator<JsonObject> c = (x, y) -> compare(path(x, field), path(y, field));
    docs.sort(desc ? c.reversed() : c);
  }

  // ---- views: copies with the *Info relations populated, private fields removed ----

  JsonObject image(String id) {
    JsonObject i = byId("images", id);
    return i == null ? null : i.deepCopy();
  }

  private JsonObject withImages(JsonObject d) {
    JsonObject v = d.deepCopy();
    for (String[] ref : IMAGE_REFS) {
      JsonObject img = v.get(ref[0]) != null && v.get(ref[0]).isJsonPrimitive() ? image(str(v, ref[0])) : null;
      if (img != null) v.add(ref[1], img);
    }
    return v;
  }

  JsonObject corporate(JsonObject c) {
    if (c == null) return null;
    JsonObject v = withImages(c);
    JsonArray pages = new JsonArray();
    for (JsonObject o : onboardings(id(c))) pages.add(o);
    v.add("onboarding", pages);
    return v;
  }

  List<JsonObject> onboardings(String corporateId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : where("onboardings", "corporateId", corporateId)) out.add(onboarding(o));
    sort(out, "order");
    return out;
  }

  JsonObject onboarding(JsonObject o) {
    JsonObject v = withImages(o);
    v.add("intance", o.get("instance")); // the app's Onboarding model spells it "intance"
    return v;
  }

  JsonObject level(JsonObject l) {
    return withImages(l);
  }

  JsonObject levelFor(int refills) {
    for (JsonObject l : tables.get("levels"))
      if (num(l, "minRefills") <= refills && refills <= num(l, "maxRefills")) return level(l);
    return null;
  }

  /** The caller's own profile (users-me, login answers, PATCH users). */
  JsonObject me(JsonObject u) {
    JsonObject v = withImages(u);
    v.remove("passwordHash");
    putIfSet(v, "corporateInfo", corporate(byId("corporates", str(u, "corporateId"))));
    putIfSet(v, "levelInfo", levelFor((int) num(u, "totalRefills")));
    return v;
  }

  /** What other people may see of a user (creator of a fountain, rankings). */
  JsonObject publicUser(JsonObject u) {
    if (u == null) return null;
    JsonObject v = new JsonObject();
    v.addProperty("_id", id(u));
    v.addProperty("userName", str(u, "userName"));
    putIfSet(v, "avatarInfo", image(str(u, "avatarId")));
    return v;
  }

  JsonObject brand(JsonObject b) {
    if (b == null) return null;
    JsonObject v = withImages(b);
    putIfSet(v, "brandImageInfo", v.remove("imageInfo"));
    return v;
  }

  JsonObject fountain(JsonObject f) {
    JsonObject v = withImages(f);
    putIfSet(v, "brandInfo", brand(byId("brands", str(f, "brandId"))));
    putIfSet(v, "userInfo", publicUser(byId("users", str(f, "userId"))));
    JsonObject c = byId("corporates", str(f, "corporateId"));
    putIfSet(v, "corporateInfo", c == null ? null : withImages(c));
    return v;
  }

  JsonObject product(JsonObject p) {
    if (p == null) return null;
    JsonObject v = withImages(p);
    v.remove("rewardCodes"); // the code pool stays on the server
    JsonArray imgs = new JsonArray();
    if (p.has("descriptionImageId"))
      for (JsonElement e : p.getAsJsonArray("descriptionImageId")) {
        JsonObject img = image(e.getAsString());
        if (img != null) imgs.add(img);
      }
    v.add("descriptionImageInfo", imgs);
    JsonObject type = byId("productTypes", str(p, "typeId"));
    putIfSet(v, "typeInfo", type == null ? null : type.deepCopy());
    JsonObject c = byId("corporates", str(p, "corporateId"));
    putIfSet(v, "corporateInfo", c == null ? null : withImages(c));
    return v;
  }

  JsonObject reward(JsonObject r) {
    JsonObject v = r.deepCopy();
    putIfSet(v, "productInfo", product(byId("products", str(r, "productId"))));
    return v;
  }

  JsonObject bottle(JsonObject b) {
    JsonObject v = b.deepCopy();
    JsonObject t = byId("bottleTypes", str(b, "bottleTypeId"));
    putIfSet(v, "bottleTypeInfo", t == null ? null : bottleType(t));
    return v;
  }

  JsonObject bottleType(JsonObject t) {
    return withImages(t);
  }

  static void putIfSet(JsonObject o, String key, JsonElement value) {
    if (value != null && !value.isJsonNull()) o.add(key, value);
  }

  // ---- challenges ----

  JsonObject subscription(String userId, String challengeId) {
    for (JsonObject s : tables.get("subscriptions"))
      if (challengeId.equals(str(s, "challengeId")) && userId.equals(str(s, "userId"))) return s;
    return null;
  }

  /** A challenge as the caller sees it: localized texts, relations, and the caller's progress. */
  JsonObject challenge(JsonObject c, JsonObject user, String lang) {
    JsonObject v = withImages(c);
    for (String field : new String[] {"name", "description"}) {
      JsonElement e = c.get(field);
      if (e != null && e.isJsonObject()) {
        String text = str(e.getAsJsonObject(), lang);
        v.addProperty(field, text != null ? text : str(e.getAsJsonObject(), lang.equals("es") ? "en" : "es"));
      }
    }
    JsonArray fountains = new JsonArray();
    if (c.has("fountains"))
      for (JsonElement id : c.getAsJsonArray("fountains")) {
        JsonObject f = byId("fountains", id.getAsString());
        if (f != null) fountains.add(fountain(f));
      }
    v.add("fountainsInfo", fountains);
    JsonObject corp = byId("corporates", str(c, "corporateId"));
    putIfSet(v, "corporateInfo", corp == null ? null : withImages(corp));
    putIfSet(v, "productRewardInfo", product(byId("products", str(c, "productReward"))));
    JsonObject sub = user == null ? null : subscription(id(user), id(c));
    v.addProperty("isSuscribed", sub != null && "SUSCRIBED".equals(str(sub, "challengeStatus")));
    for (String[] g : GOALS) {
      int needed = (int) num(c, g[1]);
      if (needed > 0) v.addProperty(g[2], Math.max(0, needed - (int) num(sub, g[3])));
    }
    if (sub != null && "HABIT".equals(str(c, "type"))) v.addProperty("endDate", deadline(c, sub));
    return v;
  }

  /** A HABIT runs `duration` days from joining; other challenges end at their endDate. */
  static long deadline(JsonObject c, JsonObject sub) {
    long end = c.has("endDate") ? c.get("endDate").getAsLong() : Long.MAX_VALUE;
    if ("HABIT".equals(str(c, "type")) && c.has("duration")) end = Math.min(end, createdAt(sub) + (long) num(c, "duration") * DAY);
    return end;
  }

  /** Counts one action (refill, hydration, created, rated) toward the user's joined, running challenges. */
  void progress(JsonObject user, String action, String fountainId) {
    long now = System.currentTimeMillis();
    for (JsonObject sub : where("subscriptions", "userId", id(user))) {
      JsonObject c = byId("challenges", str(sub, "challengeId"));
      if (c == null || !"SUSCRIBED".equals(str(sub, "challengeStatus")) || !"ACTIVE".equals(str(c, "status"))
          || now > deadline(c, sub) || now < (long) num(c, "startDate")) continue;
      boolean counted = false;
      for (String[] g : GOALS) {
        int needed = (int) num(c, g[1]);
        if (!g[0].equals(action) || needed <= 0 || num(sub, g[3]) >= needed) continue;
        if (action.equals("refill") && c.has("fountains") && c.getAsJsonArray("fountains").size() > 0
            && !c.getAsJsonArray("fountains").contains(new JsonPrimitive(String.valueOf(fountainId)))) continue;
        sub.addProperty(g[3], (int) num(sub, g[3]) + 1);
        touch(sub);
        counted = true;
      }
      boolean done = counted;
      for (String[] g : GOALS) done &= num(sub, g[3]) >= num(c, g[1]);
      if (done) complete(user, c, sub);
    }
  }

  private void complete(JsonObject user, JsonObject c, JsonObject sub) {
    sub.addProperty("challengeStatus", "COMPLETED");
    touch(sub);
    JsonObject push = new JsonObject(), data = new JsonObject();
    data.addProperty("type", "CHALLENGE_DONE");
    data.addProperty("ChallengeId", id(c));
    push.addProperty("userId", id(user));
    push.add("data", data);
    pushes.add(push);
    user.addProperty("garranoPoints", num(user, "garranoPoints") + num(c, "garranoPoints"));
    JsonObject product = byId("products", str(c, "productReward"));
    if (product != null) giveReward(user, product);
    if (c.has("maxWinners")) {
      int winners = 0;
      for (JsonObject s : where("subscriptions", "challengeId", id(c)))
        if ("COMPLETED".equals(str(s, "challengeStatus"))) winners++;
      if (winners >= num(c, "maxWinners")) c.addProperty("status", "FINISHED");
    }
  }

  /** Takes one unit and one code of a product and records the reward; null when none is left. */
  JsonObject giveReward(JsonObject user, JsonObject product) {
    JsonArray codes = product.getAsJsonArray("rewardCodes");
    if (num(product, "stock") <= 0 || codes == null || codes.size() == 0) return null;
    String code = codes.remove(0).getAsString();
    product.addProperty("stock", (int) num(product, "stock") - 1);
    if (num(product, "stock") <= 0) product.addProperty("status", "OUT_OF_STOCK");
    touch(product);
    JsonObject r = new JsonObject();
    r.addProperty("userId", id(user));
    r.addProperty("productId", id(product));
    r.addProperty("rewardCode", code);
    return insert("rewards", r);
  }

  // ---- impact figures ----

  JsonObject formula(int refills) {
    JsonObject per = config.getAsJsonObject("formulaPerRefill"), f = new JsonObject();
    f.addProperty("refills", refills);
    for (String k : per.keySet()) f.addProperty(k, Math.round(per.get(k).getAsDouble() * refills * 1000) / 1000.0);
    return f;
  }

  int conf(String key) {
    return config.get(key).getAsInt();
  }
}
