package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Messages to head office, forms and tracking. "commMessages" holds the messages in
 * the shape of the app's message details: GetRecords (TABLEID 19) lists the threads of the asking
 * user's messages (sent or received) as log entries, GetCommunicateList gives a thread (the
 * message and its replies), InsertCommunication keeps a new message. GetFormDetails answers a
 * form of "commForms" by FORMSID; Insert_UserTrackLocation keeps a position of the asking user in
 * "commTrackedLocations".
 */
class CommRoutes implements BeatServer.Routes {

    @Override
    public void register(BeatServer server) {
        server.on("GET", "api/MIS/GetRecords", r -> {
            JsonObject user = server.userOfToken(r.token());
            if (user == null || !"19".equals(r.q("TABLEID"))) return BeatServer.Reply.denied();
            int userId = user.get("userId").getAsInt();
            JsonArray log = new JsonArray();
            for (JsonElement e : server.list("commMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("PCOMMID").getAsInt() != 0
                        || (m.get("MSGFRMID").getAsInt() != userId && m.get("MSGTOID").getAsInt() != userId)) continue;
                JsonObject entry = new JsonObject();
                entry.add("ID", m.get("COMMID"));
                entry.add("pkid", m.get("COMMID"));
                entry.add("type", m.get("COMMTYPEID"));
                entry.addProperty("TABLEID", 19);
                entry.add("logdate", m.get("MSGDATE"));
                log.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("List", log);
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "api/MIS/GetCommunicateList", r -> {
            if (server.userOfToken(r.token()) == null) return BeatServer.Reply.denied();
            int pkid = Integer.parseInt(r.q("pkid"));
            JsonArray thread = new JsonArray();
            for (JsonElement e : server.list("commMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("COMMTYPEID").getAsString().equals(r.q("type"))
                        && (m.get("COMMID").getAsInt() == pkid || m.get("PCOMMID").getAsInt() == pkid))
                    thread.add(m);
            }
            return BeatServer.Reply.ok(thread);
        });

        server.on("POST", "api/MIS/InsertCommunication", r -> {
            JsonObject posted = r.json().getAsJsonObject();
            JsonArray messages = server.list("commMessages");
            int from = posted.get("MSGFROMID").getAsInt();
            JsonObject m = new JsonObject();
            m.addProperty("COMMID", 1000 + messages.size() + 1);
            m.addProperty("PCOMMID", posted.get("PCOMMID").getAsInt());
            m.addProperty("COMMTYPEID", posted.get("COMMTYPEID").getAsInt());
            m.addProperty("MSGTYPEID", posted.get("MSGTYPEID").getAsInt());
            m.addProperty("MSGFRMID", from);
            m.addProperty("MSGFRMNAME", userName(server, from));
            m.addProperty("MSGTOID", posted.get("MSGTOID").getAsInt());
            m.add("MSG", posted.get("MSG"));
            m.addProperty("MSGDATE", posted.get("MSGDATE").getAsString().replace(' ', 'T'));
            m.addProperty("VIEWED", false);
            m.add("VIEWON", null);
            m.add("LATITUDE", posted.get("LATITUDE"));
            m.add("LONGITUDE", posted.get("LONGITUDE"));
            messages.add(m);
            JsonObject answer = new JsonObject();
            answer.addProperty("errorMsg", "Message sent");
            answer.addProperty("errorID", 0);
            answer.addProperty("flag", "S");
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "GetFormDetails", r -> {
            if (server.userOfToken(r.token()) == null) return BeatServer.Reply.denied();
            for (JsonElement form : server.list("commForms"))
                if (form.getAsJsonObject().get("FORMSID").getAsString().equals(r.q("FORMID")))
                    return BeatServer.Reply.ok(form);
            return BeatServer.Reply.error(404, "No such form");
        });

        server.on("POST", "api/Warroom/Insert_UserTrackLocation", r -> {
            JsonObject user = server.userOfToken(r.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonObject position = r.json().getAsJsonObject();
            position.add("USERID", user.get("userId"));
            JsonArray tracked = server.list("commTrackedLocations");
            tracked.add(position);
            JsonObject answer = new JsonObject();
            answer.addProperty("RESULT", tracked.size());
            return BeatServer.Reply.ok(answer);
        });
    }

    private static String userName(BeatServer server, int userId) {
        for (JsonElement u : server.list("users"))
            if (u.getAsJsonObject().get("userId").getAsInt() == userId)
                return u.getAsJsonObject().get("userName").getAsString();
        return "";
    }
}
