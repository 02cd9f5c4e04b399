/*
 * Shows saved draft expenses as list rows, lets the user select drafts for submission and edit a
 * single draft in a dialog. Each row shows the draft's type, amount, date, remark and its Base64
 * image decoded to a bitmap. Ticking a row records the draft in two static collections on
 * DraftExpensesFragment: its id goes into expenseIdList and a JSON entry goes into jsonArray at
 * the same index, so both must be changed together. The edit dialog loads the draft from
 * DataBaseHelper, offers the expense types, a date picker and a camera capture, and on save writes
 * the draft back and reloads the list for the chosen date. The dialog's views are held in adapter
 * fields, so validate, updateLabel and setImage act on the dialog opened most recently.
 */
package com.velsania.app.beat.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.ExpenseDashboardActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.fragment.DraftExpensesFragment;
import com.velsania.app.beat.models.ExpenseDraftModel;
import com.velsania.app.beat.models.ExpenseTypeSpinner;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftExpenseAdapter extends RecyclerView.Adapter <DraftExpenseAdapter.ViewHolder> {

    private Context context;
    /**
     * The rows being shown. It is replaced with a fresh query result after each successful save in
     * the edit dialog, so getItemCount follows that new list.
     */
    private List<ExpenseDraftModel> draftModelList;
    private  List<ExpenseDraftModel> expenseDraftModels;
    private boolean isAllcheck;
    /**
     * The full set of expense types. Each edit dialog copies it to build its spinner with the
     * draft's own type first.
     */
    private List<ExpenseTypeSpinner> spinnerArrayExpenseType;

    private EditText expenseAmount, expenseremark;
    private String uploadImage;
    private TextView InvisibleError;
    private DataBaseHelper dataBaseHelper;
    /**
     * Image rule of the type selected in the dialog. Only "1" makes the image section visible and
     * makes save demand a bitmap; any other value skips the image check.
     */
    private String strImageRequired = "0";
    private EditText ed_expenseType;
    private TextView ed_expensedate;
    private Calendar myCalendar = Calendar.getInstance();
    private ImageView expenseImage,editabeExpenseImage;
    private String expenseTypeId;
    private String EXPENSETYPES;
    /**
     * Set by the first unchecked bind of this adapter instance, so the shared selection is dropped
     * once per adapter rather than on every bind.
     */
    private boolean selectionCleared;

    /**
     * isAllcheck is fixed for the adapter's lifetime. It decides on every bind whether rows start
     * checked and recorded, or show their own selection after the first unchecked bind has cleared
     * the shared selection.
     */
    public DraftExpenseAdapter(Context context, List<ExpenseDraftModel> draftModelList, boolean isAllcheck, List<ExpenseTypeSpinner> spinnerArrayExpenseType) {

        this.context = context;
        this.draftModelList = draftModelList;
        this.isAllcheck = isAllcheck;
        this.spinnerArrayExpenseType = spinnerArrayExpenseType;

    }

    /**
     * Puts a bitmap into the image view recorded when the dialog's image was last tapped to start
     * the camera. Until that tap the field has not been assigned.
     */
    public void setImage(Bitmap bitmap) {
        editabeExpenseImage.setImageBitmap(bitmap);
    }

    @Override
    public DraftExpenseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.draft_expenselist_layout, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final DraftExpenseAdapter.ViewHolder holder, final int position) {

        holder.tvExpenseType.setText(draftModelList.get(position).getExpenseType());
        holder.amount.setText(String.valueOf(draftModelList.get(position).getAmount()));
        holder.expensedate.setText(draftModelList.get(position).getExpenseDate());

        // BitmapFactory returns null when the bytes are not a decodable image, and
        // setImageBitmap(null) leaves the row's image empty.
        byte[] data = Base64.decode(draftModelList.get(position).getExpenseImage(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        holder.expensImage.setImageBitmap(bitmap);
        holder.expenseRemark.setText(draftModelList.get(position).getRemark());

        // Created on every bind and kept in a field. It is used later when an edit dialog loads
        // its draft.
        dataBaseHelper = new DataBaseHelper(context);
        expenseDraftModels = new ArrayList<>();
        // A recycled holder still carries the listener of the row it showed before; it goes
        // before the checkbox is set, so that row is not changed by this bind.
        holder.checkBox.setOnCheckedChangeListener(null);

        if (isAllcheck) {

            holder.checkBox.setChecked(true);
            holder.edittxt.setVisibility(View.VISIBLE);

            try {

                // With an empty array only this row's draft is added. Once the array holds
                // anything, every draft in the list is reconciled. For example, binding row 0 on
                // an empty array adds draft 0, and binding row 1 then updates draft 0's entry and
                // appends drafts 1 to n.
                if (DraftExpensesFragment.jsonArray.length() != 0) {

                    // Each draft is looked up by its id: one already recorded has its entry
                    // refreshed, a missing one is appended, so every draft is held exactly once.
                    for (int j = 0; j < draftModelList.size(); j++) {

                        int i = DraftExpensesFragment.expenseIdList.indexOf(draftModelList.get(j).getExpenseID());

                        if (i >= 0) {

                            JSONObject jsonObject = DraftExpensesFragment.jsonArray.getJSONObject(i);

                            jsonObject.opt("ExpenseAmount");
                            jsonObject.put("ExpenseAmount", draftModelList.get(j).getAmount());

                            jsonObject.opt("ExpenseRemark");
                            jsonObject.put("ExpenseRemark", draftModelList.get(j).getRemark());

                        } else {
                            JSONObject exObject = new JSONObject();
                            // The JSON ExpenseID is always written as 0. The draft's real id is
                            // kept only in expenseIdList at the same index.
                            exObject.put("ExpenseID", 0);
                            exObject.put("ExpenseType", draftModelList.get(j).getExpenseCode());
                            exObject.put("ExpenseDate", draftModelList.get(j).getExpenseDate());
                            exObject.put("ExpenseAmount", draftModelList.get(j).getAmount());
                            exObject.put("ExpenseRemark", draftModelList.get(j).getRemark());
                            exObject.put("BASE64IMG", draftModelList.get(j).getExpenseImage());
                            DraftExpensesFragment.expenseIdList.add(draftModelList.get(j).getExpenseID());
                            DraftExpensesFragment.jsonArray.put(exObject);
                        }
                    }
                } else {
                    JSONObject exObject = new JSONObject();
                    exObject.put("ExpenseID", 0);
                    exObject.put("ExpenseType", draftModelList.get(position).getExpenseCode());
                    exObject.put("ExpenseDate", draftModelList.get(position).getExpenseDate());
                    exObject.put("ExpenseAmount", draftModelList.get(position).getAmount());
                    exObject.put("ExpenseRemark", draftModelList.get(position).getRemark());
                    exObject.put("BASE64IMG", draftModelList.get(position).getExpenseImage());
                    DraftExpensesFragment.expenseIdList.add(draftModelList.get(position).getExpenseID());
                    DraftExpensesFragment.jsonArray.put(exObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            // A new unchecked adapter means "all" was turned off or the list was reloaded, so only
            // its first bind drops the shared selection. Later binds, such as a scroll or the
            // rebind after an edit, keep the rows the user has ticked.
            if (!selectionCleared) {
                selectionCleared = true;
                DraftExpensesFragment.jsonArray.remove(position);

                try {
                    // A new empty array is assigned instead of removing entries one by one.
                    DraftExpensesFragment.jsonArray = new JSONArray("[]");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DraftExpensesFragment.expenseIdList.clear();
            }

            // The row shows whether its draft is selected, and a selected draft's entry takes the
            // draft's current amount and remark, as in the all-checked branch above.
            int index = DraftExpensesFragment.expenseIdList.indexOf(draftModelList.get(position).getExpenseID());
            // The listener was cleared above, so setting the checked state here adds or removes
            // nothing from the shared collections.
            holder.checkBox.setChecked(index >= 0);
            holder.edittxt.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            if (index >= 0) {
                try {
                    DraftExpensesFragment.jsonArray.getJSONObject(index)
                            .put("ExpenseAmount", draftModelList.get(position).getAmount())
                            .put("ExpenseRemark", draftModelList.get(position).getRemark());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The position is captured when the row is bound, so a toggle acts on the draft bound at
        // that position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    holder.edittxt.setVisibility(View.VISIBLE);
                    draftModelList.get(position).setExpenseSubmit(true);
                    // A tick always appends a new entry at the end of both collections.
                    JSONObject exObject = new JSONObject();

                    try {

                        exObject.put("ExpenseID", 0);
                        exObject.put("ExpenseType", draftModelList.get(position).getExpenseCode());
                        exObject.put("ExpenseDate", draftModelList.get(position).getExpenseDate());
                        exObject.put("ExpenseAmount", draftModelList.get(position).getAmount());
                        exObject.put("ExpenseRemark", draftModelList.get(position).getRemark());
                        exObject.put("BASE64IMG", draftModelList.get(position).getExpenseImage());
                        DraftExpensesFragment.expenseIdList.add(draftModelList.get(position).getExpenseID());
                        DraftExpensesFragment.jsonArray.put(exObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    holder.edittxt.setVisibility(View.GONE);
                    draftModelList.get(position).setExpenseSubmit(false);
                    // expenseIdList and jsonArray are kept in parallel, so remove the entry at the id's index
                    int index = DraftExpensesFragment.expenseIdList.indexOf(draftModelList.get(position).getExpenseID());
                    if (index >= 0) {
                        // The same index is removed from both collections, so the pairing stays
                        // aligned. For example, with ids ["12","15"], unticking "15" finds index 1
                        // and removes element 1 from each.
                        DraftExpensesFragment.jsonArray.remove(index);
                        DraftExpensesFragment.expenseIdList.remove(index);
                    }
                }
            }
        });

        holder.edittxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.expense_add_dialog);

                CustomFontForText alertTitle = (CustomFontForText) dialog.findViewById(R.id.dialog_title);
                alertTitle.setText("Edit Expenses");

                // Tapping this image only dismisses the dialog. Nothing typed in it is saved.
                ImageView allcheck = (ImageView) dialog.findViewById(R.id.allcheck);
                expenseImage = (ImageView) dialog.findViewById(R.id.edaddexpenseimage);

                allcheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                expenseImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editabeExpenseImage = (ImageView) v.findViewById(R.id.edaddexpenseimage);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        ((Activity) context).startActivityForResult(intent, 300);
                    }
                });

                final String expenseID = draftModelList.get(position).getExpenseID();

                final LinearLayout tvimagelayout = (LinearLayout) dialog.findViewById(R.id.tvimagelayout);
                final RelativeLayout imagelayout = (RelativeLayout) dialog.findViewById(R.id.imagelayout);
                InvisibleError = (TextView) dialog.findViewById(R.id.InvisibleError);

                // The dialog is filled from the first record this returns for the draft id. An
                // empty result would make the get(0) calls below throw.
                expenseDraftModels = dataBaseHelper.getDraftExpense(expenseID);

                ed_expensedate = (TextView) dialog.findViewById(R.id.edaddexpensedate);
                ed_expensedate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(context, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });

                final Spinner spnExpenseType = dialog.findViewById(R.id.spnrange);
                final TextView tvInvisibleError = (TextView) dialog.findViewById(R.id.tvInvisibleError);
                Button btnaddExpense = (Button) dialog.findViewById(R.id.btnsave);
                expenseAmount = dialog.findViewById(R.id.edaddexpenseamount);
                expenseremark = dialog.findViewById(R.id.expenseremark);

                // StringToBitMap returns null when decoding fails, which leaves the image view
                // blank.
                expenseImage.setImageBitmap(StringToBitMap(expenseDraftModels.get(0).getExpenseImage()));
                uploadImage = expenseDraftModels.get(0).getExpenseImage();
                ed_expensedate.setText(expenseDraftModels.get(0).getExpenseDate());
                expenseAmount.setText(expenseDraftModels.get(0).getAmount());
                expenseremark.setText(expenseDraftModels.get(0).getRemark());


                // The draft's own type is added first and the rest follow in their original order.
                // For example, types with ids 1, 2 and 3 and a draft of type "2" give the order 2,
                // 1, 3. The draft's type therefore sits at index 0, where the spinner starts.
                List<ExpenseTypeSpinner> spinnerExpenseType = new ArrayList<>();
                List<ExpenseTypeSpinner> types = new ArrayList<>();

                types.addAll(spinnerArrayExpenseType);

                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).getEXTYPEID().equals(draftModelList.get(position).getExpenseCode())) {
                        spinnerExpenseType.add(new ExpenseTypeSpinner(draftModelList.get(position).getExpenseCode(), draftModelList.get(position).getExpenseType(), types.get(i).getiMGREQUIRED()));
                    }
                }

                for (int i = 0; i < types.size(); i++) {
                    if (!types.get(i).getEXTYPEID().equals(draftModelList.get(position).getExpenseCode())) {
                        // types is a copy of spinnerArrayExpenseType in the same order, so index i
                        // names the same type in both lists.
                        spinnerExpenseType.add(new ExpenseTypeSpinner(types.get(i).getEXTYPEID(), spinnerArrayExpenseType.get(i).getEXTYPE(), types.get(i).getiMGREQUIRED()));
                    }
                }

                ArrayAdapter<ExpenseTypeSpinner> expenseTypeAdapter = new ArrayAdapter<ExpenseTypeSpinner>(context, android.R.layout.simple_spinner_item, spinnerExpenseType);
                expenseTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnExpenseType.setAdapter(expenseTypeAdapter);

                spnExpenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The selected item's text is saved as the type name, and expenseTypeId
                        // and strImageRequired are updated at the same time. The three values
                        // always describe one spinner entry.
                        EXPENSETYPES = adapterView.getSelectedItem().toString();
                        expenseTypeId = spinnerExpenseType.get(i).getEXTYPEID();

                        strImageRequired = spinnerExpenseType.get(i).getiMGREQUIRED();
                        if (strImageRequired.equals("1")) {
                            tvimagelayout.setVisibility(View.VISIBLE);
                            imagelayout.setVisibility(View.VISIBLE);
                        } else {
                            tvimagelayout.setVisibility(View.GONE);
                            imagelayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                final ExpenseDashboardActivity dashboardActivity = new ExpenseDashboardActivity();

                btnaddExpense.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // If no user details are stored, userid stays null and is passed to the
                        // save that way.
                        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(context);
                        Integer userid = null;

                        if (userDetails != null) {
                            userid = userDetails.userId;
                        }

                        String edAmount = expenseAmount.getText().toString().trim();
                        String remark = expenseremark.getText().toString().trim();
                        String exDate = ed_expensedate.getText().toString().trim();

                        new ExpenseDashboardActivity();

                        // A type whose text is exactly "Select" is treated as no choice and blocks
                        // the save.
                        if (!spnExpenseType.getSelectedItem().toString().equals("Select")) {
                            tvInvisibleError.setVisibility(View.GONE);
                            if (strImageRequired.equals("1")) {
                                InvisibleError.setVisibility(View.GONE);
                                Bitmap bitmap = null;
                                // The bitmap is read from the dialog's image view, so either the
                                // draft's stored image or a photo shown there is re-encoded into
                                // uploadImage.
                                if (((BitmapDrawable) expenseImage.getDrawable()).getBitmap() != null) {
                                    bitmap = ((BitmapDrawable) expenseImage.getDrawable()).getBitmap();
                                    // uploadImage is a field. Opening the dialog sets it to the
                                    // draft's stored image, which the other path below saves
                                    // unchanged; this path replaces it with the new photo.
                                    uploadImage = dashboardActivity.getStringImage(bitmap);
                                }
                                if (bitmap != null) {
                                    if (validate(exDate, edAmount, remark)) {
                                        // After the write, the list is replaced by the drafts that
                                        // ExpenseDraftModel returns for the saved date, and the
                                        // whole list is refreshed.
                                        new DataBaseHelper(context).addDraftExpense(expenseID,expenseTypeId, edAmount, remark, '1', userid, exDate, EXPENSETYPES, uploadImage);
                                        notifyItemChanged(position);
                                        ExpenseDraftModel model = new ExpenseDraftModel();
                                        draftModelList = model.getDraftExpenses(context, exDate);
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                } else {
                                    InvisibleError.setVisibility(View.VISIBLE);
                                    InvisibleError.requestFocus();
                                    InvisibleError.setError("please take Expense Image");
                                }
                            } else {
                                if (validate(exDate, edAmount, remark)) {
                                    new DataBaseHelper(context).addDraftExpense(expenseID, expenseTypeId, edAmount, remark, '1', userid, exDate, EXPENSETYPES, uploadImage);
                                    notifyItemChanged(position);
                                    ExpenseDraftModel model = new ExpenseDraftModel();
                                    draftModelList = model.getDraftExpenses(context, exDate);
                                    notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            tvInvisibleError.setVisibility(View.VISIBLE);
                            tvInvisibleError.requestFocus();
                            tvInvisibleError.setError("Please select Expense Type");
                        }
                    }
                });

                dialog.show();
                // Touches outside the dialog don't close it. It closes through the close image or
                // a successful save.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * Checks the date, then the amount, then the remark. The first empty field gets focus and an
     * error, and the method returns false at once. The amount is compared as text, so only the
     * exact string "0" is rejected as zero. The fields used here belong to the most recently
     * opened dialog.
     */
    public boolean validate(String exDate, String amount, String remark) {

        if (exDate == null || exDate.equals("")) {
            ed_expensedate.requestFocus();
            ed_expensedate.setError("Please select Expense Date");
            return false;
        }
        if (amount == null || amount.equals("") || amount.equals("0")) {
            expenseAmount.requestFocus();
            expenseAmount.setError("Please enter Expense Amount");
            return false;
        }
        if (remark == null || remark.equals("")) {
            expenseremark.requestFocus();
            expenseremark.setError("Please enter Expense Remark");
            return false;
        }
        return true;
    }


    @Override
    public int getItemCount() {

        return draftModelList.size();
    }

    /**
     * Looks up each row's views once per inflated layout, so binds reuse them instead of searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvExpenseType;
        private View layout;
        private TextView amount;
        private TextView expensedate;
        private CheckBox checkBox;
        private TextView expenseRemark;
        private ImageView expensImage;
        private TextView edittxt;


        public ViewHolder(View view) {
            super(view);
            layout = view;
            tvExpenseType = (TextView) view.findViewById(R.id.so_number);
            amount = (TextView) view.findViewById(R.id.txtExpenseAmounttitle);
            expensedate = (TextView) view.findViewById(R.id.expenseDate);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            edittxt = (TextView) view.findViewById(R.id.edittxt);
            expensImage=(ImageView)view.findViewById(R.id.expense_img);
            expenseRemark = (TextView) view.findViewById(R.id.txt_expense_remark);
        }
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Formats as a two-digit day, an English month abbreviation and a four-digit year, separated
     * by hyphens. Locale.US keeps the month names in English whatever the device language.
     */
    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ed_expensedate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * myCalendar is one adapter field, so the picker opens on the date last chosen in any dialog,
     * and the label it writes is the date view of the latest dialog.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    /**
     * Any failure while decoding, including bad Base64, returns null instead of throwing.
     */
    private Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
