package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sync. The masters are lists of the data, one row per record in the JSON shape of the
 * app's model, with "logdate" (when it last changed; "DELETED": true marks a removed record). A
 * sync first asks which records changed since its last sync (GetRecords by TABLEID,
 * MLP_Synchronization by FLAG: log entries {pkid, type 1 changed / 3 deleted, logdate, id}), then
 * fetches them in pages of keys. What it uploads (passbook, redemptions, deliveries, enrolled
 * mechanics, tracking) is kept, and shows in later downloads: points, new mechanics, delivered
 * gifts. A list with nothing in it is answered 204 (no content), as the app expects. The lead
 * steps of sync are answered by LeadRoutes.
 */
class SyncRoutes implements BeatServer.Routes {
    /** GetRecords TABLEID: the list of the data and its key. */
    private static final String[][] LOG_TABLES = {
            {"1", "syncSledgers", "SLID"}, {"4", "syncLocations", "LOCID"}, {"6", "syncItemGroups", "GRPID"},
            {"8", "syncItems", "ITEMID"}, {"9", "syncGroupChars", "CHARID"}, {"11", "syncItemChars", "ID"},
            {"31", "syncFocusItems", "ID"}};
    /** MLP_Synchronization FLAG: the list of the data and its key. */
    private static final String[][] MLP_TABLES = {
            {"1", "syncMlpItems", "MLPITEMID"}, {"2", "syncInfluencers", "INFLUENCERID"},
            {"3", "syncBeatPlans", "BPID"}, {"5", "syncItemPoints", "ItemPointId"},
            {"6", "syncItemBatches", "ItemBatchId"}, {"7", "syncRewards", "CATALOGID"}};
    /** More changes than this are not sent at once: the app counts them (GetLogCount) and asks in windows of ids. */
    static final int LOG_WINDOW = 5000;
    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");

    private BeatServer server;

    @Override
    public void register(BeatServer s) {
        server = s;
        s.on("GET", "api/SYNC/GetRecords", r -> {
            JsonObject user = user(r);
            String[] table = table(LOG_TABLES, r.q("TABLEID"));
            if (user == null || table == null) return deniedOrMissing(user);
            JsonArray log = log(table, r.q("LASTUPDATED"), user);
            if (r.q("from") != null && r.q("to") != null) {
                JsonArray window = new JsonArray();
                for (JsonElement e : log) {
                    int id = e.getAsJsonObject().get("id").getAsInt();
                    if (id >= Integer.parseInt(r.q("from")) && id < Integer.parseInt(r.q("to"))) window.add(e);
                }
                return list(window);
            }
            if (log.size() > LOG_WINDOW)
                return BeatServer.Reply.error(413, "More than " + LOG_WINDOW + " records: count them with GetLogCount");
            return list(log);
        });
        s.on("GET", "api/Sync/GetLogCount", r -> {
            JsonObject user = user(r);
            if (user == null) return deniedOrMissing(null);
            JsonArray log = log(table(LOG_TABLES, "8"), r.q("LastUpdatedDate"), user);
            JsonArray answer = new JsonArray();
            if (log.size() > 0) {
                JsonObject count = new JsonObject();
                count.addProperty("ITEMCOUNT", log.size());
                count.addProperty("TOPITEM", log.get(0).getAsJsonObject().get("id").getAsInt());
                answer.add(count);
            }
            return list(answer);
        });
        pages("api/Sync/GetITEMGROUPLists", "6");
        pages("api/Sync/GetGRPCHARALists", "9");
        pages("api/Sync/GetILEDGERLists", "8");
        pages("api/Sync/GetITEMCHARVALUESLists", "11");
        pages("api/Sync/GetLOCLists", "4");
        pages("api/Sync/GetSledgerLists", "1");

        s.on("GET", "API/MLPSync/MLP_Synchronization", r -> {
            JsonObject user = user(r);
            String[] table = table(MLP_TABLES, r.q("FLAG"));
            if (user == null || table == null) return deniedOrMissing(user);
            return list(log(table, r.q("LASTUPDATED"), user));
        });
        mlpPages("API/MLPSync/GetLoyMLPItems", "1", "ITEMID");
        mlpPages("API/MLPSync/GetLoyInfluencer", "2", "INFID");
        mlpPages("API/MLPSync/MLP_BeatPlan", "3", "BPID");
        mlpPages("API/MLPSync/GetMLPItemPoint", "5", "ItemPointId");
        mlpPages("API/MLPSync/GetMLPItemBatch", "6", "ItemBatchId");
        mlpPages("API/MLPSync/GetSyncMLPRewardCatelog", "7", "CATALOGID");

        // the help lists of the loyalty screens by FLAG (3: KYC documents): "loyCommonHelp<FLAG>" of the data
        s.on("POST", "api/Loyalty/Loy_CommonHelp", r -> {
            JsonObject user = user(r);
            JsonElement help = server.data().get("loyCommonHelp" + r.q("FLAG"));
            if (user == null || help == null) return deniedOrMissing(user);
            return BeatServer.Reply.ok(help);
        });

        s.on("GET", "API/MLPSync/MLP_GetDeliveryConfirm", r -> {
            if (user(r) == null) return deniedOrMissing(null);
            JsonArray answer = new JsonArray();
            for (JsonElement e : server.list("syncDeliveries"))
                if (stamp(text(e, "APPROVEDATE")) > stamp(r.q("LastUpdate"))) answer.add(e);
            return list(answer);
        });
        s.on("GET", "API/MLPSync/GetMLPCPOPUPPoints", r -> {
            if (user(r) == null) return deniedOrMissing(null);
            JsonArray details = new JsonArray();
            List<String> ids = ids(r.q("INFID"));
            for (JsonElement e : server.list("syncInfluencers"))
                if (ids.contains(text(e, "INFLUENCERID")) && !deleted(e)) details.add(points(e.getAsJsonObject()));
            JsonObject pts = new JsonObject();
            pts.add("DETAILS", details);
            JsonObject answer = new JsonObject();
            answer.add("MLPPoints", pts);
            return details.size() == 0 ? new BeatServer.Reply(204, "") : BeatServer.Reply.ok(answer);
        });

        // uploads
        s.on("POST", "API/MLPSync/Insert_RedumptionRequest", r -> keep(r, "syncRedemptions", r.json()));
        s.on("POST", "API//MLPSync/Insert_MLPPassbookMultiV1", r -> {
            JsonArray rows = r.json().getAsJsonObject().getAsJsonObject("MLPPassbookData").getAsJsonArray("MLPPassbook");
            BeatServer.Reply reply = null;
            for (JsonElement row : rows)
                if ((reply = keep(r, "syncPassbook", row)).status != 200) return reply;
            return result(rows.size());
        });
        s.on("POST", "/API/MLPSync/Insert_MechanicTrackLocation", r -> keep(r, "syncTracking", r.json()));
        s.on("POST", "/API/MLPSync/Insert_MLPDeliveryConfirm", r -> {
            JsonObject posted = r.json().getAsJsonObject();
            // a delivery not yet confirmed on the device (no gift photo or signature) stays open (loyalty)
            for (String k : Arrays.asList("GIFTPHOTO1", "SIGNATURE"))
                if (text(posted, k).isEmpty() || text(posted, k).equals("null")) return result(0);
            for (JsonElement e : server.list("syncDeliveries"))
                if (text(e, "ACHIEVEID").equals(text(posted, "ACHIEVEID"))) {
                    for (String k : Arrays.asList("GIFTPHOTO1", "GIFTPHOTO2", "SIGNATURE", "DELIVERY_ENTRYDATE", "PHOTO_DATE",
                            "MSR_RECEIVE_DATE", "MSR_RECEIVE_REMARK"))
                        e.getAsJsonObject().add(k, posted.get(k));
                    e.getAsJsonObject().addProperty("APPROVEDATE", now());
                }
            return keep(r, "syncDeliveryConfirms", posted);
        });
        s.on("POST", "/api/Influencer/InsertInfluencer", r -> {
            JsonObject user = user(r);
            if (user == null) return deniedOrMissing(null);
            JsonObject data = r.json().getAsJsonObject().getAsJsonObject("DATA");
            int next = 1;
            for (JsonElement e : server.list("syncInfluencers")) {
                if (text(e, "MOBILENO1").equals(text(data, "MOBILENO1"))) return result(-101);
                next = Math.max(next, e.getAsJsonObject().get("INFLUENCERID").getAsInt() + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("INFLUENCERID", next);
            for (String[] k : new String[][]{{"FNAME", "FNAME"}, {"MNAME", "MNAME"}, {"LNAME", "LNAME"}, {"ADDRL1", "ADDRESS1"},
                    {"ADDRL2", "ADDRESS2"}, {"LANDMARK", "LANDMARK"}, {"LOCATION", "LOCATION"}, {"CITY", "CITY"},
                    {"STATE", "STATE"}, {"PINCODE", "PINCODE"}, {"MOBILENO1", "MOBILENO1"}, {"MOBILENO2", "MOBILENO2"}, {"VILLAGE", "VILLAGE"},
                    {"VISITDAY", "VISITDAY"}})
                row.addProperty(k[0], text(data, k[1]));
            String dealer = text(data, "RETAILER").split(",")[0].trim(); // the first linked retailer, a number
            row.add("DEALER", dealer.matches("\\d+") ? new JsonPrimitive(Integer.parseInt(dealer)) : JsonNull.INSTANCE);
            for (String k : Arrays.asList("EARNPOINTS", "REDEEMPOINTS", "LOCKPOINTS", "CLOSINGBALANCE"))
                row.addProperty(k, 0);
            row.addProperty("ACCOUNT_NUMBER", "");
            row.add("CREATEDBY", user.get("userId"));
            row.addProperty("CREATEDON", now());
            row.addProperty("LASTUPDATEDATE", now());
            row.addProperty("logdate", now());
            row.add("posted", data);
            server.list("syncInfluencers").add(row);
            return result(next);
        });

        s.on("GET", "api/NotificationSync/GetNotification", r -> {
            JsonArray details = new JsonArray();
            for (JsonElement e : server.list("syncNotifications"))
                if (stamp(text(e, "LASTUPDATEDON")) > stamp(r.q("FromDate"))) details.add(e);
            return wrapped(r, "NOTIFICATION", "DETAILS", details);
        });
    }

    /** The rows of a master whose keys the app lists (form field or query "pkid"), in pages it chose. */
    private void pages(String path, String tableId) {
        server.on("POST", path, r -> {
            JsonObject user = user(r);
            if (user == null) return deniedOrMissing(null);
            String[] table = table(LOG_TABLES, tableId);
            return list(rows(table, ids(BeatServer.fields(r.body).get("pkid")), user));
        });
    }

    private void mlpPages(String path, String flag, String keys) {
        server.on("GET", path, r -> {
            JsonObject user = user(r);
            if (user == null) return deniedOrMissing(null);
            JsonArray rows = new JsonArray();
            for (JsonElement e : rows(table(MLP_TABLES, flag), ids(r.q(keys)), user))
                rows.add("2".equals(flag) ? points(e.getAsJsonObject()) : e);
            return list(rows);
        });
    }

    private JsonArray rows(String[] table, List<String> ids, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.list(table[1]))
            if (ids.contains(text(e, table[2])) && !deleted(e) && visible(table, e, user)) rows.add(e);
        return rows;
    }

    /** The changes of a master since the given time, oldest first; ids are fixed by the row's place. */
    private JsonArray log(String[] table, String since, JsonObject user) {
        List<JsonObject> entries = new ArrayList<>();
        JsonArray rows = server.list(table[1]);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (stamp(logdate(row)) <= stamp(since) || !visible(table, row, user)) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("TABLEID", Integer.parseInt(table[0]));
            entry.add("pkid", row.get(table[2]));
            entry.addProperty("type", deleted(row) ? 3 : 1);
            entry.addProperty("logdate", logdate(row));
            entry.addProperty("id", Integer.parseInt(table[0]) * 1000000 + i + 1);
            if (table[1].equals("syncFocusItems")) {
                entry.add("ID", entry.get("id"));
                entry.add("PKID", entry.get("pkid"));
                entry.add("ITEMID", row.get("ITEMID"));
                entry.add("TYPE", entry.get("type"));
                entry.addProperty("LOGDATE", logdate(row).substring(0, 10));
            }
            entries.add(entry);
        }
        entries.sort((a, b) -> Long.compare(stamp(text(a, "logdate")), stamp(text(b, "logdate"))));
        JsonArray log = new JsonArray();
        entries.forEach(log::add);
        return log;
    }

    /** Beat plans are the user's own; the other masters are the company's. */
    private static boolean visible(String[] table, JsonElement row, JsonObject user) {
        return !table[1].equals("syncBeatPlans") || text(row, "USERID").equals(text(user, "userId"));
    }

    /** A mechanic with the points of his uploaded passbook and redemptions added. */
    private JsonObject points(JsonObject influencer) {
        String id = text(influencer, "INFLUENCERID");
        int earn = influencer.get("EARNPOINTS").getAsInt(), redeem = influencer.get("REDEEMPOINTS").getAsInt();
        int scanned = 0, target = 0;
        for (JsonElement p : server.list("syncPassbook"))
            if (text(p, "INFLUENCERID").equals(id)) {
                int qty = Math.max(1, number(text(p, "QTY")));
                earn += number(text(p, "POINTS")) * qty;
                scanned += qty;
            }
        for (JsonElement p : server.list("syncRedemptions"))
            if (text(p, "INFLUENCERID").equals(id)) redeem += number(text(p, "REDEMPTIONPOINT"));
        JsonObject row = influencer.deepCopy();
        row.remove("posted");
        int lock = influencer.get("LOCKPOINTS").getAsInt();
        row.addProperty("EARNPOINTS", earn);
        row.addProperty("REDEEMPOINTS", redeem);
        row.addProperty("CLOSINGBALANCE", earn - redeem - lock);
        // the last visit: the mechanic's own date, or the latest of what was uploaded at his visits
        String last = text(influencer, "LASTUPDATEDATE");
        for (String list : Arrays.asList("syncPassbook", "syncRedemptions", "syncTracking"))
            for (JsonElement p : server.list(list))
                if (text(p, "INFLUENCERID").equals(id) && stamp(logdate(p.getAsJsonObject())) > stamp(last)) last = logdate(p.getAsJsonObject());
        row.addProperty("LASTUPDATEDATE", last);
        // the target card: the target gift's points, due at the end of his year since enrolment; the speed: points a month since then
        for (JsonElement g : server.list("syncRewards"))
            if (text(g, "TITLE").equals(text(influencer, "TARGETGIFT"))) target = number(text(g, "REWARDPOINTS"));
        LocalDate enrolled = LocalDate.parse(text(influencer, "CREATEDON").substring(0, 10)), today = LocalDate.now(IST);
        int months = (int) Math.max(1, ChronoUnit.MONTHS.between(enrolled, today)), speed = earn / months;
        int left = Math.max(0, target - (earn - redeem - lock)), need = target == 0 || speed == 0 ? -1 : (left + speed - 1) / speed;
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
        JsonObject card = new JsonObject();
        card.addProperty("INFLUENCERID", id);
        card.addProperty("MechanicName", text(influencer, "FNAME") + " " + text(influencer, "LNAME"));
        card.addProperty("MobileNumber", text(influencer, "MOBILENO1"));
        card.addProperty("WhatsAppNumber", text(influencer, "MOBILENO1"));
        card.addProperty("BalancePoints", String.valueOf(earn - redeem - lock));
        card.addProperty("PassbookNumber", text(influencer, "ACCOUNT_NUMBER"));
        card.addProperty("TargetGift", text(influencer, "TARGETGIFT"));
        card.addProperty("InitialTargetDate", target == 0 ? "" : enrolled.plusYears(ChronoUnit.YEARS.between(enrolled, today) + 1).format(day));
        card.addProperty("TargetDateAsPerCurrentSpeed", need < 0 ? "" : today.plusMonths(need).format(day));
        card.addProperty("PotentialPointsPerMonth", String.valueOf(speed));
        card.addProperty("TimeReqToReachTargGift", need < 0 ? "" : need + " months");
        JsonObject speedRow = new JsonObject();
        speedRow.addProperty("CurrentSpeed", speed + " / month");
        speedRow.addProperty("Range", enrolled.format(day) + " - " + today.format(day));
        speedRow.addProperty("Quantity", String.valueOf(scanned));
        speedRow.addProperty("PointsGiven", String.valueOf(earn));
        JsonArray speeds = new JsonArray();
        speeds.add(speedRow);
        card.add("CurrentSpeed", new JsonObject());
        card.getAsJsonObject("CurrentSpeed").add("SpeedDetails", speeds);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject popup = new JsonObject();
        popup.add("LIST", cards);
        row.add("POPUP", popup);
        return row;
    }

    private BeatServer.Reply keep(BeatServer.Request r, String list, JsonElement posted) {
        JsonObject user = user(r);
        if (user == null) return deniedOrMissing(null);
        JsonObject row = posted.getAsJsonObject();
        row.add("USERID", user.get("userId"));
        row.addProperty("logdate", now());
        server.list(list).add(row);
        return result(server.list(list).size());
    }

    private BeatServer.Reply wrapped(BeatServer.Request r, String outer, String inner, JsonArray rows) {
        if (user(r) == null) return deniedOrMissing(null);
        JsonObject in = new JsonObject();
        in.add(inner, rows);
        JsonObject answer = new JsonObject();
        answer.add(outer, in);
        return BeatServer.Reply.ok(answer);
    }

    /** The user of the token (the sledger list sends it as X-U-Token). */
    private JsonObject user(BeatServer.Request r) {
        String token = r.token();
        for (java.util.Map.Entry<String, String> h : r.headers.entrySet())
            if (token == null && h.getKey().equalsIgnoreCase("X-U-Token")) token = h.getValue();
        return server.userOfToken(token);
    }

    private static BeatServer.Reply deniedOrMissing(JsonObject user) {
        return user == null ? BeatServer.Reply.denied() : BeatServer.Reply.error(404, "No such table");
    }

    private static BeatServer.Reply list(JsonArray rows) {
        return rows.size() == 0 ? new BeatServer.Reply(204, "") : BeatServer.Reply.ok(rows);
    }

    private static BeatServer.Reply result(int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESULT", result);
        return BeatServer.Reply.ok(answer);
    }

    private static String[] table(String[][] tables, String id) {
        for (String[] t : tables)
            if (t[0].equals(id)) return t;
        return null;
    }

    private static boolean deleted(JsonElement row) {
        return row.getAsJsonObject().has("DELETED") && row.getAsJsonObject().get("DELETED").getAsBoolean();
    }

    private static String logdate(JsonObject row) {
        return row.has("logdate") ? row.get("logdate").getAsString() : "2020-01-01T00:00:00";
    }

    static String text(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** An object of one member; a value that is not a JSON element is a number. */
    static JsonObject wrap(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, (Number) value);
        return o;
    }

    static JsonObject entry(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    static int number(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        if (csv != null)
            for (String id : csv.split(","))
                if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** The company's clock (the app writes its sync marks in IST). */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(IST));
        return format.format(new Date());
    }

    /**
     * A time as a number yyyyMMddHHmmss, from the forms the app sends: "2015-1-15 10:40:15",
     * "2017-01-01", "2024-05-02T10:00:00", "2024-05-02 03:14 PM"; 0 when absent.
     */
    static long stamp(String time) {
        if (time == null) return 0;
        Matcher m = Pattern.compile("\\d+").matcher(time);
        long[] f = new long[6];
        for (int i = 0; i < 6 && m.find(); i++)
            f[i] = Long.parseLong(m.group());
        if (time.toUpperCase(Locale.ROOT).endsWith("PM") && f[3] < 12) f[3] += 12;
        if (time.toUpperCase(Locale.ROOT).endsWith("AM") && f[3] == 12) f[3] = 0;
        return ((((f[0] * 100 + f[1]) * 100 + f[2]) * 100 + f[3]) * 100 + f[4]) * 100 + f[5];
    }
}
