package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

import static com.velsania.stub.BeatServer.Reply.denied;
import static com.velsania.stub.SyncRoutes.text;
import static com.velsania.stub.SyncRoutes.wrap;

/**
 * War room orders, samples and returns. A retailer's sales order (InsertVisitwithSO)
 * is kept in "salesOrders", its lines priced at the catalogue's rate. The product catalogue
 * ("orderCatalog", active items) is served in pages of 20, searched by code or description. A
 * POSM request is kept in "posmRequests"; a sample only while "orderSampleStock" holds the
 * quantity, which it then takes from the stock. Return types come from "orderReturnTypes"; a
 * return is kept in "salesReturns" with the numbers it was given.
 */
class OrderRoutes implements BeatServer.Routes {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(BeatServer server) {
        // Posted by Volley without a token: the body names the user.
        server.on("POST", "api/sync/InsertVisitwithSO", request -> {
            JsonObject order = request.json().getAsJsonObject();
            if (server.find("users", "userId", text(order, "USERID")) == null) return denied();
            JsonObject answer = new JsonObject();
            if (!order.has("ITEMS") || !order.get("ITEMS").isJsonArray() || order.getAsJsonArray("ITEMS").size() == 0) {
                answer.addProperty("RESULT", 0);
                answer.addProperty("MSG", "No items");
                return BeatServer.Reply.ok(answer);
            }
            double amount = 0;
            for (JsonElement e : order.getAsJsonArray("ITEMS")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = server.find("orderCatalog", "ITEMID", text(line, "ITEMID"));
                if (item == null) return BeatServer.Reply.error(400, "No such item: " + text(line, "ITEMID"));
                double value = Integer.parseInt(text(line, "SOQTY")) * Double.parseDouble(text(item, "RATE"));
                line.addProperty("ITEMCODE", text(item, "ITEMCODE"));
                line.addProperty("RATE", text(item, "RATE"));
                line.addProperty("VALUE", String.format(Locale.US, "%.2f", value));
                amount += value;
            }
            String number = "SO-" + (2001 + server.list("salesOrders").size());
            order.addProperty("SONO", number);
            order.addProperty("AMOUNT", String.format(Locale.US, "%.2f", amount));
            server.list("salesOrders").add(order);
            answer.addProperty("RESULT", 1);
            answer.addProperty("SONO", number);
            answer.addProperty("AMOUNT", text(order, "AMOUNT"));
            return BeatServer.Reply.ok(answer);
        });

        server.on("POST", "api/WarRoom/GetProductCatalog", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            String text = request.q("DESCR") == null ? "" : request.q("DESCR").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("orderCatalog")) {
                JsonObject item = e.getAsJsonObject();
                if ("1".equals(text(item, "ISACTIVE")) && (text(item, "ITEMCODE").toLowerCase(Locale.ROOT).contains(text)
                        || text(item, "ITEMDESC").toLowerCase(Locale.ROOT).contains(text)))
                    found.add(item);
            }
            int page = request.q("PAGENO") == null ? 1 : Integer.parseInt(request.q("PAGENO"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                JsonObject row = found.get(i).getAsJsonObject().deepCopy();
                row.addProperty("NoOfRecords", String.valueOf(found.size()));
                row.addProperty("PageSize", String.valueOf(PAGE_SIZE));
                row.addProperty("PageCount", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
                rows.add(row);
            }
            // no rows: no list at all, which the app shows as "No records found"
            JsonObject answer = new JsonObject();
            answer.add("DATALIST", rows.size() == 0 ? JsonNull.INSTANCE : wrap("LIST", rows));
            return BeatServer.Reply.ok(answer);
        });

        server.on("POST", "api/POSMSampleAPI/PostPOSMSample", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject posted = request.json().getAsJsonObject();
            JsonObject answer = new JsonObject();
            if ("2".equals(text(posted, "TYP"))) {
                JsonObject stock = server.data().has("orderSampleStock") ? server.data().getAsJsonObject("orderSampleStock") : new JsonObject();
                int available = stock.has(text(posted, "ITEMID")) ? stock.get(text(posted, "ITEMID")).getAsInt() : 0;
                int quantity = Integer.parseInt(text(posted, "QTY"));
                if (quantity > available) {
                    answer.addProperty("ID", -1);
                    answer.addProperty("ERRORMSG", "Sample stock is not enough");
                    answer.addProperty("Available Stock", available);
                    return BeatServer.Reply.ok(answer);
                }
                stock.addProperty(text(posted, "ITEMID"), available - quantity);
            } else if (!"1".equals(text(posted, "TYP"))) {
                answer.addProperty("ID", 0);
                answer.addProperty("ERRORMSG", "No such type");
                return BeatServer.Reply.ok(answer);
            }
            posted.addProperty("USERID", text(user, "userId"));
            server.list("posmRequests").add(posted);
            answer.addProperty("ID", 1);
            answer.addProperty("ERRORMSG", "Request submitted");
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "api/SalesReturnSync/GetSalesReturnList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            JsonArray types = new JsonArray();
            for (JsonElement e : server.list("orderReturnTypes"))
                if (e.getAsJsonObject().get("ISACTIVE").getAsBoolean())
                    types.add(e);
            return BeatServer.Reply.ok(wrap("Root", wrap("ReturnList", types)));
        });

        server.on("POST", "api/SalesReturnsync/War_InsertRETURNSMASTTrans", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonObject data = request.json().getAsJsonObject().getAsJsonObject("DATA");
            if (data == null || !data.has("FORMLIST") || data.getAsJsonArray("FORMLIST").size() == 0)
                return BeatServer.Reply.error(400, "No return lines");
            String returnId = String.valueOf(5001 + server.list("salesReturns").size());
            JsonArray lines = data.getAsJsonArray("FORMLIST");
            for (int i = 0; i < lines.size(); i++) {
                lines.get(i).getAsJsonObject().addProperty("RETURNID", returnId);
                lines.get(i).getAsJsonObject().addProperty("TID", String.valueOf(i + 1));
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("RETURNID", returnId);
            for (String key : new String[]{"SLID", "WARTASKID", "BPID", "RETURNON", "LATITUDE", "LONGITUDE"})
                kept.addProperty(key, request.q(key));
            kept.addProperty("USERID", text(user, "userId"));
            kept.add("FORMLIST", lines);
            server.list("salesReturns").add(kept);
            return BeatServer.Reply.ok(wrap("DATA", wrap("FORMLIST", lines)));
        });
    }
}
