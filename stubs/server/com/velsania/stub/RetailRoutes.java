package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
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
 * Retailers. Points: each R3P retailer ("r3pRetailers") has opening, adjusted and
 * milestone points and the points earned in its cycles; what its redemptions ("retailRedemptions")
 * took is deducted, and REDEEMPER percent of the closing balance may be redeemed for rewards
 * ("retailRewards"). A request beyond that is refused; a delivery is confirmed once. Enrollment: the
 * user's enrollment tasks ("r3pEnrollments", ISCOMPLETE "0") are completed with the posted details
 * and their KYC files; a new retailer becomes a completed enrollment of its own. A mobile number may
 * belong to one retailer only.
 */
class RetailRoutes implements BeatServer.Routes {
    private static final String REDEMPTION_API = "api/Sync_RBPRedemtion_V5/";

    @Override
    public void register(BeatServer server) {
        // FLAG 8: the retailer's closing balance and redeemable percent; FLAG 10: the reward catalogue
        server.on("GET", REDEMPTION_API + "CommonMethod", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonArray list = new JsonArray();
            if ("8".equals(request.q("FLAG"))) {
                JsonObject retailer = server.find("r3pRetailers", "SLID", request.q("ID"));
                if (retailer != null) {
                    JsonObject points = new JsonObject();
                    points.addProperty("REDEEMPER", retailer.get("REDEEMPER").getAsInt());
                    points.addProperty("CLOSINGBAL", String.valueOf(closing(server, retailer)));
                    list.add(points);
                }
            } else if ("10".equals(request.q("FLAG"))) {
                list = server.list("retailRewards");
            }
            return BeatServer.Reply.ok(wrap("resultList", list));
        });

        // Flag I: a redemption request for a retailer; Flag E: the delivery of request ACHIEVEID
        server.on("POST", REDEMPTION_API + "Insert_RedumptionRequest", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject posted = request.json().getAsJsonObject();
            int result = 0;
            if ("I".equals(request.q("Flag"))) {
                JsonObject retailer = server.find("r3pRetailers", "SLID", text(posted, "SLID"));
                JsonObject reward = server.find("retailRewards", "ID", text(posted, "CATALOGID"));
                int quantity = number(text(posted, "Quantity"));
                if (retailer != null && reward != null && quantity > 0) {
                    int total = quantity * reward.get("REWARDPOINTS").getAsInt();
                    if (total <= redeemable(server, retailer)) {
                        result = nextId(server, "retailRedemptions", "ACHIEVEID", 5300);
                        JsonObject r = new JsonObject();
                        r.addProperty("ACHIEVEID", String.valueOf(result));
                        r.addProperty("SLID", text(retailer, "SLID"));
                        r.addProperty("CATALOGID", text(reward, "ID"));
                        r.addProperty("QUANTITY", String.valueOf(quantity));
                        r.addProperty("REDEMPPOINTS", text(reward, "REWARDPOINTS"));
                        r.addProperty("TOTALPOINT", String.valueOf(total));
                        for (String k : new String[]{"ACHIEVEDATE", "DELIVERYADDRESS", "REMARK", "WARTASKID", "PHOTO1", "PHOTO12"})
                            r.addProperty(k, text(posted, k));
                        r.addProperty("REQUESTEDBY", text(user, "userId"));
                        r.addProperty("ISRECEIVED", "0");
                        server.list("retailRedemptions").add(r);
                    }
                }
            } else if ("E".equals(request.q("Flag"))) {
                JsonObject r = server.find("retailRedemptions", "ACHIEVEID", request.q("ACHIEVEID"));
                if (r != null && !"1".equals(text(r, "ISRECEIVED")) && "1".equals(text(posted, "ISRECEIVED"))) {
                    for (String k : new String[]{"ISRECEIVED", "RECEIVEDDATE", "RECEIVEDREMARK", "GIFTPHOTO1", "GIFTPHOTO2", "DELIVERYRECEIVEDSIGN"})
                        r.addProperty(k, text(posted, k));
                    result = 1;
                }
            }
            return BeatServer.Reply.ok(wrap("RESULT", result));
        });

        // the requests of one retailer (its redemption history)
        server.on("GET", REDEMPTION_API + "GetRedumptionRequest", request -> redemptions(server, request, false));
        // the requests still to be delivered
        server.on("GET", REDEMPTION_API + "GetRedumptionDelivery", request -> redemptions(server, request, true));

        server.on("GET", "api/WarRoom/GetWarR3PStatement", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject retailer = server.find("r3pRetailers", "SLID", request.q("SLID"));
            if (retailer == null) return BeatServer.Reply.ok(new JsonObject());
            JsonObject d = new JsonObject();
            for (String k : new String[]{"R3PNO", "NAME", "ADDRESS", "MOBILENO", "ENROLMENTDATE"})
                d.addProperty(k, text(retailer, k));
            d.addProperty("STATEMENTDATE", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            JsonArray details = new JsonArray();
            for (JsonElement e : retailer.getAsJsonArray("CYCLES")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("EARNED");
                details.add(c);
            }
            for (String k : new String[]{"OPENINGPOINTS", "ADJUSTEDPOINTS", "MILESTONEPOINTS"})
                d.addProperty(k, text(retailer, k));
            d.addProperty("EARNED", String.valueOf(earned(retailer)));
            d.addProperty("REDEEMEDPOINTS", String.valueOf(redeemed(server, text(retailer, "SLID"))));
            d.addProperty("CLBAL", String.valueOf(closing(server, retailer)));
            d.add("STATEMENT", wrap("STATEMENTDETAILS", details));
            return BeatServer.Reply.ok(wrap("DATA", d));
        });

        // the user's enrollment tasks, narrowed by distributor (DSID), location and search text
        server.on("GET", "api/R3PEnrollment/GetR3PEnrollmentTask", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            String desc = request.q("DESC") == null ? "" : request.q("DESC").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("r3pEnrollments")) {
                JsonObject t = e.getAsJsonObject();
                if (!text(t, "USERID").equals(text(user, "userId"))
                        || !matchesFilter(request.q("DSID"), text(t, "PID")) || !matchesFilter(request.q("LOCID"), text(t, "LOCID"))
                        || !(text(t, "NAME") + " " + text(t, "SLCODE") + " " + text(t, "MOBILENO")).toLowerCase(Locale.ROOT).contains(desc))
                    continue;
                JsonObject row = t.deepCopy();
                row.remove("DETAILS");
                row.remove("FILES");
                row.addProperty("CREATEDBY", text(t, "USERID"));
                list.add(row);
            }
            return BeatServer.Reply.ok(wrap("Root", wrap("EnrollmentTaskDetails", list)));
        });

        server.on("GET", "api/R3PEnrollment/GetDealerList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            return BeatServer.Reply.ok(wrap("Root", wrap("R3PDealerList", server.list("r3pDistributors"))));
        });

        // the locations of a distributor's (SLID) enrollment tasks
        server.on("GET", "api/R3PEnrollment/GetLocationFilterList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            Map<String, String> locations = new LinkedHashMap<>();
            for (JsonElement e : server.list("r3pEnrollments")) {
                JsonObject t = e.getAsJsonObject();
                if (text(t, "PID").equals(request.q("SLID")))
                    locations.put(text(t, "LOCID"), text(t, "LOCCODE"));
            }
            JsonArray list = new JsonArray();
            locations.forEach((id, text) -> list.add(entry("id", id, "text", text)));
            return BeatServer.Reply.ok(wrap("Root", wrap("R3PDealerLocation", list)));
        });

        server.on("GET", "api/RetailerR3PEnrollment/GetCustomerParentList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            return BeatServer.Reply.ok(wrap("ROOT", wrap("DEALERLIST", server.list("r3pDistributors"))));
        });

        server.on("GET", "api/RetailerR3PEnrollment/GetParentMarketCityList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            return BeatServer.Reply.ok(wrap("ROOT", wrap("MARKETCITY", server.list("r3pMarketCities"))));
        });

        // RESULT 1: the number belongs to another retailer than SLID
        server.on("POST", "api/R3PEnrollment/GetR3PRetailerExists", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            return BeatServer.Reply.ok(wrap("RESULT", mobileTaken(server, request.q("MOBILENO"), request.q("SLID")) ? 1 : 0));
        });

        // FLAG 0: the states; FLAG 1: the districts of state LOCID
        server.on("GET", "API/RetailerR3PEnrollment/GetBillShipToAddressList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            boolean districts = "1".equals(request.q("FLAG"));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list("r3pAddressLocations"))
                if (text(e.getAsJsonObject(), "PLOCID").equals(districts ? request.q("LOCID") : "0"))
                    list.add(e);
            return BeatServer.Reply.ok(wrap("Root", wrap(districts ? "BillDistricLoc" : "BillStateLoc", list)));
        });

        // FLAG 0: the signage board heights; FLAG 1: the widths (the active ones)
        server.on("GET", "api/RetailerR3PEnrollment/GetShopBannerList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            boolean width = "1".equals(request.q("FLAG"));
            JsonArray list = new JsonArray();
            for (JsonElement e : server.list(width ? "r3pBannerWidths" : "r3pBannerHeights"))
                if ("1".equals(text(e.getAsJsonObject(), "ISACTIVE")))
                    list.add(e);
            return BeatServer.Reply.ok(wrap("ROOT", wrap(width ? "SHOPBANNERWIDTH" : "SHOPBANNERHEIGHT", list)));
        });

        server.on("GET", "api/R3PEnrollment/GetR3PEnrolledList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonObject t = server.find("r3pEnrollments", "EnrolmentID", request.q("EnrolmentID"));
            if (t == null || !t.has("DETAILS")) return BeatServer.Reply.ok(wrap("Root", new JsonObject()));
            JsonObject d = t.getAsJsonObject("DETAILS").deepCopy();
            d.addProperty("EnrolmentID", text(t, "EnrolmentID"));
            d.addProperty("SLID", text(t, "SLID"));
            d.addProperty("SLCODE", text(t, "SLCODE"));
            d.addProperty("ISCOMPLETE", text(t, "ISCOMPLETE"));
            d.addProperty("KEYDOCXML", text(d, "KYCDOCID"));
            d.addProperty("HEIGHTDESC", desc(server, "r3pBannerHeights", text(d, "SHOPSINAGEHEIGHT")));
            d.addProperty("WIDTHDESC", desc(server, "r3pBannerWidths", text(d, "SHOPSINAGEWIDTH")));
            d.add("FILEDETAILS", wrap("FILEDOCS", t.has("FILES") ? t.getAsJsonArray("FILES") : new JsonArray()));
            return BeatServer.Reply.ok(wrap("Root", wrap("EnrollmentTaskDetails", d)));
        });

        // completes the enrollment task of the posted SLID; RESULT: its enrollment id
        server.on("POST", "api/R3PEnrollment/Insert_R3PRetailerEnroll_v1", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject d = new JsonParser().parse(form(request).get("Json")).getAsJsonObject().getAsJsonObject("R3PDATA");
            JsonObject t = null;
            for (JsonElement e : server.list("r3pEnrollments"))
                if (text(e.getAsJsonObject(), "SLID").equals(text(d, "SLID")) && "0".equals(text(e.getAsJsonObject(), "ISCOMPLETE")))
                    t = e.getAsJsonObject();
            if (t == null || mobileTaken(server, text(d, "MOBILENO"), text(d, "SLID")))
                return BeatServer.Reply.ok(wrap("RESULT", 0));
            d.addProperty("RETNAME", text(t, "NAME"));
            t.add("DETAILS", d);
            t.add("FILES", new JsonArray());
            t.addProperty("ISCOMPLETE", "1");
            t.addProperty("MOBILENO", text(d, "MOBILENO"));
            t.addProperty("Remark", text(d, "Remark"));
            return BeatServer.Reply.ok(wrap("RESULT", number(text(t, "EnrolmentID"))));
        });

        // a retailer new to the company: a completed enrollment with a new SLID
        server.on("POST", "api/RetailerR3PEnrollment/Insert_RetailerR3PEnrollment_v1", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject d = new JsonParser().parse(form(request).get("Json")).getAsJsonObject().getAsJsonObject("R3PDATA");
            JsonObject distributor = server.find("r3pDistributors", "id", text(d, "DEALERID"));
            JsonObject city = server.find("r3pMarketCities", "LOCID", text(d, "LOCATIONID"));
            if (distributor == null || city == null || mobileTaken(server, text(d, "MOBILENO"), "0"))
                return BeatServer.Reply.ok(wrap("RESULT", 0));
            int id = nextId(server, "r3pEnrollments", "EnrolmentID", 8800);
            int slid = Math.max(nextId(server, "r3pEnrollments", "SLID", 7100), nextId(server, "r3pRetailers", "SLID", 7100));
            JsonObject t = new JsonObject();
            t.addProperty("EnrolmentID", String.valueOf(id));
            t.addProperty("USERID", text(user, "userId"));
            t.addProperty("SLID", String.valueOf(slid));
            t.addProperty("SLCODE", "R" + slid);
            t.addProperty("NAME", text(d, "CUSTNAME"));
            t.addProperty("PID", text(distributor, "id"));
            t.addProperty("PNAME", text(distributor, "text"));
            t.addProperty("LOCID", text(city, "LOCID"));
            t.addProperty("LOCCODE", text(city, "TEXT").toUpperCase(Locale.ROOT));
            t.addProperty("MOBILENO", text(d, "MOBILENO"));
            t.addProperty("SHOPADDRESS", text(d, "SHOPADDRESS"));
            t.addProperty("ISCOMPLETE", "1");
            t.addProperty("Remark", text(d, "Remark"));
            t.addProperty("Latitude", text(d, "LATITUDE"));
            t.addProperty("Longitude", text(d, "LONGITUDE"));
            d.addProperty("RETNAME", text(d, "CUSTNAME"));
            t.add("DETAILS", d);
            t.add("FILES", new JsonArray());
            server.list("r3pEnrollments").add(t);
            return BeatServer.Reply.ok(wrap("RESULT", id));
        });

        // one KYC image (DataFile) named Doc of enrollment MID
        server.on("POST", "api/RetailerR3PEnrollment/FileMasterSave", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            Map<String, String> f = form(request);
            JsonObject t = server.find("r3pEnrollments", "EnrolmentID", f.get("MID"));
            if (t == null || !t.has("FILES") || f.get("DataFile") == null || f.get("DataFile").isEmpty())
                return BeatServer.Reply.ok(wrap("RESULT", 0));
            int fileId = 1;
            for (JsonElement e : server.list("r3pEnrollments"))
                if (e.getAsJsonObject().has("FILES"))
                    fileId += e.getAsJsonObject().getAsJsonArray("FILES").size();
            JsonObject file = new JsonObject();
            file.addProperty("FILEID", String.valueOf(fileId));
            file.addProperty("ENROLLID", text(t, "EnrolmentID"));
            file.addProperty("IMAGENAME", f.get("Doc") + ".jpg");
            file.addProperty("FILESDATA", f.get("DataFile"));
            t.getAsJsonArray("FILES").add(file);
            return BeatServer.Reply.ok(wrap("RESULT", fileId));
        });
    }

    private static BeatServer.Reply redemptions(BeatServer server, BeatServer.Request request, boolean toDeliver) {
        if (server.userOfToken(request.token()) == null) return denied();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("retailRedemptions")) {
            JsonObject r = e.getAsJsonObject();
            boolean received = "1".equals(text(r, "ISRECEIVED"));
            if (toDeliver ? received : !text(r, "SLID").equals(request.q("SLID")))
                continue;
            JsonObject retailer = server.find("r3pRetailers", "SLID", text(r, "SLID"));
            JsonObject reward = server.find("retailRewards", "ID", text(r, "CATALOGID"));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"ACHIEVEID", "SLID", "CATALOGID", "QUANTITY", "REDEMPPOINTS", "ISRECEIVED", "RECEIVEDREMARK"})
                row.addProperty(k, text(r, k));
            row.addProperty("INFLUENCERID", "0");
            row.addProperty("CATALOG", reward == null ? "" : text(reward, "NAME"));
            row.addProperty("ADDRESS", text(r, "DELIVERYADDRESS"));
            row.addProperty("ACHIEVEDATE", shown(text(r, "ACHIEVEDATE")));
            row.addProperty("RECEIVEDDATE", shown(text(r, "RECEIVEDDATE")));
            row.addProperty("SLNAME", retailer == null ? "" : text(retailer, "NAME"));
            for (String k : new String[]{"SLCODE", "MOBILENO", "LATITUDE", "LONGITUDE"})
                row.addProperty(k, retailer == null ? "" : text(retailer, k));
            list.add(row);
        }
        return BeatServer.Reply.ok(wrap("resultList", list));
    }

    /** The app's dates ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm a") as its lists read them, or "". */
    private static String shown(String date) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd hh:mm a"}) {
            try {
                return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(new SimpleDateFormat(pattern, Locale.US).parse(date));
            } catch (ParseException ignored) {
            }
        }
        return "";
    }

    private static int earned(JsonObject retailer) {
        int earned = 0;
        for (JsonElement c : retailer.getAsJsonArray("CYCLES"))
            earned += c.getAsJsonObject().get("EARNED").getAsInt();
        return earned;
    }

    private static int redeemed(BeatServer server, String slid) {
        int points = 0;
        for (JsonElement e : server.list("retailRedemptions"))
            if (text(e.getAsJsonObject(), "SLID").equals(slid))
                points += number(text(e.getAsJsonObject(), "TOTALPOINT"));
        return points;
    }

    private static int closing(BeatServer server, JsonObject retailer) {
        return retailer.get("OPENINGPOINTS").getAsInt() + earned(retailer) + retailer.get("ADJUSTEDPOINTS").getAsInt()
                + retailer.get("MILESTONEPOINTS").getAsInt() - redeemed(server, text(retailer, "SLID"));
    }

    /** The points a request may take now: REDEEMPER percent of the closing balance. */
    private static int redeemable(BeatServer server, JsonObject retailer) {
        return Math.max(0, closing(server, retailer)) * retailer.get("REDEEMPER").getAsInt() / 100;
    }

    private static boolean mobileTaken(BeatServer server, String mobile, String slid) {
        if (mobile == null || mobile.isEmpty()) return false;
        for (String list : new String[]{"r3pRetailers", "r3pEnrollments"})
            for (JsonElement e : server.list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (mobile.equals(text(o, "MOBILENO")) && !text(o, "SLID").equals(slid))
                    return true;
            }
        return false;
    }

    private static String desc(BeatServer server, String list, String id) {
        JsonObject o = server.find(list, "ID", id);
        return o == null ? "" : text(o, "DESCRIPTION");
    }

    /** A value matches a filter that is empty or "0", or equal to it. */
    private static boolean matchesFilter(String filter, String value) {
        return filter == null || filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    private static int nextId(BeatServer server, String list, String key, int floor) {
        int id = floor;
        for (JsonElement e : server.list(list))
            id = Math.max(id, number(text(e.getAsJsonObject(), key)));
        return id + 1;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The fields of a form-encoded body. */
    private static Map<String, String> form(BeatServer.Request request) throws Exception {
        return BeatServer.fields(request.body);
    }
}
