package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.velsania.stub.SyncRoutes.text;

/**
 * Leads, the CRM paths of the lead screens and of sync's lead steps: the masters
 * ("leadMasters": stages, statuses, contact and visit types), the customer types
 * ("leadCustomerTypes"), the users a lead can be assigned to (the login users), and the leads
 * ("leads"). Uploaded leads are kept (a new one gets its LEADID, lead number and the ids of its
 * contacts and tasks) and come back through the lead log, the lead details and the task list of
 * the users they belong to (created by or assigned to; tasks: the user they are for). An
 * assignment is refused (RESULT -1) while the current assignee has an open task on the lead.
 */
class LeadRoutes implements BeatServer.Routes {
    /** The app's own form of its sync mark. */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private BeatServer server;

    @Override
    public void register(BeatServer s) {
        server = s;
        s.on("GET", "api/CRMSync/GetLeadDetails", r -> wrapped(r, "CRMMASTER", "LIST", s.list("leadMasters")));
        s.on("GET", "api/CRMSync/GetCustomerTypeHelp", r -> wrapped(r, "CUSTOMERTYPE", "TYPE", s.list("leadCustomerTypes")));
        s.on("GET", "api/CRMSync/GetAssignToDetails", r -> wrapped(r, "CRMUSERLIST", "LIST", users(r.q("DESC"))));
        s.on("GET", "api/CRMSync/GetCRMUserMasterHelp", r -> wrapped(r, "CRMUSERLIST", "LIST", users(null)));

        s.on("POST", "api/CRMSync/InsertCRMMultiLeadOffline", r -> {
            JsonObject user = s.userOfToken(r.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonArray posted = r.json().getAsJsonObject().getAsJsonObject("Root").getAsJsonArray("LeadList");
            for (JsonElement e : posted)
                keep(e.getAsJsonObject(), user);
            return result(posted.size());
        });

        s.on("GET", "api/CRMSync/GetSyncLeadLogDetails", r -> {
            JsonObject user = s.userOfToken(r.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonArray log = new JsonArray();
            for (JsonObject lead : leadsOf(r.q("UserId"), false))
                if (time(text(lead, "logdate")) >= time(r.q("LASTUpdate"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("TABLEID", 50);
                    entry.addProperty("pkid", Integer.parseInt(text(lead, "LEADID")));
                    entry.addProperty("id", Integer.parseInt(text(lead, "LEADID")));
                    entry.addProperty("type", 1);
                    entry.addProperty("leadUpdatdate", text(lead, "LEADUPDATDATE"));
                    entry.addProperty("taskUpdatdate", text(lead, "TASKUPDATDATE"));
                    log.add(entry);
                }
            return log.size() == 0 ? new BeatServer.Reply(204, "") : BeatServer.Reply.ok(log);
        });

        s.on("GET", "api/CRMSync/GetLeadwithTaskDetails", r -> {
            JsonArray leads = new JsonArray();
            List<String> ids = Arrays.asList(String.valueOf(r.q("LeadId")).split(","));
            for (JsonObject lead : leadsOf(r.q("UserId"), false))
                if (ids.contains(text(lead, "LEADID"))) leads.add(lead);
            return wrapped(r, "Root", "LeadList", leads);
        });

        s.on("GET", "api/CRMSync/GetCRMTaskList", r -> {
            JsonObject user = s.userOfToken(r.token());
            JsonArray leads = new JsonArray();
            if (user != null)
                for (JsonObject lead : leadsOf(text(user, "userId"), true)) leads.add(lead);
            return wrapped(r, "Root", "LeadList", leads);
        });

        // the leads a user keeps: those assigned to him
        s.on("GET", "api/CRMSync/GetAssignedLeadsUserwise", r -> {
            JsonObject user = s.userOfToken(r.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonArray ids = new JsonArray();
            for (JsonElement e : s.list("leads"))
                if (text(e, "ASSIGNTOID").equals(text(user, "userId"))) {
                    JsonObject id = new JsonObject();
                    id.add("LEADID", e.getAsJsonObject().get("LEADID"));
                    ids.add(id);
                }
            JsonObject answer = new JsonObject();
            answer.add("List", ids);
            return BeatServer.Reply.ok(answer);
        });

        s.on("POST", "api/CRMSync/InsertCRMLeadAssignTo", r -> {
            JsonObject user = s.userOfToken(r.token());
            if (user == null) return BeatServer.Reply.denied();
            JsonObject lead = lead(r.q("LEADID"));
            JsonObject assignee = s.find("users", "userId", r.q("ASSIGNTOID"));
            if (lead == null || assignee == null) return BeatServer.Reply.error(404, "No such lead or user");
            if (lead.has("LeadTask") && lead.get("LeadTask").isJsonArray())
                for (JsonElement t : lead.getAsJsonArray("LeadTask"))
                    if (text(t, "TASKFOR").equals(text(lead, "ASSIGNTOID")) && !text(t, "M_TASKOUTCOMEID").equals("108")
                            && !text(t, "M_TASKTYPID").equals("206"))
                        return result(-1);
            lead.addProperty("ASSIGNTOID", text(assignee, "userId"));
            lead.addProperty("ASSIGNTO", text(assignee, "userName"));
            lead.addProperty("LEADUPDATDATE", now());
            lead.addProperty("logdate", now());
            JsonObject assignment = new JsonObject();
            assignment.addProperty("LEADID", text(lead, "LEADID"));
            assignment.addProperty("ASSIGNTOID", text(assignee, "userId"));
            assignment.addProperty("ASSIGNEDBY", text(user, "userId"));
            assignment.addProperty("DATE", now());
            s.list("leadAssignments").add(assignment);
            return result(1);
        });
    }

    /** A posted lead: a new one (no LEADID) is added with its ids, a known one takes the posted values. */
    private void keep(JsonObject posted, JsonObject user) {
        JsonObject lead = lead(text(posted, "LEADID"));
        if (lead == null) {
            int next = 901;
            for (JsonElement e : server.list("leads"))
                next = Math.max(next, Integer.parseInt(text(e, "LEADID")) + 1);
            lead = new JsonObject();
            lead.addProperty("LEADID", String.valueOf(next));
            lead.addProperty("INVCNUMB", "LD-" + next);
            server.list("leads").add(lead);
        }
        for (String k : posted.keySet())
            if (!Arrays.asList("LEADID", "INVCNUMB", "id").contains(k))
                lead.add(k, posted.get(k));
        if (text(lead, "CREATEDBY").isEmpty()) lead.add("CREATEDBY", user.get("userId"));
        JsonObject creator = server.find("users", "userId", text(lead, "CREATEDBY"));
        lead.addProperty("CREATEDBYNAME", creator == null ? "" : text(creator, "userName"));
        if (text(lead, "DURATION").isEmpty()) lead.addProperty("DURATION", "0");
        numbered(lead, "LeadContact", "ContactID");
        numbered(lead, "LeadTask", "TASKID");
        for (JsonElement t : lead.has("LeadTask") && lead.get("LeadTask").isJsonArray() ? lead.getAsJsonArray("LeadTask") : new JsonArray())
            t.getAsJsonObject().addProperty("CRM_LEAD_LEADID", text(lead, "LEADID"));
        lead.addProperty("LEADUPDATDATE", now());
        lead.addProperty("TASKUPDATDATE", now());
        lead.addProperty("logdate", now());
    }

    /** Rows of a list of the lead without an id get the next one (the lead's id times 100 and up). */
    private static void numbered(JsonObject lead, String list, String key) {
        if (!lead.has(list) || !lead.get(list).isJsonArray()) return;
        long next = Long.parseLong(text(lead, "LEADID")) * 100 + 1;
        for (JsonElement e : lead.getAsJsonArray(list))
            if (!text(e, key).isEmpty()) next = Math.max(next, Long.parseLong(text(e, key)) + 1);
        for (JsonElement e : lead.getAsJsonArray(list))
            if (text(e, key).isEmpty()) e.getAsJsonObject().addProperty(key, String.valueOf(next++));
    }

    /** The leads of a user: created by or assigned to him, or (tasks) with a task for him. */
    private java.util.List<JsonObject> leadsOf(String userId, boolean tasks) {
        java.util.List<JsonObject> leads = new java.util.ArrayList<>();
        for (JsonElement e : server.list("leads")) {
            boolean mine = !tasks && (text(e, "CREATEDBY").equals(userId) || text(e, "ASSIGNTOID").equals(userId));
            JsonElement t = e.getAsJsonObject().get("LeadTask");
            if (tasks && t != null && t.isJsonArray())
                for (JsonElement task : t.getAsJsonArray())
                    mine |= text(task, "TASKFOR").equals(userId);
            if (mine) leads.add(e.getAsJsonObject());
        }
        return leads;
    }

    private JsonObject lead(String leadId) {
        for (JsonElement e : server.list("leads"))
            if (!text(e, "LEADID").isEmpty() && text(e, "LEADID").equals(leadId)) return e.getAsJsonObject();
        return null;
    }

    /** The login users as the app's CRM user rows, those whose name holds DESC when it is given. */
    private JsonArray users(String desc) {
        JsonArray users = new JsonArray();
        for (JsonElement e : server.list("users")) {
            if (desc != null && !text(e, "userName").toLowerCase(Locale.ROOT).contains(desc.toLowerCase(Locale.ROOT)))
                continue;
            JsonObject u = new JsonObject();
            u.addProperty("USERID", text(e, "userId"));
            u.addProperty("USERNAME", text(e, "userName"));
            u.addProperty("LOGINID", text(e, "loginId"));
            u.addProperty("UTYPEID", text(e, "userTypeId"));
            users.add(u);
        }
        return users;
    }

    private BeatServer.Reply wrapped(BeatServer.Request r, String outer, String inner, JsonArray rows) {
        if (server.userOfToken(r.token()) == null) return BeatServer.Reply.denied();
        JsonObject in = new JsonObject();
        in.add(inner, rows);
        JsonObject answer = new JsonObject();
        answer.add(outer, in);
        return BeatServer.Reply.ok(answer);
    }

    private static BeatServer.Reply result(int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESULT", result);
        return BeatServer.Reply.ok(answer);
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    /** A time of the app's form (also "2015-1-15 10:40:15") in ms; 0 when absent. */
    private static long time(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d H:m:s", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
