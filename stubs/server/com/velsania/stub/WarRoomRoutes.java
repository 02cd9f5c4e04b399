package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.velsania.stub.BeatServer.Reply.denied;
import static com.velsania.stub.SyncRoutes.entry;
import static com.velsania.stub.SyncRoutes.text;
import static com.velsania.stub.SyncRoutes.wrap;

/**
 * War room: the retailer tasks ("warTasks") as the assignee, a watcher or the one they are
 * escalated to sees them; their statuses ("warStatuses", with the fields of each in
 * "warStatusFields"), tags, item actions, the update of a task and its child tasks. Each update is
 * kept on the task and noted in "warActivity", which the task and activity histories read; the
 * retailer's invoices ("warInvoices") and last order ("warOrders") give its histories.
 */
class WarRoomRoutes implements BeatServer.Routes {
    private static final String DAY = "dd MMM yyyy";

    @Override
    public void register(BeatServer server) {
        server.on("GET", "/api/WarRoom/GetWarTask", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            String me = user.get("userId").getAsString();
            int flag = Integer.parseInt(request.q("FLAG"));
            JsonObject data = new JsonObject();
            if (flag == 7) {
                JsonObject task = task(server, request.q("WARTASKID"));
                if (task != null && related(task, me))
                    data = details(server, task);
                return BeatServer.Reply.ok(wrap("DATA", data));
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : server.list("warTasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean listed = flag == 4 ? me.equals(text(t, "ASSIGNEDTO")) && !closed(server, t)
                        : flag == 5 ? has(t, "WATCHERS", me) : flag == 6 && has(t, "ESCALATEDTO", me);
                if (listed)
                    items.add(row(t));
            }
            data.add("ITEMS", items);
            return BeatServer.Reply.ok(wrap("DATA", data));
        });

        server.on("GET", "/api/WarRoom/GetWarStatus", request -> statuses(server, request, request.q("TASKTYPEID")));
        server.on("GET", "/api/WarRoom/GetWarStatus_V1", request -> {
            JsonObject task = task(server, request.q("WARTASKID"));
            return statuses(server, request, task != null ? text(task, "TASKTYPID") : request.q("TASKTYPEID"));
        });

        server.on("GET", "/api/WarRoom/GetTagmastHelp", request -> listOf(server, request, "warTags"));
        server.on("GET", "/api/WarRoom/GetWarActionHelp", request -> listOf(server, request, "warActions"));

        server.on("GET", "/api/WarRoom/GetWarStatusFields", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject task = task(server, request.q("WarTaskID"));
            JsonArray fields = new JsonArray();
            for (JsonElement e : server.list("warStatusFields")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                if (!text(f, "WARSTATUSID").equals(request.q("WarStatusID")))
                    continue;
                JsonObject values = task == null ? null : task.getAsJsonObject("FIELDVALUES");
                f.addProperty("FIELDVALUE", values != null && values.has(text(f, "FIELDID")) ? text(values, text(f, "FIELDID")) : "");
                fields.add(f);
            }
            return BeatServer.Reply.ok(wrap("FIELDLIST", wrap("FIELDS", fields)));
        });

        // The entries a status field offers (FLAG is its FIELDSP); WATCHUSER: the users besides the
        // task's assignee, who may be added as watchers.
        server.on("GET", "/api/WarRoom/GetWarControl", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject task = task(server, request.q("WARTASKID"));
            JsonArray list = new JsonArray();
            if ("WATCHUSER".equalsIgnoreCase(request.q("FLAG")))
                for (JsonElement e : server.list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (task == null || !text(u, "userId").equals(text(task, "ASSIGNEDTO")))
                        list.add(entry("ID", text(u, "userId"), "NAME", text(u, "userName")));
                }
            return BeatServer.Reply.ok(wrap("DATA", wrap("LIST", list)));
        });

        server.on("GET", "/api/WarRoom/GetUserList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            String desc = request.q("DESC") == null ? "" : request.q("DESC").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (text(u, "userName").toLowerCase(Locale.ROOT).contains(desc))
                    list.add(entry("NAME", text(u, "userName"), "USERID", text(u, "userId")));
            }
            return BeatServer.Reply.ok(wrap("DATALIST", wrap("LIST", list)));
        });

        server.on("PUT", "/api/WarRoom/UpdateWarTaskItem", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject posted = request.json().getAsJsonObject().getAsJsonObject("DATA");
            JsonObject task = task(server, text(posted, "WARTASKID"));
            JsonObject answer = new JsonObject();
            if (task == null || !text(user, "userId").equals(text(task, "ASSIGNEDTO"))) {
                answer.addProperty("RESULT", -1);
                return BeatServer.Reply.ok(answer);
            }
            if (!text(posted, "STATUSID").isEmpty())
                task.addProperty("STATUSID", text(posted, "STATUSID"));
            if (!text(posted, "TAGID").isEmpty())
                task.addProperty("TAGID", text(posted, "TAGID"));
            if (!text(posted, "ASSIGNTOID").isEmpty())
                task.addProperty("ASSIGNEDTO", text(posted, "ASSIGNTOID"));
            task.addProperty("REMARK", text(posted, "REASON"));
            task.addProperty("UPDATEDON", text(posted, "DATE"));
            task.addProperty("LATITUDE", text(posted, "LATITUDE"));
            task.addProperty("LONGITUDE", text(posted, "LONGITUDE"));
            for (JsonElement i : array(posted, "ITEMLIST")) {
                if (!i.isJsonObject()) continue;
                for (JsonElement e : array(task, "ITEMS")) {
                    JsonObject item = e.getAsJsonObject();
                    if (text(item, "ITEMID").equals(text(i.getAsJsonObject(), "ITEMID")))
                        for (String[] k : new String[][]{{"ACTIONID", "ACTIONID"}, {"REMARK", "REMARK"},
                                {"ITEMQUANTITY", "QUANTITY"}, {"MOQ", "MOQ"}})
                            item.addProperty(k[1], text(i.getAsJsonObject(), k[0]));
                }
            }
            if (!task.has("FIELDVALUES")) task.add("FIELDVALUES", new JsonObject());
            for (JsonElement f : array(posted, "TaskFields")) {
                if (!f.isJsonObject()) continue;
                String id = text(f.getAsJsonObject(), "FieldID"), value = text(f.getAsJsonObject(), "Value");
                task.getAsJsonObject("FIELDVALUES").addProperty(id, value);
                JsonObject field = field(server, id);
                if (field != null && "WATCHUSER".equals(text(field, "FIELDSP")) && !value.isEmpty() && !has(task, "WATCHERS", value))
                    task.getAsJsonArray("WATCHERS").add(value);
            }
            note(server, task, user, "Status: " + statusDesc(server, text(task, "STATUSID")), text(posted, "REASON"));
            answer.addProperty("RESULT", 1);
            return BeatServer.Reply.ok(answer);
        });

        server.on("POST", "/api/WarRoom/SaveChildTask", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject parent = task(server, request.q("WARTASKID"));
            if (parent == null) return BeatServer.Reply.error(400, "No such task");
            int id = 0;
            for (JsonElement e : server.list("warTasks"))
                id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "WARTASKID")));
            JsonObject child = parent.deepCopy();
            child.addProperty("WARTASKID", String.valueOf(id + 1));
            child.addProperty("REF_WARTASKID", text(parent, "WARTASKID"));
            child.addProperty("INVCNUMB", text(parent, "INVCNUMB").split("\\(")[0] + "(" + (id + 1) + ")");
            child.addProperty("INVCDATE", new SimpleDateFormat(DAY, Locale.US).format(new Date()));
            child.addProperty("ASSIGNEDTO", text(user, "userId"));
            child.addProperty("STATUSID", request.q("STATUSID") == null ? text(parent, "STATUSID") : request.q("STATUSID"));
            child.addProperty("TAGID", request.q("TAGID") == null ? "" : request.q("TAGID"));
            child.addProperty("REMARK", request.q("REMARK"));
            child.add("WATCHERS", new JsonArray());
            child.add("ESCALATEDTO", new JsonArray());
            child.add("FIELDVALUES", new JsonObject());
            child.remove("ITEMS");
            server.list("warTasks").add(child);
            note(server, parent, user, "Child task " + text(child, "WARTASKID") + " added", request.q("REMARK"));
            note(server, child, user, "Status: " + statusDesc(server, text(child, "STATUSID")), request.q("REMARK"));
            JsonObject msg = entry("CLASS", "success", "ID", text(child, "WARTASKID"));
            msg.addProperty("MSG", "Child task " + text(child, "WARTASKID") + " saved");
            msg.addProperty("TITLE", "Success");
            return BeatServer.Reply.ok(wrap("DATA", wrap("MSG", msg)));
        });

        // The tasks of the task's retailer, each with its notes.
        server.on("GET", "/api/WarRoom/GetWarTaskHistory", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject task = task(server, request.q("WARTASKID"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : server.list("warTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (task == null || !text(t, "FORUSERID").equals(text(task, "FORUSERID")))
                    continue;
                JsonObject h = entry("TASKNAME", text(t, "TASKNAME"), "TASKDESC", text(t, "TASKDESC"));
                h.addProperty("INVCDATE", text(t, "INVCDATE"));
                h.addProperty("WARTASKID", text(t, "WARTASKID"));
                h.addProperty("STATUSDESC", statusDesc(server, text(t, "STATUSID")));
                JsonArray notes = new JsonArray();
                for (JsonElement n : server.list("warActivity"))
                    if (text(n.getAsJsonObject(), "WARTASKID").equals(text(t, "WARTASKID"))) {
                        JsonObject a = n.getAsJsonObject();
                        JsonObject note = entry("NOTE", text(a, "NOTE"), "USERNAME", text(a, "USERNAME"));
                        note.addProperty("CREATEDDATE", text(a, "CREATEDDATE"));
                        note.addProperty("REMARK", text(a, "REMARK"));
                        note.addProperty("STATUSDESC", text(a, "NEWTASKDESC"));
                        notes.add(note);
                    }
                h.add("LIST", notes);
                tasks.add(h);
            }
            return BeatServer.Reply.ok(wrap("DATALIST", wrap("TASK", tasks)));
        });

        // The notes of one task, a group for each day.
        server.on("GET", "/api/WarRoom/GetWarActivity", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement n : server.list("warActivity")) {
                JsonObject a = n.getAsJsonObject();
                if (!text(a, "WARTASKID").equals(request.q("WARTASKID")))
                    continue;
                String day = text(a, "CREATEDDATE").substring(0, DAY.length());
                days.computeIfAbsent(day, d -> {
                    JsonObject g = entry("CREATEDDATE", d, "WARTASKID", text(a, "WARTASKID"));
                    g.add("LIST", new JsonArray());
                    return g;
                }).getAsJsonArray("LIST").add(a);
            }
            JsonArray tasks = new JsonArray();
            days.values().forEach(tasks::add);
            // no notes yet: no TASK ("No record found")
            return BeatServer.Reply.ok(wrap("DATALIST", wrap("TASK", tasks.size() == 0 ? JsonNull.INSTANCE : tasks)));
        });

        // The retailer's (FORUSERID) latest order.
        server.on("GET", "/api/WarRoom/GetWarOrderHistory", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject data = null;
            for (JsonElement e : server.list("warOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (text(o, "FORUSERID").equals(request.q("FORUSERID")) && (data == null || date(o) > date(data)))
                    data = o;
            }
            if (data == null)
                return BeatServer.Reply.ok(new JsonObject());
            JsonObject answer = entry("INVCDATE", text(data, "INVCDATE"), "INVCNUMB", text(data, "INVCNUMB"));
            answer.add("NOTES", wrap("LIST", data.get("LIST")));
            return BeatServer.Reply.ok(wrap("DATA", answer));
        });

        server.on("GET", "/API/Warroom/GetRetailerInvoice", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            return BeatServer.Reply.ok(wrap("ROOT", wrap("SALEINVFORRETAILER", invoices(server, request.q("SLID")))));
        });
    }

    /** A row of the task lists. */
    private static JsonObject row(JsonObject t) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"TASKDESC", "WARTASKID", "REF_WARTASKID", "INVCDATE", "ADDRESS", "MARKETCITY",
                "FORUSERID", "FILTERCODE", "PREFERREDDAY", "DISTNAME", "Latitude", "Longitude"})
            r.addProperty(k, text(t, k));
        r.addProperty("SLID", text(t, "RETAILERID"));
        r.addProperty("MobileNo", text(t, "RETAILERMobileNo"));
        r.addProperty("FORUSER", text(t, "LABLE") + "|" + text(t, "RETAILERNAME"));
        return r;
    }

    /** The task as its details screen reads it (GetWarTask FLAG 7). */
    private static JsonObject details(BeatServer server, JsonObject t) {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet())
            if (e.getValue().isJsonPrimitive())
                d.add(e.getKey(), e.getValue());
        d.addProperty("STATUSDESC", statusDesc(server, text(t, "STATUSID")));
        d.addProperty("ID", text(t, "WARTASKID"));
        JsonArray invoices = invoices(server, text(t, "RETAILERID"));
        if (invoices.size() > 0) {
            StringBuilder html = new StringBuilder("<table border=\"1\"><tr><th>Invoice</th><th>Date</th><th>Part</th><th>Qty</th><th>Amount</th></tr>");
            for (JsonElement e : invoices) {
                JsonObject i = e.getAsJsonObject();
                html.append("<tr><td>").append(text(i, "InvoiceNo")).append("</td><td>").append(text(i, "InvoiceDate"))
                        .append("</td><td>").append(text(i, "ProductCode")).append("</td><td>").append(text(i, "Quantity"))
                        .append("</td><td>").append(text(i, "TotalAmout")).append("</td></tr>");
            }
            d.addProperty("DETAILS", html.append("</table>").toString());
            d.addProperty("COLNAME", "Retailer History");
        }
        JsonArray people = new JsonArray();
        for (String[] role : new String[][]{{"Assigned", text(t, "ASSIGNEDTO")}, {"Area Manager", text(t, "AREAMANAGERID")}}) {
            JsonObject u = server.find("users", "userId", role[1]);
            if (u != null) {
                JsonObject p = entry("USERTYPE", role[0], "NAME", text(u, "userName"));
                p.addProperty("MobileNo", text(u, "mobileNo"));
                people.add(p);
            }
        }
        d.add("PARENT", wrap("LIST", people));
        if (t.has("ITEMS") && array(t, "ITEMS").size() > 0)
            d.add("ITEMS", wrap("LIST", t.get("ITEMS")));
        return d;
    }

    private static BeatServer.Reply statuses(BeatServer server, BeatServer.Request request, String type) {
        if (server.userOfToken(request.token()) == null) return denied();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("warStatuses")) {
            JsonObject st = e.getAsJsonObject();
            if (text(st, "TASKTYPEID").equals(type))
                list.add(entry("ID", text(st, "ID"), "STATUSDESC", text(st, "STATUSDESC")));
        }
        return BeatServer.Reply.ok(wrap("DATALIST", wrap("LIST", list)));
    }

    /** The active entries of a master list. */
    private static BeatServer.Reply listOf(BeatServer server, BeatServer.Request request, String name) {
        if (server.userOfToken(request.token()) == null) return denied();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list(name))
            if ("1".equals(text(e.getAsJsonObject(), "ISACTIVE")))
                list.add(e);
        return BeatServer.Reply.ok(wrap("DATALIST", wrap("LIST", list)));
    }

    private static JsonArray invoices(BeatServer server, String slid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("warInvoices"))
            if (text(e.getAsJsonObject(), "SLID").equals(slid))
                list.add(e);
        return list;
    }

    private static void note(BeatServer server, JsonObject task, JsonObject user, String note, String remark) {
        JsonObject a = entry("WARTASKID", text(task, "WARTASKID"), "NOTE", note);
        a.addProperty("USERNAME", text(user, "userName"));
        a.addProperty("CREATEDDATE", new SimpleDateFormat(DAY + " HH:mm", Locale.US).format(new Date()));
        a.addProperty("NEWTASKDESC", statusDesc(server, text(task, "STATUSID")));
        a.addProperty("NEWSTATUSID", text(task, "STATUSID"));
        a.addProperty("REMARK", remark == null ? "" : remark);
        server.list("warActivity").add(a);
    }

    private static JsonObject task(BeatServer server, String id) {
        return server.find("warTasks", "WARTASKID", id);
    }

    private static JsonObject field(BeatServer server, String id) {
        return server.find("warStatusFields", "FIELDID", id);
    }

    private static String statusDesc(BeatServer server, String id) {
        for (JsonElement e : server.list("warStatuses"))
            if (text(e.getAsJsonObject(), "ID").equals(id))
                return text(e.getAsJsonObject(), "STATUSDESC");
        return "";
    }

    static boolean closed(BeatServer server, JsonObject task) {
        for (JsonElement e : server.list("warStatuses"))
            if (text(e.getAsJsonObject(), "ID").equals(text(task, "STATUSID")))
                return "1".equals(text(e.getAsJsonObject(), "ISCLOSED"));
        return false;
    }

    private static boolean related(JsonObject task, String user) {
        return user.equals(text(task, "ASSIGNEDTO")) || has(task, "WATCHERS", user) || has(task, "ESCALATEDTO", user);
    }

    private static boolean has(JsonObject o, String key, String value) {
        for (JsonElement e : array(o, key))
            if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static long date(JsonObject o) throws Exception {
        return new SimpleDateFormat(DAY, Locale.US).parse(text(o, "INVCDATE")).getTime();
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
