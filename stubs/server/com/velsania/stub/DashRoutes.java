package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.velsania.stub.BeatServer.Reply.denied;
import static com.velsania.stub.SyncRoutes.text;
import static com.velsania.stub.SyncRoutes.wrap;

/**
 * Approvals, my team, the manager dashboard and the distributor documents. Who reports
 * to whom ("dashTeam"), the day visits of the team ("dashVisits", by days before today), the dealers
 * ("dashDealers") and their secondary orders and sales ("dashSales"), the documents that wait for a
 * decision ("dashApprovals"; ApproveDoc decides them) and the prime orders, invoices and receipts:
 * every answer is computed from these for the user who asks.
 */
class DashRoutes implements BeatServer.Routes {
    private static final int PAGE_SIZE = 10;
    /** The fields of the top orders, by Flag. */
    private static final String[][] TOP_ORDER_FIELDS = {{"TotalProdSales", "TopProdSales"}, {"TotalDSRSales", "TopDSRSales"},
            {"TotalDealerSales", "TopDealerSales"}, {"TotalAMsales", "TopAMSales"}};

    @Override
    public void register(BeatServer server) {
        // approvals
        server.on("GET", "GetApprovalSummary", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            JsonArray list = new JsonArray();
            for (JsonElement t : server.list("dashApprovalTypes")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                int pending = 0;
                for (JsonObject doc : approvals(server, me, type.get("SYSDOCID").getAsInt()))
                    if ("Pending".equals(text(doc, "STATUS"))) pending++;
                type.addProperty("PENDING", pending);
                list.add(type);
            }
            return BeatServer.Reply.ok(wrap("DATALIST", wrap("LIST", list)));
        });

        // FLAG 1: the documents waiting for me; 2: those decided (the history)
        server.on("GET", "GetApprovals", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            boolean history = "2".equals(request.q("FLAG"));
            String docId = request.q("DOCID");
            JsonArray list = new JsonArray();
            for (JsonObject doc : approvals(server, me, Integer.parseInt(request.q("SYSDOCID")))) {
                if (history == "Pending".equals(text(doc, "STATUS")) || !(docId == null || "0".equals(docId) || docId.equals(text(doc, "DOCID"))))
                    continue;
                JsonObject row = new JsonObject();
                row.addProperty("MID", text(doc, "MID"));
                row.addProperty("DOCID", text(doc, "DOCID"));
                row.addProperty("DOCNO", text(doc, "DOCNO"));
                row.addProperty("DOCDESC", text(doc, "DOCDESC"));
                row.addProperty("STATUS", text(doc, "STATUS"));
                row.addProperty("CREATEDBY", name(server, doc.get("createdBy").getAsInt()));
                row.addProperty("CREATEDON", text(doc, "CREATEDON"));
                list.add(row);
            }
            return BeatServer.Reply.ok(list.size() == 0 ? new JsonObject() : wrap("DATA", wrap("DATALIST", wrap("LIST", list))));
        });

        server.on("GET", "ViewApproveDetails", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            JsonObject doc = approval(server, me, request.q("MID"), request.q("SYSDOCID"));
            if (doc == null) return BeatServer.Reply.error(404, "No such document");
            JsonObject mast = new JsonObject();
            for (String key : new String[]{"MID", "DOCID", "DOCCODE", "DOCDESC", "INVCDATE", "CONTROLNO", "BILLTOADDRESS", "SHIPTOADDRESS"})
                mast.addProperty(key, text(doc, key));
            mast.addProperty("INVCNUMB", text(doc, "DOCNO"));
            mast.addProperty("CREATEDBYUSER", name(server, doc.get("createdBy").getAsInt()));
            mast.addProperty("CRERATEDON", text(doc, "CREATEDON"));
            mast.addProperty("APPROVALSTATUS", text(doc, "STATUS"));
            return BeatServer.Reply.ok(wrap("MASTXML", wrap("MAST", mast)));
        });

        // STATUSID 2 approves, 3 rejects a document that waits for this user; RESULT 1 when done
        server.on("POST", "ApproveDoc", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            JsonObject decision = request.json().getAsJsonObject();
            JsonObject doc = approval(server, me, text(decision, "MID"), text(decision, "SYSDOCID"));
            String status = "2".equals(text(decision, "STATUSID")) ? "Approved" : "3".equals(text(decision, "STATUSID")) ? "Rejected" : null;
            int result = 0;
            if (doc != null && status != null && "Pending".equals(text(doc, "STATUS"))) {
                doc.addProperty("STATUS", status);
                doc.addProperty("REMARK", text(decision, "REMARK"));
                doc.addProperty("decidedBy", me.get("userId").getAsInt());
                result = 1;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("RESULT", result);
            return BeatServer.Reply.ok(answer);
        });

        // my team. Flag 3: attendance, 2: beat plan, 1: productivity; DateFlag: today, 7,
        // 30 or 90 days. A head of area managers (user types 1, 6, 7, 100) gets a row per area
        // manager, the others a row per DSR reporting to them (attendance: per DSR and day).
        server.on("POST", "SummaryReport", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            int userId = request.q("Userid") != null ? Integer.parseInt(request.q("Userid")) : me.get("userId").getAsInt();
            int days = days(Integer.parseInt(request.q("DateFlag")));
            JsonArray rows = new JsonArray();
            if (Set.of(1, 6, 7, 100).contains(userType(server, userId))) {
                for (JsonObject am : members(server, userId)) {
                    List<Integer> dsrs = new ArrayList<>();
                    for (JsonObject d : members(server, am.get("userId").getAsInt()))
                        dsrs.add(d.get("userId").getAsInt());
                    List<JsonObject> visits = visits(server, dsrs, days, null);
                    JsonObject row = new JsonObject();
                    row.addProperty("AreaManager", text(am, "name"));
                    row.addProperty("DSOCount", String.valueOf(dsrs.size()));
                    row.addProperty("SumofScheduledVisits", sum(visits, "scheduled"));
                    row.addProperty("SumofcompletedVisits", sum(visits, "completed"));
                    row.addProperty("SumofProductiveVisits", sum(visits, "productive"));
                    row.addProperty("SumofUnProductiveVisits", String.valueOf(Integer.parseInt(sum(visits, "completed")) - Integer.parseInt(sum(visits, "productive"))));
                    row.addProperty("SumofMissedVisits", sum(visits, "missed"));
                    row.addProperty("SumofOrderValue", money(sales(server, dsrs, days, null, "order")));
                    double hours = 0, productive = 0;
                    for (JsonObject v : visits) {
                        hours += hours(v);
                        productive += v.get("productiveHours").getAsDouble();
                    }
                    row.addProperty("AvgTotalHourAM", visits.isEmpty() ? "0" : hours(hours / visits.size()));
                    row.addProperty("AvgProductiveHour", visits.isEmpty() ? "0" : hours(productive / visits.size()));
                    rows.add(row);
                }
            } else {
                for (JsonObject dsr : members(server, userId)) {
                    List<Integer> one = List.of(dsr.get("userId").getAsInt());
                    List<JsonObject> visits = visits(server, one, days, null);
                    if ("3".equals(request.q("Flag"))) {
                        visits.sort(Comparator.comparingInt(v -> v.get("daysAgo").getAsInt()));
                        for (JsonObject v : visits) {
                            JsonObject row = new JsonObject();
                            row.addProperty("DSR", text(dsr, "name"));
                            row.addProperty("VisitDate", day(v.get("daysAgo").getAsInt(), "dd-MM-yyyy"));
                            row.addProperty("StartTime", text(v, "start"));
                            row.addProperty("EndTime", text(v, "end"));
                            row.addProperty("TotalHours", hours(hours(v)));
                            row.addProperty("TotalVisits", text(v, "scheduled"));
                            row.addProperty("CompletedVisits", text(v, "completed"));
                            rows.add(row);
                        }
                    } else if (!visits.isEmpty()) {
                        double hours = 0, productive = 0;
                        for (JsonObject v : visits) {
                            hours += hours(v);
                            productive += v.get("productiveHours").getAsDouble();
                        }
                        JsonObject row = new JsonObject();
                        row.addProperty("DSR", text(dsr, "name"));
                        row.addProperty("TotalHours", hours(hours));
                        row.addProperty("ProductiveHours", hours(productive));
                        row.addProperty("EffectiveVisits", sum(visits, "completed"));
                        row.addProperty("ProductiveVisits", sum(visits, "productive"));
                        row.addProperty("NonProductiveVisits", String.valueOf(Integer.parseInt(sum(visits, "completed")) - Integer.parseInt(sum(visits, "productive"))));
                        row.addProperty("UnplanedVisits", sum(visits, "unplanned"));
                        row.addProperty("JustVisit", sum(visits, "just"));
                        row.addProperty("MissedVisits", sum(visits, "missed"));
                        row.addProperty("OrderValue", money(sales(server, one, days, null, "order")));
                        rows.add(row);
                    }
                }
            }
            return BeatServer.Reply.ok(rows);
        });

        // the manager dashboard: over everyone below the user who asks
        server.on("GET", "GetBeatStatistics", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<JsonObject> visits = visits(server, chosen(server, me, request.q("Ouserid")),
                    days(Integer.parseInt(request.q("Flag"))), ids(request.q("Locid")));
            JsonObject row = new JsonObject();
            row.addProperty("TotalVisits", sum(visits, "completed"));
            row.addProperty("Complaint Visits", sum(visits, "complaint"));
            row.addProperty("Missed Visits", sum(visits, "missed"));
            row.addProperty("Additional Un-Planned Visits", sum(visits, "unplanned"));
            JsonArray answer = new JsonArray();
            answer.add(row);
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "GetUserDealerActivity", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<Integer> team = under(server, me.get("userId").getAsInt());
            Set<Integer> visiting = new LinkedHashSet<>(), today = new LinkedHashSet<>(), week = new LinkedHashSet<>();
            for (JsonObject v : visits(server, team, Integer.MAX_VALUE, null)) {
                int user = v.get("userId").getAsInt(), ago = v.get("daysAgo").getAsInt();
                visiting.add(user);
                if (ago == 0) today.add(user);
                if (ago < 7) week.add(user);
            }
            int dealers = 0, onboarded = 0, dms = 0, synced = 0;
            for (JsonElement e : server.list("dashDealers")) {
                JsonObject d = e.getAsJsonObject();
                dealers++;
                if (d.get("onboarded").getAsBoolean()) onboarded++;
                if (d.get("dms").getAsBoolean()) dms++;
                if (!d.get("dmsSyncedDaysAgo").isJsonNull() && d.get("dmsSyncedDaysAgo").getAsInt() == 0) synced++;
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            counts.put("Users", team.size());
            counts.put("Dealers", dealers);
            counts.put("Users On-boarded", visiting.size());
            counts.put("Dealers On-boarded", onboarded);
            counts.put("Users Logged In Today", today.size());
            counts.put("DMS Dealers", dms);
            counts.put("Active Users (7 days)", week.size());
            counts.put("Dealers DMS Synced Today", synced);
            JsonArray answer = new JsonArray();
            counts.forEach((label, count) -> {
                JsonObject row = new JsonObject();
                row.addProperty("UsageStatistics", label);
                row.addProperty("count", String.valueOf(count));
                answer.add(row);
            });
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "GetGloomyMetrics", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<Integer> team = under(server, me.get("userId").getAsInt());
            Set<Integer> visiting = new LinkedHashSet<>();
            for (JsonObject v : visits(server, team, Integer.MAX_VALUE, null))
                visiting.add(v.get("userId").getAsInt());
            Set<String> ordering = new LinkedHashSet<>(), ordered = new LinkedHashSet<>();
            for (JsonElement e : server.list("dashSales")) {
                ordering.add(text(e.getAsJsonObject(), "dealer"));
                ordered.add(text(e.getAsJsonObject(), "product"));
            }
            int dealers = 0, neverVisited = 0, neverOrdered = 0, dms = 0, neverSynced = 0;
            for (JsonElement e : server.list("dashDealers")) {
                JsonObject d = e.getAsJsonObject();
                dealers++;
                if (d.get("lastVisitDaysAgo").isJsonNull()) neverVisited++;
                if (!ordering.contains(text(d, "SLID"))) neverOrdered++;
                if (d.get("dms").getAsBoolean()) {
                    dms++;
                    if (d.get("dmsSyncedDaysAgo").isJsonNull()) neverSynced++;
                }
            }
            int products = server.list("dashProducts").size();
            JsonArray answer = new JsonArray();
            answer.add(metric("Logged In", team.size(), team.size() - visiting.size()));
            answer.add(metric("Visiting Retailers", dealers, neverVisited));
            answer.add(metric("Ordering Retailers", dealers, neverOrdered));
            answer.add(metric("Products Ordered", products, products - ordered.size()));
            answer.add(metric("DMS Synced", dms, neverSynced));
            return BeatServer.Reply.ok(answer);
        });

        // active: visited in the last 7 days
        server.on("GET", "GetActiveInactiveUsers", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<Integer> team = under(server, me.get("userId").getAsInt());
            Set<Integer> active = new LinkedHashSet<>();
            for (JsonObject v : visits(server, team, 7, null))
                active.add(v.get("userId").getAsInt());
            JsonArray answer = new JsonArray();
            for (JsonElement g : server.list("dashUserGroups")) {
                JsonObject group = g.getAsJsonObject();
                int total = 0, on = 0;
                for (int user : team)
                    if (userType(server, user) == group.get("UTYPEID").getAsInt()) {
                        total++;
                        if (active.contains(user)) on++;
                    }
                JsonObject row = new JsonObject();
                row.addProperty("UGRPDESC", text(group, "UGRPDESC"));
                row.addProperty("UTYPEID", text(group, "UTYPEID"));
                row.addProperty("TOTAL", String.valueOf(total));
                row.addProperty("ACTIVE", String.valueOf(on));
                row.addProperty("INACTIVE", String.valueOf(total - on));
                answer.add(row);
            }
            return BeatServer.Reply.ok(answer);
        });

        // the report filters: locations (Desc: part of the name; Locid, Pid: 0 for any) and users
        server.on("GET", "GetLocationFilter", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            String desc = request.q("Desc") == null ? "" : request.q("Desc").toLowerCase(Locale.ROOT);
            String loc = request.q("Locid"), parent = request.q("Pid");
            JsonArray answer = new JsonArray();
            for (JsonElement e : server.list("dashLocations")) {
                JsonObject l = e.getAsJsonObject();
                if (text(l, "LOCDESC").toLowerCase(Locale.ROOT).contains(desc)
                        && (loc == null || "0".equals(loc) || loc.equals(text(l, "LOCID")))
                        && (parent == null || "0".equals(parent) || parent.equals(text(l, "PLOCID"))))
                    answer.add(l);
            }
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "GetUserFilter", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            String desc = request.q("Desc") == null ? "" : request.q("Desc").toLowerCase(Locale.ROOT);
            JsonArray answer = new JsonArray();
            for (int user : under(server, me.get("userId").getAsInt()))
                if (name(server, user).toLowerCase(Locale.ROOT).contains(desc)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("USERID", user);
                    row.addProperty("USERNAME", name(server, user));
                    answer.add(row);
                }
            return BeatServer.Reply.ok(answer);
        });

        // Flag 0: products, 1: DSRs, 2: dealers, 3: area managers. Per day of the last 7, the sales
        // of all of them and of the top Percent of them (by their sales over the 7 days).
        server.on("GET", "GetTopOrders", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            int flag = Integer.parseInt(request.q("Flag"));
            String[] names = TOP_ORDER_FIELDS[flag];
            List<JsonObject> sales = saleRows(server, under(server, me.get("userId").getAsInt()), 7, null);
            Map<String, Double> byWho = new LinkedHashMap<>();
            for (JsonObject sale : sales)
                byWho.merge(who(server, sale, flag), sale.get("amount").getAsDouble(), Double::sum);
            List<String> ranked = new ArrayList<>(byWho.keySet());
            ranked.sort((a, b) -> Double.compare(byWho.get(b), byWho.get(a)));
            int top = Math.max(1, (int) Math.ceil(ranked.size() * Integer.parseInt(request.q("Percent")) / 100.0));
            Set<String> leaders = new LinkedHashSet<>(ranked.subList(0, Math.min(top, ranked.size())));
            JsonArray answer = new JsonArray();
            for (int ago = 6; ago >= 0; ago--) {
                double total = 0, leading = 0;
                for (JsonObject sale : sales)
                    if (sale.get("daysAgo").getAsInt() == ago) {
                        total += sale.get("amount").getAsDouble();
                        if (leaders.contains(who(server, sale, flag))) leading += sale.get("amount").getAsDouble();
                    }
                JsonObject row = new JsonObject();
                row.addProperty("SDATE", day(ago, "dd-MMM"));
                row.addProperty(names[0], total);
                row.addProperty(names[1], leading);
                answer.add(row);
            }
            return BeatServer.Reply.ok(answer);
        });

        // the orders and sales of today, 30, 90 and 365 days, of the chosen locations and user
        server.on("GET", "GetSecondarySO", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<Integer> users = chosen(server, me, request.q("Ouserid"));
            Set<Integer> locations = ids(request.q("Locid"));
            JsonArray answer = new JsonArray();
            String[] labels = {"TodayValue", "MonthValue", "QuarterValue", "YearValue"};
            int[] days = {1, 30, 90, 365};
            for (int i = 0; i < labels.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("ScecondarySales", labels[i]);
                row.addProperty("OrderValue", money(sales(server, users, days[i], locations, "order")));
                row.addProperty("SalesValue", money(sales(server, users, days[i], locations, "amount")));
                answer.add(row);
            }
            return BeatServer.Reply.ok(answer);
        });

        server.on("GET", "GetProductiveVisits", request -> {
            JsonObject me = server.userOfToken(request.token());
            if (me == null) return denied();
            List<JsonObject> visits = visits(server, under(server, me.get("userId").getAsInt()), 7, null);
            JsonArray answer = new JsonArray();
            for (int ago = 6; ago >= 0; ago--) {
                int productive = 0;
                for (JsonObject v : visits)
                    if (v.get("daysAgo").getAsInt() == ago) productive += v.get("productive").getAsInt();
                JsonObject row = new JsonObject();
                row.addProperty("SDATE", day(ago, "dd-MMM"));
                row.addProperty("Pro_Visit", productive);
                answer.add(row);
            }
            return BeatServer.Reply.ok(answer);
        });

        // distributor documents: the ranges of the filter (dd-MM-yyyy), lists of a date
        // range by page (FLAG 0) and one document by MID (FLAG 1)
        server.on("GET", "api/PrimeSales/GetDateRange", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.MONTH) >= Calendar.APRIL ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
            JsonArray list = new JsonArray();
            c.set(Calendar.DAY_OF_MONTH, 1);
            Date monthStart = c.getTime();
            c.add(Calendar.MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            list.add(range("Current Month", monthStart, c.getTime()));
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            Date lastMonthEnd = c.getTime();
            c.set(Calendar.DAY_OF_MONTH, 1);
            list.add(range("Previous Month", c.getTime(), lastMonthEnd));
            list.add(range("Current Year", date(year, Calendar.APRIL, 1), date(year + 1, Calendar.MARCH, 31)));
            list.add(range("Previous Year", date(year - 1, Calendar.APRIL, 1), date(year, Calendar.MARCH, 31)));
            list.add(range("Custom", null, null));
            return BeatServer.Reply.ok(wrap("DATALIST", wrap("LIST", list)));
        });

        server.on("GET", "api/PrimeSales/GetSalesOrderPrime", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            if ("1".equals(request.q("FLAG"))) {
                JsonObject order = server.find("dashPrimeOrders", "MID", request.q("MID"));
                if (order == null) return BeatServer.Reply.ok(new JsonObject());
                JsonObject mast = mast(server, order);
                mast.addProperty("QTNNO", text(order, "number"));
                mast.addProperty("QTNDATE", text(mast, "INVCDATE"));
                JsonObject data = new JsonObject();
                data.add("SALESORDER", wrap("SOMAST", one(mast)));
                data.add("SOTRANS", wrap("TRANS", lines(order)));
                data.add("FOOT", wrap("FOOTER", charges(order)));
                return BeatServer.Reply.ok(wrap("DATA", data));
            }
            return page(documents(server, "dashPrimeOrders", request), request.q("PageNo"), "ITEMS", "SONUMBER", "SODATE");
        });

        server.on("GET", "api/SalesInvoice/GetSalesInvoice", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            if ("1".equals(request.q("FLAG"))) {
                JsonObject invoice = server.find("dashInvoices", "MID", request.q("MID"));
                if (invoice == null) return BeatServer.Reply.ok(new JsonObject());
                JsonObject mast = mast(server, invoice);
                mast.addProperty("REFNO", text(invoice, "refNo"));
                JsonObject data = new JsonObject();
                data.add("SALESINVOICE", wrap("INVCMAST", one(mast)));
                data.add("INVCTRANS", wrap("TRANS", lines(invoice)));
                data.add("FOOTER", wrap("FOOTERDATA", charges(invoice)));
                return BeatServer.Reply.ok(wrap("DATA", data));
            }
            return page(documents(server, "dashInvoices", request), request.q("PageNo"), "ITEMS", "SONUMBER", "SODATE");
        });

        server.on("GET", "api/PaymentReceipt/GetPaymentReceipt", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            if ("1".equals(request.q("Flag"))) {
                JsonObject receipt = server.find("dashReceipts", "MID", request.q("MID"));
                if (receipt == null) return BeatServer.Reply.ok(new JsonObject());
                JsonObject mast = mast(server, receipt);
                mast.addProperty("FROMCUSTOMER", dealer(server, text(receipt, "from")));
                mast.addProperty("TOCUSTOMER", dealer(server, text(receipt, "to")));
                mast.addProperty("TOTAL", money(paid(receipt)));
                JsonObject data = new JsonObject();
                data.add("MASTXML", wrap("MAST", one(mast)));
                data.add("TRANSXML", wrap("TRANS", receipt.get("payments").deepCopy()));
                data.add("INVOICEDTL", JsonNull.INSTANCE);
                return BeatServer.Reply.ok(wrap("DATA", data));
            }
            List<JsonObject> receipts = documents(server, "dashReceipts", request);
            for (JsonObject row : receipts) {
                JsonObject receipt = server.find("dashReceipts", "MID", text(row, "MID"));
                row.addProperty("TOTAL", money(paid(receipt)));
                row.addProperty("ISRELESE", "1");
                row.addProperty("RELEASDESC", text(receipt, "status"));
            }
            return page(receipts, request.q("PAGENO"), "LIST", "RECEIPTNUMBER", "RECEIPTDATE");
        });

        // the retailers and their credit: Desc is part of the name, LocId 0 for any
        server.on("GET", "/api/PrimeMaster/GetRetailerList", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            String desc = request.q("Desc") == null ? "" : request.q("Desc").toLowerCase(Locale.ROOT);
            String loc = request.q("LocId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.list("dashDealers")) {
                JsonObject d = e.getAsJsonObject();
                if (text(d, "NAME").toLowerCase(Locale.ROOT).contains(desc) && (loc == null || "0".equals(loc) || loc.equals(text(d, "locId"))))
                    found.add(d);
            }
            int pageNo = Math.max(1, Integer.parseInt(request.q("PageNo")));
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(found.size(), pageNo * PAGE_SIZE); i++) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"NAME", "SLCODE", "SLID", "Address1", "Address2", "mobileno", "Latitude", "Longitude"})
                    row.addProperty(key, text(found.get(i), key));
                row.addProperty("ISACTIVE", found.get(i).get("onboarded").getAsBoolean() ? "1" : "0");
                row.addProperty("NUMBEROFROWS", String.valueOf(found.size()));
                row.addProperty("PAGESIZE", String.valueOf(PAGE_SIZE));
                row.addProperty("PAGECOUNT", String.valueOf(pages(found.size())));
                list.add(row);
            }
            return BeatServer.Reply.ok(wrap("PATENTS", wrap("RETAILER", list)));
        });
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }


    /** The documents of a type that wait or waited for this user. */
    private static List<JsonObject> approvals(BeatServer server, JsonObject me, int sysDocId) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement e : server.list("dashApprovals")) {
            JsonObject doc = e.getAsJsonObject();
            if (doc.get("SYSDOCID").getAsInt() == sysDocId && doc.get("approverId").getAsInt() == me.get("userId").getAsInt())
                docs.add(doc);
        }
        return docs;
    }

    private static JsonObject approval(BeatServer server, JsonObject me, String mid, String sysDocId) {
        for (JsonObject doc : approvals(server, me, Integer.parseInt(sysDocId)))
            if (text(doc, "MID").equals(mid)) return doc;
        return null;
    }

    private static JsonObject member(BeatServer server, int userId) {
        for (JsonElement e : server.list("dashTeam"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        for (JsonElement e : server.list("users"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        return null;
    }

    private static String name(BeatServer server, int userId) {
        JsonObject m = member(server, userId);
        return m == null ? "" : m.has("name") ? text(m, "name") : text(m, "userName");
    }

    private static int userType(BeatServer server, int userId) {
        JsonObject m = member(server, userId);
        return m == null ? 0 : m.get("userTypeId").getAsInt();
    }

    /** Who reports to this user directly. */
    private static List<JsonObject> members(BeatServer server, int managerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.list("dashTeam"))
            if (e.getAsJsonObject().get("managerId").getAsInt() == managerId) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing(m -> text(m, "name")));
        return list;
    }

    /** Everyone below this user. */
    private static List<Integer> under(BeatServer server, int managerId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : members(server, managerId)) {
            ids.add(m.get("userId").getAsInt());
            ids.addAll(under(server, m.get("userId").getAsInt()));
        }
        return ids;
    }

    /** The user a report filter chose (Ouserid), or 0: everyone below me. */
    private static List<Integer> chosen(BeatServer server, JsonObject me, String userId) {
        return userId == null || "0".equals(userId) ? under(server, me.get("userId").getAsInt()) : List.of(Integer.parseInt(userId));
    }

    /** The ids of a list such as ",11,12" (the locations a filter chose); empty: any. */
    private static Set<Integer> ids(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (list != null)
            for (String id : list.split(","))
                if (!id.trim().isEmpty()) ids.add(Integer.parseInt(id.trim()));
        return ids;
    }

    /** The days a date filter covers: 1 today, 2 a week, 3 a month, 4 a quarter. */
    private static int days(int flag) {
        return new int[]{1, 1, 7, 30, 90}[Math.max(0, Math.min(flag, 4))];
    }

    private static List<JsonObject> visits(BeatServer server, List<Integer> users, int days, Set<Integer> locations) {
        return dated(server, "dashVisits", users, days, locations);
    }

    private static List<JsonObject> saleRows(BeatServer server, List<Integer> users, int days, Set<Integer> locations) {
        return dated(server, "dashSales", users, days, locations);
    }

    /** The rows of a list (visits or sales) of these users, of the last days, at these locations (none: any). */
    private static List<JsonObject> dated(BeatServer server, String name, List<Integer> users, int days, Set<Integer> locations) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.list(name)) {
            JsonObject v = e.getAsJsonObject();
            if (users.contains(v.get("userId").getAsInt()) && v.get("daysAgo").getAsInt() < days
                    && (locations == null || locations.isEmpty() || locations.contains(v.get("locId").getAsInt())))
                list.add(v);
        }
        return list;
    }

    /** The sum of a field ("order" or "amount") of the secondary sales. */
    private static double sales(BeatServer server, List<Integer> users, int days, Set<Integer> locations, String field) {
        double total = 0;
        for (JsonObject sale : saleRows(server, users, days, locations))
            total += sale.get(field).getAsDouble();
        return total;
    }

    /** Whose sale it is for the top-orders flag: product, DSR, dealer or the DSR's area manager. */
    private static String who(BeatServer server, JsonObject sale, int flag) {
        switch (flag) {
            case 0: return text(sale, "product");
            case 1: return text(sale, "userId");
            case 2: return text(sale, "dealer");
            default: return text(member(server, sale.get("userId").getAsInt()), "managerId");
        }
    }

    private static String sum(List<JsonObject> rows, String field) {
        int total = 0;
        for (JsonObject row : rows) total += row.get(field).getAsInt();
        return String.valueOf(total);
    }

    private static double hours(JsonObject visit) {
        String[] start = text(visit, "start").split(":"), end = text(visit, "end").split(":");
        return (Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]) - Integer.parseInt(start[0]) * 60 - Integer.parseInt(start[1])) / 60.0;
    }

    private static String hours(double hours) {
        return String.format(Locale.US, "%.1f", hours);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static String day(int daysAgo, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(format, Locale.US).format(c.getTime());
    }

    private static JsonObject metric(String title, int total, int never) {
        JsonObject row = new JsonObject();
        row.addProperty("Tital", title);
        row.addProperty("Total", String.valueOf(total));
        row.addProperty("Never", String.valueOf(never));
        return row;
    }

    private static Date date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    private static JsonObject range(String name, Date start, Date end) {
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        JsonObject row = new JsonObject();
        row.addProperty("GROUPNAME", "Range");
        row.addProperty("CONTENTNAME", name);
        row.addProperty("TYPE", "0");
        row.addProperty("STARTDATE", start == null ? "" : f.format(start));
        row.addProperty("ENDDATE", end == null ? "" : f.format(end));
        return row;
    }

    private static String dealer(BeatServer server, String slId) {
        for (JsonElement e : server.list("dashDealers"))
            if (text(e.getAsJsonObject(), "SLID").equals(slId)) return text(e.getAsJsonObject(), "NAME");
        return "";
    }

    /** The documents dated FromDate..ToDate (yyyy-MM-dd) whose number contains Desc, newest first. */
    private static List<JsonObject> documents(BeatServer server, String list, BeatServer.Request request) {
        String from = request.q("FromDate"), to = request.q("ToDate");
        String desc = request.q("Desc") == null ? "" : request.q("Desc");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            JsonObject doc = e.getAsJsonObject();
            String date = text(doc, "date");
            if ((from == null || from.isEmpty() || date.compareTo(from) >= 0) && (to == null || to.isEmpty() || date.compareTo(to) <= 0)
                    && text(doc, "number").contains(desc)) {
                JsonObject row = new JsonObject();
                row.addProperty("MID", text(doc, "MID"));
                row.addProperty("number", text(doc, "number"));
                row.addProperty("date", date);
                row.addProperty("FROMSLID", text(doc, "from"));
                row.addProperty("TOSLID", text(doc, "to"));
                row.addProperty("FROMDEALER", dealer(server, text(doc, "from")));
                row.addProperty("TODEALER", dealer(server, text(doc, "to")));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        return rows;
    }

    private static int pages(int rows) {
        return Math.max(1, (rows + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** One page of a list, its number and date (dd-MMM-yyyy) under the list's names; none: no DATA. */
    private static BeatServer.Reply page(List<JsonObject> rows, String pageNo, String listName, String numberName, String dateName) throws Exception {
        int page = Math.max(1, pageNo == null ? 1 : Integer.parseInt(pageNo));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JsonObject row = rows.get(i);
            row.addProperty(numberName, text(row, "number"));
            row.addProperty(dateName, new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text(row, "date"))));
            row.remove("number");
            row.remove("date");
            String count = String.valueOf(pages(rows.size()));
            boolean upper = listName.equals("LIST");
            row.addProperty(upper ? "TOTALROWS" : "TotalRows", String.valueOf(rows.size()));
            row.addProperty(upper ? "PAGESIZE" : "PageSize", String.valueOf(PAGE_SIZE));
            row.addProperty(upper ? "TOTALPAGES" : "TotalPages", count);
            if (!upper)
                row.addProperty("NoOfPages", count);
            list.add(row);
        }
        return BeatServer.Reply.ok(list.size() == 0 ? new JsonObject() : wrap("DATA", wrap(listName, list)));
    }

    /** The head of a prime document, as the detail screens read it. */
    private static JsonObject mast(BeatServer server, JsonObject doc) throws Exception {
        JsonObject mast = new JsonObject();
        for (String key : new String[]{"MID", "DOCID", "DOCCODE", "DOCDESC", "CONTROLNO", "CREATEDBYUSER"})
            mast.addProperty(key, text(doc, key));
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text(doc, "date")));
        mast.addProperty("INVCNUMB", text(doc, "number"));
        mast.addProperty("INVCDATE", date);
        mast.addProperty("FROMSLID", text(doc, "from"));
        mast.addProperty("TOSLID", text(doc, "to"));
        mast.addProperty("FROMSLDESC", dealer(server, text(doc, "from")));
        mast.addProperty("TOSLDESC", dealer(server, text(doc, "to")));
        mast.addProperty("APPROVALSTATUS", text(doc, "status"));
        for (JsonElement e : server.list("dashDealers")) {
            JsonObject d = e.getAsJsonObject();
            if (text(d, "SLID").equals(text(doc, "to"))) {
                mast.addProperty("BILLTOADDRESS", text(d, "NAME") + ", " + text(d, "Address1") + ", " + text(d, "Address2"));
                mast.addProperty("SHIPTOADDRESS", text(mast, "BILLTOADDRESS"));
            }
        }
        return mast;
    }

    /** The lines: amount, discount, the total after it, the GST on it (half central, half state) and a cess. */
    private static JsonArray lines(JsonObject doc) {
        JsonArray lines = new JsonArray();
        int tid = 1;
        for (JsonElement e : doc.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            double amount = l.get("qty").getAsDouble() * l.get("rate").getAsDouble();
            double discount = amount * l.get("discountPer").getAsDouble() / 100;
            double total = amount - discount, taxPer = l.get("taxPer").getAsDouble(), half = total * taxPer / 200;
            JsonObject line = new JsonObject();
            line.addProperty("MID", text(doc, "MID"));
            line.addProperty("TID", String.valueOf(tid++));
            line.addProperty("ITEMDESC", text(l, "item"));
            line.addProperty("QTY", text(l, "qty"));
            line.addProperty("UNITRATE", money(l.get("rate").getAsDouble()));
            line.addProperty("ITEMAMT", money(amount));
            line.addProperty("DISCOUNTPER", text(l, "discountPer"));
            line.addProperty("DISCOUNTAMT", money(discount));
            line.addProperty("TOTALAMT", money(total));
            line.addProperty("TAXDESC", "GST " + text(l, "taxPer") + "%");
            line.addProperty("CGSTPER", String.valueOf(taxPer / 2));
            line.addProperty("SGSTPER", String.valueOf(taxPer / 2));
            line.addProperty("CGSTAMT", money(half));
            line.addProperty("SGSTAMT", money(half));
            line.addProperty("TAXAMT", money(l.has("cessPer") ? total * l.get("cessPer").getAsDouble() / 100 : 0));
            lines.add(line);
        }
        return lines;
    }

    private static JsonArray charges(JsonObject doc) {
        JsonArray charges = new JsonArray();
        int id = 1;
        for (JsonElement e : doc.getAsJsonArray("charges")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("MID", text(doc, "MID"));
            row.addProperty("FOOTERID", String.valueOf(id++));
            row.addProperty("CHARGEDESC", text(c, "desc"));
            row.addProperty("AMOUNT", money(c.get("amount").getAsDouble()));
            charges.add(row);
        }
        return charges;
    }

    private static double paid(JsonObject receipt) {
        double total = 0;
        for (JsonElement e : receipt.getAsJsonArray("payments"))
            total += Double.parseDouble(text(e.getAsJsonObject(), "AMOUNT"));
        return total;
    }
}
