// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/** One request to the replacement backend, with the helpers every route uses. */
final class Call {
  final Store db;
  final Headers headers;
  final byte[] body;
  private final Matcher path;

  Call(Store db, Headers headers, byte[] body, Matcher path) {
    this.db = db;
    this.headers = headers;
    this.body = body;
    this.path = path;
  }

  /** The n-th path parameter of the route. */
  String param(int n) {
    return path.group(n);
  }

  String header(String name) {
    String v = headers.getFirst(name);
    return v == null || v.isBlank() ? null : v.trim();
  }

  String lang() {
    String l = header("Accept-Language");
    return l != null && l.toLowerCase().startsWith("es") ? "es" : "en";
  }

  JsonObject json() {
    try {
      JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
      if (e.isJsonObject()) return e.getAsJsonObject();
    } catch (RuntimeException ignored) {
      // answered below
    }
    throw new ApiError(400, "The request body must be a JSON object", "El cuerpo de la petición debe ser un objeto JSON");
  }

  String need(JsonObject body, String field) {
    String v = Store.str(body, field);
    if (v == null || v.isBlank()) throw new ApiError(400, "Missing field: " + field, "Falta el campo: " + field);
    return v.trim();
  }

  /** The token of "Authorization: Bearer <token>" (any of the header's values) if it is a live session; no scheme, no session. */
  String token() {
    List<String> values = headers.get("Authorization");
    for (String v : values == null ? List.<String>of() : values) {
      String token = v.trim().startsWith("Bearer ") ? v.trim().substring(7).trim() : "";
      if (db.tokens.containsKey(token)) return token;
    }
    return null;
  }

  JsonObject userOrNull() {
    String token = token();
    return token == null ? null : db.byId("users", db.tokens.get(token));
  }

  JsonObject user() {
    JsonObject u = userOrNull();
    if (u == null) throw new ApiError(401, "Unauthorized", "No autorizado");
    return u;
  }

  /** Documents matching the `filter` header, ordered by `sort`, cut by `skip` and `limit`. */
  List<JsonObject> query(List<JsonObject> docs) {
    JsonObject filter = Store.parseFilter(header("filter"));
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : docs) if (Store.matches(d, filter)) out.add(d);
    Store.sort(out, header("sort"));
    int skip = intHeader("skip", 0), limit = intHeader("limit", Integer.MAX_VALUE);
    return out.subList(Math.min(skip, out.size()), (int) Math.min(out.size(), (long) skip + limit));
  }

  int intHeader(String name, int fallback) {
    try {
      return Math.max(0, Integer.parseInt(header(name)));
    } catch (RuntimeException e) {
      return fallback;
    }
  }

  static ApiError forbidden() {
    return new ApiError(403, "You cannot change this", "No puedes modificar esto");
  }
}
