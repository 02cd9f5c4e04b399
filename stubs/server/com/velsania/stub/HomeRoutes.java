package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Home: the features of the user who asks (GetConfiguration: every flag of "homeFeatures",
 * "0" by default, with the user's own values of "homeUserFeatures" over them) and the user's open
 * task counts: war-room tasks assigned and not closed, CMLP tasks not yet planned (version "0"), R3P
 * enrolments not complete.
 */
class HomeRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "API/MIS/GetConfiguration", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return BeatServer.Reply.denied();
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
            if (user == null) return BeatServer.Reply.denied();
            String me = user.get("userId").getAsString();
            int war = 0, cmlp = 0, r3p = 0;
            for (JsonElement e : server.list("warTasks"))
                if (me.equals(SyncRoutes.text(e, "ASSIGNEDTO")) && !WarRoomRoutes.closed(server, e.getAsJsonObject())) war++;
            for (JsonElement e : server.list("cmlpMast"))
                if (me.equals(SyncRoutes.text(e, "TaskForUserId")) && "0".equals(SyncRoutes.text(e, "version"))) cmlp++;
            for (JsonElement e : server.list("r3pEnrollments"))
                if (me.equals(SyncRoutes.text(e, "USERID")) && !"1".equals(SyncRoutes.text(e, "ISCOMPLETE"))) r3p++;
            JsonObject counts = new JsonObject();
            counts.addProperty("WARROOMTASK", war);
            counts.addProperty("CMLPTASK", cmlp);
            counts.addProperty("R3PENROLMENT", r3p);
            JsonArray answer = new JsonArray();
            answer.add(counts);
            return BeatServer.Reply.ok(answer);
        });
    }
}
