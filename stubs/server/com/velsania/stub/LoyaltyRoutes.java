package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.velsania.stub.SyncRoutes.number;
import static com.velsania.stub.SyncRoutes.text;

/**
 * A mechanic's statement: Mgmt_MLP_Statement answers, for one influencer, all entries
 * (Flag 1, per entry with the totals), the points earned by date (Flag 2) or the redemptions
 * (Flag 3). The entries are the statement history of the data ("loyaltyStatements") and what the
 * app has uploaded since: passbook rows earn, redemption requests redeem (pending). GetILedgerHelp
 * lists the parts of the item master.
 */
class LoyaltyRoutes implements BeatServer.Routes {
    private BeatServer server;

    @Override
    public void register(BeatServer s) {
        server = s;
        s.on("GET", "API/MLPSync/Mgmt_MLP_Statement", r -> {
            if (s.userOfToken(r.token()) == null)
                return BeatServer.Reply.denied();
            String id = r.q("InfluencerID");
            List<JsonObject> entries = entries(id);
            JsonObject data = new JsonObject();
            switch (String.valueOf(r.q("Flag"))) {
                case "1":
                    data.add("STATEMENTS", all(id, entries));
                    break;
                case "2":
                    data.add("POINTSEARNED", earned(entries));
                    break;
                case "3":
                    data.add("STATEMENTS", redeemed(entries));
                    break;
                default:
                    return BeatServer.Reply.error(400, "Unknown Flag");
            }
            JsonObject answer = new JsonObject();
            answer.add("DATA", data);
            return BeatServer.Reply.ok(answer);
        });
        // the parts of the item master (the synced items), all or of one group: part search and lead products
        s.on("GET", "api/CRMSync/GetILedgerHelp", r -> {
            if (s.userOfToken(r.token()) == null)
                return BeatServer.Reply.denied();
            String group = r.q("itemgrpid");
            JsonArray list = new JsonArray();
            for (JsonElement i : s.list("syncItems"))
                if ((group == null || group.equals("0") || group.equals(text(i, "SUBGRPID")))
                        && (r.q("itemID") == null || r.q("itemID").equals("0") || r.q("itemID").equals(text(i, "ITEMID")))) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"ITEMID", "ITEMCODE", "ITEMDESC", "SUBGRPID", "MRP"})
                        item.addProperty(k, text(i, k));
                    list.add(item);
                }
            JsonObject master = new JsonObject();
            master.add("LIST", list);
            JsonObject answer = new JsonObject();
            answer.add("CRMPARTMASTER", master);
            return BeatServer.Reply.ok(answer);
        });
    }

    /** The influencer's entries: DATE, TYPE (EARN/REDEEM), PRODUCTNAME, QUANTITY, POINTS (per unit when earned), STATUS, REMARK. */
    private List<JsonObject> entries(String id) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : server.list("loyaltyStatements"))
            if (text(e, "INFLUENCERID").equals(id))
                entries.add(e.getAsJsonObject());
        for (JsonElement p : server.list("syncPassbook"))
            if (text(p, "INFLUENCERID").equals(id) && "0".equals(text(p, "VISITTYPE")))
                entries.add(entry(text(p, "ADDDATE"), "EARN", text(p, "CODE"), text(p, "QTY"), text(p, "POINTS"), "", text(p, "REMARK")));
        for (JsonElement p : server.list("syncRedemptions"))
            if (text(p, "INFLUENCERID").equals(id))
                entries.add(entry(text(p, "ACHIEVEDATE"), "REDEEM", text(p, "GIFTNAME"), text(p, "QUANTITY"),
                        text(p, "REDEMPTIONPOINT"), "Pending", ""));
        return entries;
    }

    private static JsonObject entry(String date, String type, String product, String qty, String points, String status, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("DATE", date.length() > 10 ? date.substring(0, 10) : date);
        o.addProperty("TYPE", type);
        o.addProperty("PRODUCTNAME", product);
        o.addProperty("QUANTITY", qty);
        o.addProperty("POINTS", points);
        o.addProperty("STATUS", status);
        o.addProperty("REMARK", remark);
        return o;
    }

    /** Points of an entry: quantity times points per unit when earned, the points when redeemed. */
    private static int points(JsonObject e) {
        int points = number(text(e, "POINTS"));
        return "EARN".equals(text(e, "TYPE")) ? points * Math.max(1, number(text(e, "QUANTITY"))) : points;
    }

    private JsonObject all(String id, List<JsonObject> entries) {
        int earn = 0, redeem = 0;
        JsonArray detail = new JsonArray();
        for (JsonObject e : entries) {
            boolean earned = "EARN".equals(text(e, "TYPE"));
            JsonObject row = new JsonObject();
            row.addProperty("DATE", text(e, "DATE"));
            row.addProperty("PRODUCTNAME", text(e, "PRODUCTNAME"));
            row.addProperty("EARNPOINTS", String.valueOf(earned ? points(e) : 0));
            row.addProperty("REDEEMPOINTS", String.valueOf(earned ? 0 : points(e)));
            detail.add(row);
            if (earned) earn += points(e); else redeem += points(e);
        }
        JsonObject statements = new JsonObject();
        String name = "";
        for (JsonElement i : server.list("syncInfluencers"))
            if (text(i, "INFLUENCERID").equals(id))
                name = text(i, "FNAME") + " " + text(i, "LNAME");
        statements.addProperty("INFLUENCERNAME", name);
        statements.addProperty("EARNPOINTS", String.valueOf(earn));
        statements.addProperty("REDEEMPOINTS", String.valueOf(redeem));
        statements.addProperty("CLOSINGBALANCE", String.valueOf(earn - redeem));
        statements.add("STATEMENTDTL", detail);
        return statements;
    }

    private static JsonArray earned(List<JsonObject> entries) {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (JsonObject e : entries) {
            if (!"EARN".equals(text(e, "TYPE")))
                continue;
            JsonObject row = new JsonObject();
            row.addProperty("PRODUCTNAME", text(e, "PRODUCTNAME"));
            row.addProperty("PURCHASEDATE", text(e, "DATE"));
            row.addProperty("QUANTITY", text(e, "QUANTITY"));
            row.addProperty("POINTSPERQTY", text(e, "POINTS"));
            row.addProperty("TOTALPOINTSEARNED", String.valueOf(points(e)));
            row.addProperty("REMARK", text(e, "REMARK"));
            row.addProperty("CREATEDATE", text(e, "DATE"));
            byDate.computeIfAbsent(text(e, "DATE"), d -> new JsonArray()).add(row);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> g : byDate.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("PURCHASEDATE", g.getKey());
            group.add("STATEMENTS", g.getValue());
            groups.add(group);
        }
        return groups;
    }

    private static JsonArray redeemed(List<JsonObject> entries) {
        JsonArray rows = new JsonArray();
        for (JsonObject e : entries) {
            if (!"REDEEM".equals(text(e, "TYPE")))
                continue;
            JsonObject row = new JsonObject();
            row.addProperty("CATALOGDESC", text(e, "PRODUCTNAME"));
            row.addProperty("QUANTITY", text(e, "QUANTITY"));
            row.addProperty("REDEMPPOINTS", text(e, "POINTS"));
            row.addProperty("PURCHASEDATE", text(e, "DATE"));
            row.addProperty("STATUS", text(e, "STATUS"));
            row.addProperty("REMARK", text(e, "REMARK"));
            rows.add(row);
        }
        return rows;
    }
}
