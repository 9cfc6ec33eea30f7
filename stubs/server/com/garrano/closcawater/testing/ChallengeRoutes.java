// Part of the replacement backend (FakeApiServer) for the app's REST backend, which can't be had.
package com.garrano.closcawater.testing;

import static com.garrano.closcawater.testing.FakeApiServer.on;
import static com.garrano.closcawater.testing.Store.id;
import static com.garrano.closcawater.testing.Store.num;
import static com.garrano.closcawater.testing.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

/** Challenges: detail, the four list tabs, joining and the ranking. */
final class ChallengeRoutes {
  static void register() {
    on("GET", "/challenge/([^/]+)", c -> c.db.challenge(c.db.need("challenges", c.param(1), "challenge"), c.user(), c.lang()));
    on("GET", "/challenge", c -> {
      JsonObject u = c.user();
      return views(c, u, c.query(c.db.all("challenges")));
    });
    // The app pages all but the first tab with the skip/limit headers.
    on("GET", "/challenge-suscribed", c -> tab(c, (ch, sub) -> sub != null && "SUSCRIBED".equals(str(sub, "challengeStatus"))
        && !"INACTIVE".equals(str(ch, "status"))));
    on("GET", "/challenge-unsuscribed", c -> tab(c, (ch, sub) -> sub == null && "ACTIVE".equals(str(ch, "status"))));
    on("GET", "/challenge-done", c -> tab(c, (ch, sub) -> sub != null && "COMPLETED".equals(str(sub, "challengeStatus"))));
    on("GET", "/challenge-finished", c -> tab(c, (ch, sub) -> "FINISHED".equals(str(ch, "status"))));
    on("POST", "/challenge-subscriptions", c -> {
      JsonObject u = c.user(), ch = c.db.need("challenges", c.need(c.json(), "challengeId"), "challenge");
      if (!"ACTIVE".equals(str(ch, "status")) || (ch.has("endDate") && System.currentTimeMillis() > num(ch, "endDate")))
        throw new ApiError(409, "This challenge is not open", "Este reto no está abierto");
      if (c.db.subscription(id(u), id(ch)) != null)
        throw new ApiError(409, "You already joined this challenge", "Ya participas en este reto");
      JsonObject s = new JsonObject();
      s.addProperty("userId", id(u));
      s.addProperty("challengeId", id(ch));
      s.addProperty("challengeStatus", "SUSCRIBED");
      s.addProperty("totalRefilled", 0);
      s.addProperty("totalHydrationRefilled", 0);
      return c.db.insert("subscriptions", s).deepCopy();
    });
    on("GET", "/challenge-ranking/([^/]+)", c -> {
      c.user();
      JsonObject ch = c.db.need("challenges", c.param(1), "challenge");
      List<JsonObject> rows = new ArrayList<>();
      for (JsonObject s : c.db.where("subscriptions", "challengeId", id(ch))) {
        JsonObject user = c.db.byId("users", str(s, "userId"));
        if (user == null) continue;
        int points = 0;
        for (String[] g : Store.GOALS) points += (int) num(s, g[3]);
        JsonObject row = new JsonObject();
        row.addProperty("userName", str(user, "userName"));
        row.addProperty("score", points);
        rows.add(row);
      }
      Store.sort(rows, "-score");
      JsonArray out = new JsonArray();
      for (JsonObject row : rows) {
        row.addProperty("points", String.valueOf(row.remove("score").getAsInt()));
        out.add(row);
      }
      return out;
    });
  }

  /** Challenges of the `corporateCode` company that pass the tab's rule and the filter/skip/limit headers. */
  private static JsonArray tab(Call c, BiPredicate<JsonObject, JsonObject> rule) {
    JsonObject u = c.user();
    JsonObject company = UserRoutes.corporateByCode(c, c.header("corporateCode") == null ? "GARRANO" : c.header("corporateCode"));
    List<JsonObject> scoped = new ArrayList<>();
    for (JsonObject ch : c.db.where("challenges", "corporateId", id(company)))
      if (rule.test(ch, c.db.subscription(id(u), id(ch)))) scoped.add(ch);
    Store.sort(scoped, "order");
    return views(c, u, c.query(scoped));
  }

  private static JsonArray views(Call c, JsonObject u, List<JsonObject> docs) {
    JsonArray out = new JsonArray();
    for (JsonObject ch : docs) out.add(c.db.challenge(ch, u, c.lang()));
    return out;
  }
}
