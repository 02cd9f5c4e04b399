package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Home (job 2): the features of the user who asks (GetConfiguration: every flag of "homeFeatures",
 * "0" by default, with the user's own values of "homeUserFeatures" over them) and the user's open
 * task counts ("homeTaskCounts").
 */
class HomeRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "API/MIS/GetConfiguration", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return BeatServer.Reply.error(401, "Authorization has been denied for this request.");
            JsonObject features = server.data().getAsJsonObject("homeFeatures").deepCopy();
            JsonElement own = server.data().getAsJsonObject("homeUserFeatures").get(user.get("userId").getAsString());
            if (own != null)
                for (Map.Entry<String, JsonElement> e : own.getAsJsonObject().entrySet())
                    features.add(e.getKey(), e.getValue());
            JsonObject root = new JsonObject();
            root.add("USERSFEATURES", features);
            JsonObject answer = new JsonObject();
            answer.add("ROOT", root);
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "api/CmlpSync/GetMISAPPTaskCount", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return BeatServer.Reply.error(401, "Authorization has been denied for this request.");
            JsonElement counts = server.data().getAsJsonObject("homeTaskCounts").get(user.get("userId").getAsString());
            JsonArray answer = new JsonArray();
            if (counts != null)
                answer.add(counts);
            return answer.size() == 0 ? new BeatServer.Reply(204, "") : BeatServer.Reply.ok(answer);
        });
    }
}
