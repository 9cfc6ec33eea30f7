// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

import static com.garrano.closcawater.testing.FakeApiServer.on;
import static com.garrano.closcawater.testing.Store.id;
import static com.garrano.closcawater.testing.Store.num;
import static com.garrano.closcawater.testing.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/** Fountains, refills, ratings, reports, hydration refills and brands. */
final class FountainRoutes {
  private static final List<String> FOUNTAIN_FIELDS = List.of("name", "indoorAddress", "fountainType", "refillType", "loc",
      "address", "openTime", "closeTime", "weekDayStart", "weekDayEnd", "features", "quickDescription", "imageId");
  private static final Set<String> USER_TYPES = Set.of("PUBLIC", "RESTAURANT", "CAFE_BAR", "HOTEL_HOSTEL", "SHOP", "OTHERS");
  private static final Set<String> REPORT_TYPES = Set.of("FOUNTAIN_NOT_EXIST", "WATER_NOT_POTABLE", "INFORMATION_ERROR", "OTHERS");
  private static final Set<String> ON_MAP = Set.of("ACTIVE", "TEMP_CLOSED");

  static void register() {
    on("GET", "/fountains-location", c -> {
      c.user();
      double lat = coordinate(c, "latitude"), lng = coordinate(c, "longitude");
      String code = c.header("corporateCode") == null ? "GARRANO" : c.header("corporateCode");
      JsonObject community = c.db.first("corporates", "code", "GARRANO"), company = c.db.first("corporates", "code", code);
      List<JsonObject> near = new ArrayList<>();
      for (JsonObject f : c.db.all("fountains")) {
        String corp = str(f, "corporateId");
        boolean inScope = corp == null || corp.equals(id(community)) || (company != null && corp.equals(id(company)));
        if (inScope && ON_MAP.contains(str(f, "fountainStatus")) && km(f, lat, lng) <= c.db.conf("searchRadiusKm")) near.add(f);
      }
      near.sort(Comparator.comparingDouble(f -> km(f, lat, lng)));
      return fountains(c, near.subList(0, Math.min(near.size(), c.db.conf("maxFountains"))));
    });
    on("GET", "/fountains/([^/]+)", c -> {
      JsonObject u = c.user(), f = c.db.need("fountains", c.param(1), "fountain");
      if ("DELETED".equals(str(f, "fountainStatus")) && !id(u).equals(str(f, "userId")))
        throw new ApiError(404, "fountain not found", "No se encontró: fuente");
      return c.db.fountain(f);
    });
    on("POST", "/fountains", c -> {
      JsonObject u = c.user(), b = c.json(), f = new JsonObject();
      if (!USER_TYPES.contains(str(b, "fountainType")))
        throw new ApiError(400, "Unknown fountain type", "Tipo de fuente desconocido");
      copyFields(c, b, f);
      if (!f.has("loc")) throw new ApiError(400, "Missing field: loc", "Falta el campo: loc");
      f.addProperty("userId", id(u));
      f.addProperty("fountainStatus", "PENDING");
      f.addProperty("totalReviews", 0);
      f = c.db.insert("fountains", f);
      c.db.progress(u, "created", id(f));
      return c.db.fountain(f);
    });
    on("PATCH", "/fountains", c -> {
      JsonObject u = c.user(), b = c.json(), f = c.db.need("fountains", c.need(b, "_id"), "fountain");
      if (!id(u).equals(str(f, "userId"))) throw Call.forbidden();
      b.remove("fountainType");
      copyFields(c, b, f);
      Store.touch(f);
      return c.db.fountain(f);
    });
    on("DELETE", "/fountains/([^/]+)", c -> {
      JsonObject u = c.user(), f = c.db.need("fountains", c.param(1), "fountain");
      if (!id(u).equals(str(f, "userId"))) throw Call.forbidden();
      f.addProperty("fountainStatus", "DELETED");
      Store.touch(f);
      return UserRoutes.ok("Fountain deleted");
    });
    on("GET", "/fountains-myfountains", c -> {
      List<JsonObject> mine = c.db.where("fountains", "userId", id(c.user()));
      Store.sort(mine, "-instance.createdAt"); // newest first unless the `sort` header says otherwise
      return fountains(c, c.query(mine));
    });
    on("GET", "/fountains-brands/([^/]+)", c -> {
      c.user();
      return fountains(c, c.query(c.db.where("fountains", "brandId", id(c.db.need("brands", c.param(1), "brand")))));
    });
    on("GET", "/fountains-count", c -> {
      c.user();
      int n = 0;
      for (JsonObject f : c.query(c.db.all("fountains"))) if (ON_MAP.contains(str(f, "fountainStatus"))) n++;
      JsonObject o = new JsonObject();
      o.addProperty("succes", true);
      o.addProperty("totalFountains", n);
      return o;
    });
    on("GET", "/fountains", c -> { // by beacon: filter {"corporateId": .., "beaconMinor": n}
      c.user();
      List<JsonObject> out = new ArrayList<>();
      for (JsonObject f : c.query(c.db.all("fountains"))) if (ON_MAP.contains(str(f, "fountainStatus"))) out.add(f);
      return fountains(c, out);
    });
    on("GET", "/brands/([^/]+)", c -> {
      c.user();
      return c.db.brand(c.db.need("brands", c.param(1), "brand"));
    });

    on("POST", "/refills", c -> {
      JsonObject u = c.user(), f = c.db.need("fountains", c.need(c.json(), "fountainId"), "fountain");
      if ("TEMP_CLOSED".equals(str(f, "fountainStatus")))
        throw new ApiError(409, "This fountain is temporarily closed", "Esta fuente está cerrada temporalmente");
      if (!"ACTIVE".equals(str(f, "fountainStatus")))
        throw new ApiError(409, "This fountain is not available", "Esta fuente no está disponible");
      JsonObject r = new JsonObject();
      r.addProperty("userId", id(u));
      r.addProperty("fountainId", id(f));
      r.addProperty("quantity", (double) c.db.conf("pointsPerRefill"));
      r = c.db.insert("refills", r);
      u.addProperty("totalRefills", (int) num(u, "totalRefills") + 1);
      u.addProperty("garranoPoints", num(u, "garranoPoints") + num(r, "quantity"));
      c.db.progress(u, "refill", id(f));
      return refill(c.lang().equals("es") ? "¡Recarga registrada!" : "Refill saved!", r);
    });
    on("POST", "/refills-share", c -> {
      JsonObject u = c.user(), r = c.db.need("refills", c.need(c.json(), "_id"), "refill");
      if (!id(u).equals(str(r, "userId"))) throw Call.forbidden();
      if (r.has("sharedQuantity")) throw new ApiError(409, "This refill was already shared", "Esta recarga ya se compartió");
      r.addProperty("sharedQuantity", (double) c.db.conf("sharePoints"));
      u.addProperty("garranoPoints", num(u, "garranoPoints") + num(r, "sharedQuantity"));
      Store.touch(r);
      return refill(c.lang().equals("es") ? "¡Gracias por compartir!" : "Thanks for sharing!", r);
    });
    on("GET", "/refills", c -> list(c.query(c.db.where("refills", "userId", id(c.user())))));
    on("GET", "/refills-formula", c -> c.db.formula((int) num(c.user(), "totalRefills")));
    on("GET", "/refills-formula-brand/([^/]+)", c -> {
      c.user();
      String brand = id(c.db.need("brands", c.param(1), "brand"));
      int n = 0;
      for (JsonObject r : c.db.all("refills")) if (brand.equals(str(c.db.byId("fountains", str(r, "fountainId")), "brandId"))) n++;
      return c.db.formula(n);
    });
    on("POST", "/reports", c -> {
      JsonObject u = c.user(), b = c.json(), r = new JsonObject();
      if (!REPORT_TYPES.contains(str(b, "reportType"))) throw new ApiError(400, "Unknown report type", "Tipo de aviso desconocido");
      if (str(b, "fountainId") != null) c.db.need("fountains", str(b, "fountainId"), "fountain");
      if (str(b, "imageId") != null) c.db.need("images", str(b, "imageId"), "image");
      for (String k : List.of("reportType", "text", "fountainId", "imageId", "loc", "address")) Store.putIfSet(r, k, b.get(k));
      r.addProperty("userId", id(u));
      return c.db.insert("reports", r).deepCopy();
    });

    on("GET", "/user-ratings", c -> {
      c.user();
      return list(c.query(c.db.all("ratings")));
    });
    on("POST", "/user-ratings", c -> {
      JsonObject u = c.user(), b = c.json(), f = c.db.need("fountains", c.need(b, "fountainId"), "fountain");
      double rate = num(b, "rate");
      if (rate < 1 || rate > 5) throw new ApiError(400, "The rating goes from 1 to 5", "La valoración va de 1 a 5");
      List<JsonObject> all = c.db.where("ratings", "fountainId", id(f));
      for (JsonObject r : all)
        if (id(u).equals(str(r, "userId"))) throw new ApiError(409, "You already rated this fountain", "Ya has valorado esta fuente");
      JsonObject r = new JsonObject();
      r.addProperty("userId", id(u));
      r.addProperty("fountainId", id(f));
      r.addProperty("rate", rate);
      all.add(r = c.db.insert("ratings", r));
      f.addProperty("rating", all.stream().mapToDouble(x -> num(x, "rate")).average().orElse(0));
      f.addProperty("totalReviews", all.size());
      c.db.progress(u, "rated", id(f));
      return r.deepCopy();
    });

    on("POST", "/hydration-refills", c -> {
      JsonObject u = c.user();
      double quantity = num(c.json(), "quantity");
      if (quantity <= 0 || quantity > 5000) throw new ApiError(400, "Invalid quantity", "Cantidad no válida");
      long wait = c.db.conf("hydrationWaitMinutes") * 60_000L, now = System.currentTimeMillis(), last = 0;
      for (JsonObject h : c.db.where("hydrationRefills", "userId", id(u))) last = Math.max(last, Store.createdAt(h));
      if (now - last < wait) {
        long minutes = (wait - (now - last) + 59_999) / 60_000;
        throw new ApiError(429, "Wait " + minutes + " minutes before your next refill", "Espera " + minutes + " minutos antes de tu próxima recarga");
      }
      JsonObject h = new JsonObject();
      h.addProperty("userId", id(u));
      h.addProperty("quantity", quantity);
      h = c.db.insert("hydrationRefills", h);
      c.db.progress(u, "hydration", null);
      return h.deepCopy();
    });
    on("GET", "/hydration-refills", c -> list(c.query(c.db.where("hydrationRefills", "userId", id(c.user())))));
    on("GET", "/hydration-refills-last-week-user/([^/]+)", c -> {
      JsonObject u = c.user();
      if (!c.param(1).equals(id(u))) throw Call.forbidden();
      ZoneId zone = ZoneId.systemDefault();
      LocalDate today = LocalDate.now(zone);
      JsonArray days = new JsonArray(), counts = new JsonArray();
      for (int back = 6; back >= 0; back--) {
        LocalDate day = today.minusDays(back);
        int n = 0;
        for (JsonObject h : c.db.where("hydrationRefills", "userId", id(u)))
          if (Instant.ofEpochMilli(Store.createdAt(h)).atZone(zone).toLocalDate().equals(day)) n++;
        days.add(day.getDayOfWeek().getValue() % 7); // Sunday = 0
        counts.add((double) n);
      }
      JsonObject o = new JsonObject();
      o.add("weekDays", days);
      o.add("lastWeekUserHydratedRefill", counts);
      return o;
    });
  }

  private static double coordinate(Call c, String header) {
    try {
      return Double.parseDouble(c.header(header));
    } catch (RuntimeException e) {
      throw new ApiError(400, "Missing or invalid " + header, "Falta " + header + " o no es válida");
    }
  }

  /** Great-circle distance in km from a fountain's GeoJSON point ([lng, lat]). */
  static double km(JsonObject f, double lat, double lng) {
    JsonArray p = f.getAsJsonObject("loc").getAsJsonArray("coordinates");
    double dLat = Math.toRadians(p.get(1).getAsDouble() - lat), dLng = Math.toRadians(p.get(0).getAsDouble() - lng);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.get(1).getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371 * 2 * Math.asin(Math.sqrt(a));
  }

  private static void copyFields(Call c, JsonObject from, JsonObject to) {
    for (String k : FOUNTAIN_FIELDS) {
      JsonElement v = from.get(k);
      if (v == null || v.isJsonNull()) continue;
      if (k.equals("imageId")) c.db.need("images", v.getAsString(), "image");
      if (k.equals("loc") && (!v.isJsonObject() || !v.getAsJsonObject().has("coordinates")
          || v.getAsJsonObject().getAsJsonArray("coordinates").size() != 2))
        throw new ApiError(400, "Invalid location", "Ubicación no válida");
      to.add(k, v.deepCopy());
    }
  }

  private static JsonArray fountains(Call c, List<JsonObject> docs) {
    JsonArray out = new JsonArray();
    for (JsonObject f : docs) out.add(c.db.fountain(f));
    return out;
  }

  static JsonArray list(List<JsonObject> docs) {
    JsonArray out = new JsonArray();
    for (JsonObject d : docs) out.add(d.deepCopy());
    return out;
  }

  private static JsonObject refill(String message, JsonObject r) {
    JsonObject o = new JsonObject();
    o.addProperty("message", message);
    o.add("object", r.deepCopy());
    o.addProperty("succes", true);
    return o;
  }
}
