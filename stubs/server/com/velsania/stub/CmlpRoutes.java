package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static com.velsania.stub.SyncRoutes.ids;
import static com.velsania.stub.SyncRoutes.text;

/**
 * CMLP, the yearly loyalty target of a mechanic: the target records of the user's tasks
 * ("cmlpMast"), the segments ("cmlpSegments") and their fitment products ("cmlpProducts"), and the
 * save of a planned target. Gifts and retailers are those of the masters that sync serves. A saved record goes up one version: it moves to the updated
 * passbooks and can no longer be changed from the app.
 */
class CmlpRoutes implements BeatServer.Routes {

    /** What the app posts under another name than the record has. */
    private static final String[][] POSTED_AS = {
            {"CurrentPointsEarnedLastYear", "LASTYRPOINTSFG"},
            {"PointsinPassbook", "TODAYPBPOINTS"},
            {"TargetedGift", "TargetedGiftId"},
    };
    private static final List<String> NOT_COPIED = Arrays.asList("Id", "version", "LOY_CMLPTrans",
            "CurrentPointsEarnedLastYear", "PointsinPassbook", "TargetedGift");

    @Override
    public void register(BeatServer server) {
        server.on("GET", "/api/CmlpSync/GetCmlpMast", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return BeatServer.Reply.denied();
            int id = Integer.parseInt(request.q("ID"));
            String desc = request.q("DESC") == null ? "" : request.q("DESC").toLowerCase(Locale.ROOT);
            JsonArray records = new JsonArray();
            for (JsonElement e : server.list("cmlpMast")) {
                JsonObject r = e.getAsJsonObject();
                boolean mine = r.get("TaskForUserId").getAsString().equals(user.get("userId").getAsString());
                boolean wanted = id != 0 ? r.get("Id").getAsInt() == id
                        : (text(r, "NameOfMechanic") + " " + text(r, "PassbookNumber") + " " + text(r, "MobileNo"))
                        .toLowerCase(Locale.ROOT).contains(desc);
                if (mine && wanted)
                    records.add(answer(server, r));
            }
            JsonObject loy = new JsonObject();
            loy.add("LOY_CMLPMast_DATA", records);
            JsonObject answer = new JsonObject();
            answer.add("LOY", loy);
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "/api/CmlpSync/Get_CMLP_SEGMENT_MAST", request -> {
            if (server.userOfToken(request.token()) == null)
                return BeatServer.Reply.denied();
            List<String> ids = ids(request.q("SEGMENTID"));
            JsonArray segments = new JsonArray();
            for (JsonElement e : server.list("cmlpSegments"))
                if (ids.isEmpty() || ids.contains(e.getAsJsonObject().get("SEGMENTID").getAsString()))
                    segments.add(e);
            return BeatServer.Reply.ok(segment("LIST", segments));
        });

        server.on("GET", "/api/CmlpSync/Get_CMLP_SEGMENT_TRANS", request -> {
            if (server.userOfToken(request.token()) == null)
                return BeatServer.Reply.denied();
            List<String> ids = ids(request.q("SEGMENTID"));
            JsonArray products = new JsonArray();
            for (JsonElement e : server.list("cmlpProducts"))
                if (ids.contains(e.getAsJsonObject().get("SEGMENTID").getAsString()))
                    products.add(e);
            return BeatServer.Reply.ok(segment("PRODUCT", products));
        });

        server.on("POST", "/api/CmlpSync/Insert_CmlpMastTrans", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonArray posted = request.json().getAsJsonObject().getAsJsonObject("LOY_CMLPMast")
                    .getAsJsonArray("LOY_CMLPMast_DATA");
            for (JsonElement p : posted) {
                JsonObject data = p.getAsJsonObject();
                JsonObject record = server.find("cmlpMast", "Id", data.get("Id").getAsString());
                if (record == null) return BeatServer.Reply.error(404, "No CMLP record " + data.get("Id"));
                if (!record.get("version").getAsString().equals(data.get("version").getAsString()))
                    return BeatServer.Reply.error(409, "The record has been changed since it was read");
                save(server, record, data, user);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("RESULT", 1);
            return BeatServer.Reply.ok(answer);
        });
    }

    private static void save(BeatServer server, JsonObject record, JsonObject data, JsonObject user) {
        for (String key : data.keySet())
            if (!NOT_COPIED.contains(key) && !data.get(key).isJsonNull())
                record.add(key, data.get(key));
        for (String[] names : POSTED_AS)
            if (data.has(names[0]) && !data.get(names[0]).isJsonNull())
                record.add(names[1], data.get(names[0]));
        // the names of the targeted gifts, from the reward catalogue that sync serves
        StringBuilder gifts = new StringBuilder();
        for (String giftId : ids(text(record, "TargetedGiftId")))
            for (JsonElement g : server.list("syncRewards"))
                if (g.getAsJsonObject().get("CATALOGID").getAsString().equals(giftId))
                    gifts.append(gifts.length() == 0 ? "" : ", ").append(g.getAsJsonObject().get("CODE").getAsString());
        record.addProperty("TargetGift", gifts.toString());
        JsonArray trans = new JsonArray();
        int next = 1;
        for (JsonElement t : server.list("cmlpMast"))
            for (JsonElement row : t.getAsJsonObject().getAsJsonArray("LOY_CMLPTrans"))
                next = Math.max(next, row.getAsJsonObject().get("ID").getAsInt() + 1);
        if (data.has("LOY_CMLPTrans") && data.get("LOY_CMLPTrans").isJsonArray()) {
            for (JsonElement t : data.getAsJsonArray("LOY_CMLPTrans")) {
                JsonObject in = t.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("ID", String.valueOf(next++));
                row.addProperty("CMLPId", record.get("Id").getAsString());
                row.addProperty("Type", in.get("Type").getAsString());
                row.addProperty("Products", in.get("Products").getAsString());
                row.addProperty("Qty", in.get("Qty").getAsInt());
                row.addProperty("Points", in.get("Points").getAsInt());
                row.addProperty("TotalPoints", in.get("TotalPoints").getAsInt());
                trans.add(row);
            }
        }
        record.add("LOY_CMLPTrans", trans);
        record.addProperty("version", String.valueOf(record.get("version").getAsInt() + 1));
        record.addProperty("SavedBy", user.get("userId").getAsInt());
    }

    /** A record as GetCmlpMast answers it: its retailers and fitments as nested lists. */
    private static JsonObject answer(BeatServer server, JsonObject record) {
        JsonObject r = record.deepCopy();
        JsonArray retailers = new JsonArray();
        for (String slid : ids(text(record, "AttachedRetailers")))
            for (JsonElement e : server.list("syncSledgers")) {
                JsonObject sledger = e.getAsJsonObject();
                if (sledger.get("SLID").getAsString().equals(slid)) {
                    JsonObject retailer = new JsonObject();
                    retailer.addProperty("SLID", slid);
                    retailer.addProperty("NAME", text(sledger, "NAME"));
                    retailer.addProperty("SLCODE", slid);
                    retailer.addProperty("ADDRESS", text(sledger, "Address1"));
                    retailers.add(retailer);
                }
            }
        JsonObject attached = new JsonObject();
        attached.add("Retailer_List", retailers);
        r.add("AttachedRetailers", attached);
        JsonObject trans = new JsonObject();
        trans.add("LOY_CMLPTrans_DATA", record.getAsJsonArray("LOY_CMLPTrans"));
        r.add("LOY_CMLPTrans", trans);
        return r;
    }

    private static JsonObject segment(String name, JsonArray list) {
        JsonObject segment = new JsonObject();
        segment.add(name, list);
        JsonObject answer = new JsonObject();
        answer.add("SEGMENT", segment);
        return answer;
    }
}
