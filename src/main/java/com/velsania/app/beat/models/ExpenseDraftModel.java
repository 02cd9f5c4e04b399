/*
 * Holds one expense draft's values, plus a list of drafts. It also loads the drafts for one
 * creation date from the local SQLite table mEXPENSES. getDraftExpenses maps each matching row to
 * a new ExpenseDraftModel, rounds its amount up to a whole number, and tags it "Not Released". It
 * then stores the list on the calling instance and returns the same list. The save and submit
 * flags are not read from the database, so each loaded draft starts with both set to FALSE.
 */
package com.velsania.app.beat.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velsania.app.beat.database.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDraftModel extends MasterBeatAppPojo {

    String expenseCode;
    String amount;
    String remark;
    String expenseDate;
    String expenseStatus;
    String expenseImage;
    /**
     * All values are strings, including the amount and identifiers, so callers parse them where
     * numbers are needed.
     */
    String expenseImageRequired,expenseID,expenseType;

    /**
     * Unboxes isExpenseSubmit, so it throws NullPointerException if setExpenseSubmit was given
     * null. By contrast, getSave returns the Boolean as is and can return null.
     */
    public boolean getExpenseSubmit() {
        return isExpenseSubmit;
    }

    public void setExpenseSubmit(Boolean expenseSubmit) {
        isExpenseSubmit = expenseSubmit;
    }

    Boolean isExpenseSubmit=Boolean.FALSE;

   /**
    * getDraftExpenses fills this with the same list it returns, so later changes to that list show
    * here too.
    */
   public List<ExpenseDraftModel> expenseDraftModels;

    public String getExpenseID() {
        return expenseID;
    }

    public void setExpenseID(String expenseID) {
        this.expenseID = expenseID;
    }
    public String getExpenseCode() {
        return expenseCode;
    }

    public void setExpenseCode(String expenseCode) {
        this.expenseCode = expenseCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getExpenseStatus() {
        return expenseStatus;
    }

    public void setExpenseStatus(String expenseStatus) {
        this.expenseStatus = expenseStatus;
    }

    Boolean isSave =Boolean.FALSE;

    public Boolean getSave() {
        return isSave;
    }

    public void setSave(Boolean save) {
        isSave = save;
    }

    public String getExpenseImage() {
        return expenseImage;
    }

    public void setExpenseImage(String expenseImage) {
        this.expenseImage = expenseImage;
    }

    public String getExpenseImageRequired() {
        return expenseImageRequired;
    }

    public void setExpenseImageRequired(String expenseImageRequired) {
        this.expenseImageRequired = expenseImageRequired;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public List<ExpenseDraftModel> getExpenseDraftModels() {
        return expenseDraftModels;
    }

    public void setExpenseDraftModels(List<ExpenseDraftModel> expenseDraftModels) {
        this.expenseDraftModels = expenseDraftModels;
    }



    /**
     * Never returns null: when no row matches, the result is an empty list. String.valueOf turns a
     * null createdOn into the text "null", so the query then matches only rows storing that text.
     */
    public List<ExpenseDraftModel> getDraftExpenses(Context context, String createdOn) {

        List<ExpenseDraftModel> models = new ArrayList<>();

        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        SQLiteDatabase database = dataBaseHelper.getReadableDatabase();
        // The date is passed as a bind argument, so it is compared as a value instead of being
        // spliced into the SQL.
        Cursor cursor = database.rawQuery("select * from mEXPENSES where CREATEDON=?", new String[]{String.valueOf(createdOn)});
        models.clear();
        // The do-while body runs before moveToNext is tested, so this count check keeps it from
        // reading an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();


            do {
                String expenseid = cursor.getString(cursor.getColumnIndex("EXPENSEID"));
                String expTypeId = cursor.getString(cursor.getColumnIndex("EXPTYPEID"));
                String expTypes = cursor.getString(cursor.getColumnIndex("EXPENSETYPES"));
                // Double.parseDouble throws if AMOUNT is null or not numeric, which ends the whole
                // load. Math.ceil rounds any fraction up, so 120.25 becomes 121.0 and 120.0 stays
                // 120.0.
                double amount = Double.parseDouble(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                amount = Math.ceil(amount);
                String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
                String drafted = cursor.getString(cursor.getColumnIndex("DRAFTED"));
                String createdBy = cursor.getString(cursor.getColumnIndex("CREATEDBY"));
                String date = cursor.getString(cursor.getColumnIndex("CREATEDON"));
                String base64Image = cursor.getString(cursor.getColumnIndex("BASE64IMG"));

                ExpenseDraftModel draft = new ExpenseDraftModel();
                draft.setExpenseID(expenseid);
                // The cast drops the fraction that ceil has already cleared, so 121.0 is stored as
                // "121". Values above Integer.MAX_VALUE clamp to that maximum.
                draft.setAmount(String.valueOf((int) amount));
                draft.setRemark(remark);
                draft.setExpenseType(expTypes);
                draft.setExpenseCode(expTypeId);
                // Every loaded draft gets this fixed status, whatever the row holds.
                draft.setExpenseStatus("Not Released");
                draft.setExpenseDate(date);
                draft.setExpenseImage(base64Image);

                models.add(draft);

            }
            while (cursor.moveToNext());

        }
        // The cursor and database are closed only after the list is built. The drafts hold plain
        // strings copied out of the cursor, so they remain usable afterwards.
        setExpenseDraftModels(models);
        cursor.close();
        database.close();

        return models;
    }

}
