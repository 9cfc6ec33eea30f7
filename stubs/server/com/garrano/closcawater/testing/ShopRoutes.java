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

/** The points shop (products, redeeming, rewards) and the user's bottles. */
final class ShopRoutes {
  static void register() {
    on("GET", "/products", c -> {
      c.user();
      JsonObject company = UserRoutes.corporateByCode(c, c.header("corporateCode") == null ? "GARRANO" : c.header("corporateCode"));
      List<JsonObject> scoped = new ArrayList<>();
      for (JsonObject p : c.db.where("products", "corporateId", id(company)))
        if (!"INACTIVE".equals(str(p, "status"))) scoped.add(p);
      JsonArray out = new JsonArray();
      for (JsonObject p : c.query(scoped)) out.add(c.db.product(p));
      return out;
    });
    on("GET", "/products/([^/]+)", c -> {
      c.user();
      return c.db.product(c.db.need("products", c.param(1), "product"));
    });
    on("GET", "/products-reward-codes-use/([^/]+)", c -> {
      JsonObject u = c.user(), p = c.db.need("products", c.param(1), "product");
      JsonArray codes = p.getAsJsonArray("rewardCodes");
      if ("OUT_OF_STOCK".equals(str(p, "status")) || num(p, "stock") <= 0 || codes == null || codes.size() == 0)
        throw new ApiError(409, "This product is out of stock", "Este producto está agotado");
      double price = num(p, "price") - num(p, "price") * num(p, "discount") / 100;
      if (num(u, "garranoPoints") < price)
        throw new ApiError(409, "You do not have enough points", "No tienes puntos suficientes");
      u.addProperty("garranoPoints", num(u, "garranoPoints") - price);
      return c.db.reward(c.db.giveReward(u, p));
    });
    on("GET", "/rewards", c -> {
      List<JsonObject> mine = c.db.where("rewards", "userId", id(c.user()));
      Store.sort(mine, "-instance.createdAt");
      JsonArray out = new JsonArray();
      for (JsonObject r : c.query(mine)) out.add(c.db.reward(r));
      return out;
    });
    on("GET", "/rewards/([^/]+)", c -> {
      JsonObject u = c.user(), r = c.db.need("rewards", c.param(1), "reward");
      if (!id(u).equals(str(r, "userId"))) throw new ApiError(404, "reward not found", "No se encontró: premio");
      return c.db.reward(r);
    });

    on("GET", "/bottle-types", c -> {
      c.user();
      JsonArray out = new JsonArray();
      for (JsonObject t : c.db.all("bottleTypes")) out.add(c.db.bottleType(t));
      return out;
    });
    on("GET", "/bottles", c -> {
      JsonArray out = new JsonArray();
      for (JsonObject b : c.query(c.db.where("bottles", "userId", id(c.user())))) out.add(c.db.bottle(b));
      return out;
    });
    on("POST", "/bottles", c -> {
      JsonObject u = c.user(), body = c.json(), b = new JsonObject();
      b.addProperty("name", c.need(body, "name"));
      b.addProperty("userId", id(u));
      String type = str(body, "bottleTypeId"), serial = str(body, "serialNumber");
      if (type != null && !type.isBlank()) b.addProperty("bottleTypeId", id(c.db.need("bottleTypes", type, "bottle type")));
      if (serial != null && !serial.isBlank()) {
        if (c.db.first("bottles", "serialNumber", serial) != null)
          throw new ApiError(409, "This bottle is already registered", "Esta botella ya está registrada");
        b.addProperty("serialNumber", serial);
      }
      Store.putIfSet(b, "size", body.has("size") ? body.get("size") : body.get("sizeId"));
      Store.putIfSet(b, "material", body.has("material") ? body.get("material") : body.get("materialId"));
      return c.db.bottle(c.db.insert("bottles", b));
    });
    on("DELETE", "/bottles/([^/]+)", c -> {
      JsonObject u = c.user(), b = c.db.need("bottles", c.param(1), "bottle");
      if (!id(u).equals(str(b, "userId"))) throw Call.forbidden();
      c.db.all("bottles").remove(b);
      return UserRoutes.ok("Bottle deleted");
    });
  }
}
