package com.velsania.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.velsania.stub.BeatServer.Reply.denied;
import static com.velsania.stub.SyncRoutes.text;

/**
 * Expenses: the expense types ("expenseTypes"), the expenses the app submits
 * ("expenses", status 1 pending, 2 approved, 3 disbursed, 8 rejected), their lists by status and
 * date, one expense with its approval entries, and the approver's decision. A user's expenses are
 * approved by the user "expenseApprovers" names for him.
 */
class ExpenseRoutes implements BeatServer.Routes {
    private static final String DAY = "dd-MMM-yyyy";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(BeatServer server) {
        server.on("GET", "api/Expenses/GetExpensesType", request -> {
            if (server.userOfToken(request.token()) == null) return denied();
            String typeId = request.q("ExpTypeId");
            JsonArray list = new JsonArray();
            for (JsonElement t : server.list("expenseTypes"))
                if (typeId == null || "0".equals(typeId) || typeId.equals(text(t.getAsJsonObject(), "EXTYPEID")))
                    list.add(t);
            return BeatServer.Reply.ok(items(list));
        });

        server.on("POST", "api/Expenses/SaveExpenses", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            JsonArray expenses = server.list("expenses");
            for (JsonElement e : request.json().getAsJsonObject().getAsJsonObject("DATA").getAsJsonArray("EXPENSES")) {
                JsonObject posted = e.getAsJsonObject();
                int id = expenses.size() + 1;
                JsonObject expense = new JsonObject();
                expense.addProperty("EXPENSEID", String.valueOf(id));
                expense.addProperty("EXPENSECODE", String.format(Locale.US, "EXP%05d", id));
                expense.addProperty("EXPTYPEID", text(posted, "ExpenseType"));
                expense.addProperty("EXPENSETYPE", typeName(server, text(posted, "ExpenseType")));
                expense.addProperty("EXPENSEDATE", text(posted, "ExpenseDate"));
                expense.addProperty("AMOUNT", text(posted, "ExpenseAmount"));
                expense.addProperty("REMARK", text(posted, "ExpenseRemark"));
                expense.addProperty("BASE64IMG", text(posted, "BASE64IMG"));
                expense.addProperty("CREATEDBY", user.get("userId").getAsString());
                expense.addProperty("CREATEDBYUSER", user.get("userName").getAsString());
                expense.addProperty("CREATEDON", new SimpleDateFormat(DAY + " HH:mm", Locale.US).format(new Date()));
                expense.addProperty("SUBMITTED", "1");
                expense.addProperty("STATUS", 1);
                expense.addProperty("APPROVALSTATUS", "Pending");
                expense.add("EXPENSE", new JsonArray());
                expenses.add(expense);
            }
            return result(1);
        });

        server.on("GET", "api/Expenses/GetExpenses", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            String me = user.get("userId").getAsString();
            int flag = Integer.parseInt(request.q("Flag"));
            String id = request.q("ExpenseId");
            String desc = request.q("Desc") == null ? "" : request.q("Desc").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            if (flag == 4) {
                // one expense with its approval entries, for its author or approver
                for (JsonElement e : server.list("expenses")) {
                    JsonObject expense = e.getAsJsonObject();
                    if (text(expense, "EXPENSEID").equals(id) && (mine(expense, me) || approves(server, me, expense)))
                        list.add(expense);
                }
                return BeatServer.Reply.ok(items(list));
            }
            if (flag == 7) {
                // the expenses of one date in one status, mine or to be approved by me, a page at a time
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : server.list("expenses")) {
                    JsonObject expense = e.getAsJsonObject();
                    if (expense.get("STATUS").getAsString().equals(id) && text(expense, "EXPENSEDATE").equals(request.q("ExpenseDate"))
                            && (mine(expense, me) || approves(server, me, expense)))
                        rows.add(expense);
                }
                int page = Math.max(1, Integer.parseInt(request.q("PageNo")));
                int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                for (JsonObject expense : rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE))) {
                    JsonObject row = expense.deepCopy();
                    row.remove("BASE64IMG");
                    row.remove("EXPENSE");
                    row.addProperty("PAGECNT", String.valueOf(pages));
                    row.addProperty("TOTALPAGES", String.valueOf(pages));
                    row.addProperty("TOTALROWS", String.valueOf(rows.size()));
                    row.addProperty("PAGESIZE", String.valueOf(PAGE_SIZE));
                    list.add(row);
                }
                return BeatServer.Reply.ok(items(list));
            }
            // 1, 2, 3, 8: my expenses in that status by date; 5: those pending my approval by date and author
            Date from = day(request.q("FromDate")), to = day(request.q("ToDate"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : server.list("expenses")) {
                JsonObject expense = e.getAsJsonObject();
                boolean wanted = flag == 5 ? expense.get("STATUS").getAsInt() == 1 && approves(server, me, expense)
                        : expense.get("STATUS").getAsInt() == flag && mine(expense, me);
                Date date = day(text(expense, "EXPENSEDATE"));
                if (!wanted || (from != null && date.before(from)) || (to != null && date.after(to))
                        || !(text(expense, "EXPENSEDATE") + " " + text(expense, "CREATEDBYUSER") + " " + text(expense, "EXPENSETYPE"))
                        .toLowerCase(Locale.ROOT).contains(desc))
                    continue;
                String key = text(expense, "EXPENSEDATE") + (flag == 5 ? "/" + text(expense, "CREATEDBY") : "");
                JsonObject g = groups.get(key);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("EXPENSEDATE", text(expense, "EXPENSEDATE"));
                    g.addProperty("USERID", text(expense, "CREATEDBY"));
                    g.addProperty("CREATEDBYUSER", text(expense, "CREATEDBYUSER"));
                    g.addProperty("CNTDAYS", String.valueOf((System.currentTimeMillis() - date.getTime()) / 86400000L));
                    g.addProperty("AMOUNT", "0");
                    g.addProperty("EXPAMOUNT", "0");
                    groups.put(key, g);
                }
                String amount = flag == 2 ? text(expense, "APPROVEDAMT") : flag == 3 ? text(expense, "DISBURSEDAMT") : text(expense, "AMOUNT");
                add(g, "AMOUNT", amount);
                add(g, "EXPAMOUNT", text(expense, "AMOUNT"));
            }
            for (JsonObject g : groups.values())
                list.add(g);
            return BeatServer.Reply.ok(items(list));
        });

        server.on("POST", "api/Expenses/SaveApproveExpenses", request -> {
            JsonObject user = server.userOfToken(request.token());
            if (user == null) return denied();
            String me = user.get("userId").getAsString();
            boolean approve = "A".equalsIgnoreCase(request.q("Flag"));
            int done = 0, asked = 0;
            for (JsonElement e : request.json().getAsJsonObject().getAsJsonObject("DATA").getAsJsonArray("EXPENSES")) {
                JsonObject decision = e.getAsJsonObject();
                asked++;
                for (JsonElement ex : server.list("expenses")) {
                    JsonObject expense = ex.getAsJsonObject();
                    if (!text(expense, "EXPENSEID").equals(text(decision, "ExpenseID")) || expense.get("STATUS").getAsInt() != 1
                            || !approves(server, me, expense))
                        continue;
                    String approvedOn = new SimpleDateFormat(DAY, Locale.US).format(new Date());
                    expense.addProperty("STATUS", approve ? 2 : 8);
                    expense.addProperty("APPROVALSTATUS", approve ? "Approved" : "Rejected");
                    expense.addProperty("APPROVEDAMT", approve ? text(decision, "ExpenseAmount") : "0");
                    expense.addProperty("APPRREMARK", text(decision, "ExpenseRemark"));
                    expense.addProperty("APPROVEDBYUSER", user.get("userName").getAsString());
                    expense.addProperty("APPROVEDON", approvedOn);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("APPRVSTATUS", text(expense, "APPROVALSTATUS"));
                    entry.addProperty("APPRREMARK", text(decision, "ExpenseRemark"));
                    entry.addProperty("APPROVEDAMT", text(expense, "APPROVEDAMT"));
                    entry.addProperty("APPROVEDBY", user.get("userName").getAsString());
                    entry.addProperty("APPROVEDON", approvedOn);
                    expense.getAsJsonArray("EXPENSE").add(entry);
                    done++;
                }
            }
            return result(asked > 0 && done == asked ? 1 : 0);
        });
    }

    private static boolean mine(JsonObject expense, String userId) {
        return text(expense, "CREATEDBY").equals(userId);
    }

    /** Whether the user approves the expenses of the expense's author. */
    private static boolean approves(BeatServer server, String userId, JsonObject expense) {
        JsonElement approver = server.data().getAsJsonObject("expenseApprovers").get(text(expense, "CREATEDBY"));
        return approver != null && approver.getAsString().equals(userId);
    }

    private static String typeName(BeatServer server, String typeId) {
        for (JsonElement t : server.list("expenseTypes"))
            if (text(t.getAsJsonObject(), "EXTYPEID").equals(typeId))
                return text(t.getAsJsonObject(), "EXPENSETYPES");
        return "";
    }

    private static void add(JsonObject group, String key, String amount) {
        double sum = Double.parseDouble(group.get(key).getAsString()) + (amount.isEmpty() ? 0 : Double.parseDouble(amount));
        group.addProperty(key, sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum));
    }

    private static Date day(String text) throws ParseException {
        return text == null || text.isEmpty() ? null : new SimpleDateFormat(DAY, Locale.US).parse(text);
    }

    private static JsonObject items(JsonArray list) {
        JsonObject items = new JsonObject();
        items.add("LIST", list);
        JsonObject data = new JsonObject();
        data.add("ITEMS", items);
        JsonObject answer = new JsonObject();
        answer.add("DATA", data);
        return answer;
    }

    private static BeatServer.Reply result(int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESULT", result);
        return BeatServer.Reply.ok(answer);
    }
}
