/*
 * Shows one editable sales-order row per item and keeps two index-aligned lists in step: arrayList
 * of item details and salesOrderItempojos of order lines. Binding copies quantity, stock, agreed
 * level and part number from each detail into its order line, fills the fields, and computes the
 * line total from quantity and rate. Text watchers write each edit back into both lists, so a
 * rebind shows the edited values, and quantity edits also recompute the line total. Whenever a
 * total can change, setGrantTotal adds up all the order lines and broadcasts the grand total
 * locally, and getEditedValue hands the order lines back to the caller.
 */
package com.velsania.app.beat.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.SalesOrderItempojo;
import com.velsania.app.beat.models.SalesOrderRatePojo;

import java.util.ArrayList;
import java.util.List;

public class SalesOrderRecycleAdapter extends RecyclerView.Adapter<SalesOrderRecycleAdapter.ViewHolder> {
    /**
     * Item details, one per row; getItemCount uses its size, and the other per-row list is indexed
     * by the same position.
     */
    ArrayList<ItemDetailPojo> arrayList;
    Context context;
    /**
     * Order lines matched by index to arrayList; both lists must hold the same rows in the same
     * order, because bind and delete index both with one position.
     */
    ArrayList<SalesOrderItempojo> salesOrderItempojos;
    String flag = "", itemId = "", value = "";
    /**
     * sum is scratch space for the row being bound and is reset to zero on each bind before the
     * line total is computed.
     */
    float sum = (float) 0.0, total = (float) 0.0;
    int count = 0;
    LayoutInflater layoutInflater;
    ArrayList<SalesOrderRatePojo> salesOrderRatePojos;

    /**
     * The given lists are kept by reference, not copied, so edits made through the rows and
     * deletions also show in the caller's lists.
     */
    public SalesOrderRecycleAdapter(Context context, ArrayList<ItemDetailPojo> arrayList, ArrayList<SalesOrderItempojo> salesOrderItempojos, String flag, String itemId) {
        super();

        this.arrayList = arrayList;
        this.context = context;
        this.salesOrderItempojos = salesOrderItempojos;
        this.flag = flag;
        this.itemId = itemId;
        // Reads the item rates from the local database once, when the adapter is built.
        salesOrderRatePojos = new DataBaseHelper(context).getItemRates();
    }

    @Override
    public SalesOrderRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.warroom_salesorder_adpter_layout, viewGroup, false);

        // Return a new holder instance
        return new ViewHolder(contactView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set item views based on your views and data model
        holder.editQty.setTag(salesOrderItempojos.get(position));

        // Mirror the detail's raw strings into the order line so it carries the same quantity,
        // stock, agreed level and part number that the row shows.
        salesOrderItempojos.get(position).retriveorderQtyVlaue = arrayList.get(position).quantity;
        salesOrderItempojos.get(position).retriveCurrentStockVlaue = arrayList.get(position).pHYQTY;
        salesOrderItempojos.get(position).retriveAgreedValue = arrayList.get(position).mOQ;
        salesOrderItempojos.get(position).retrivePartNo = arrayList.get(position).itemCode;

        // Quantity must be integer text when present, since other text makes parseInt throw; a
        // zero or missing quantity leaves the field empty with a "0" hint, so "0" shows as the
        // hint rather than as typed text.
        if (!TextUtils.isEmpty(arrayList.get(position).quantity)) {
            salesOrderItempojos.get(position).setQty(Integer.parseInt(arrayList.get(position).quantity));
            if (salesOrderItempojos.get(position).getQty() != 0) {
                holder.editQty.setText("" + salesOrderItempojos.get(position).getQty());
            } else {
                holder.editQty.setHint("0");

            }
        } else {
            holder.editQty.setHint("0");
        }

        // Stock stays a string, so only the exact text "0" counts as zero and is shown as the
        // hint.
        if (!TextUtils.isEmpty(arrayList.get(position).pHYQTY)) {
            salesOrderItempojos.get(position).setRetriveCurrentStockVlaue(arrayList.get(position).pHYQTY);
            if (!salesOrderItempojos.get(position).getRetriveCurrentStockVlaue().equals("0")) {
                holder.editStock.setText("" + salesOrderItempojos.get(position).getRetriveCurrentStockVlaue());
            } else {
                holder.editStock.setHint("0");
            }
        } else {
            holder.editStock.setHint("0");
        }
        holder.editAgreedlevel.setTag(salesOrderItempojos.get(position));
        // Agreed level, like quantity, must parse as an integer when present; a nonzero value
        // shows the string copied into the order line at the top of bind.
        if (!TextUtils.isEmpty(arrayList.get(position).mOQ)) {
            salesOrderItempojos.get(position).setAgreedLbl(Integer.parseInt(arrayList.get(position).mOQ));
            if (salesOrderItempojos.get(position).getAgreedLbl() != 0) {
                holder.editAgreedlevel.setText("" + salesOrderItempojos.get(position).getRetriveAgreedValue());
            } else {
                holder.editAgreedlevel.setHint("0");
            }
        } else {
            holder.editAgreedlevel.setHint("0");
        }
        holder.itemcode.setText(arrayList.get(position).itemCode);
        holder.itemDescription.setText(arrayList.get(position).itemDesc);
        // retriveRateVlaue must already be set on each order line by the caller, since this
        // adapter never writes it; the same rate fills both the rate and the DAP columns.
        holder.txtRate.setText(salesOrderItempojos.get(position).retriveRateVlaue);
        holder.txtDAP.setText(salesOrderItempojos.get(position).retriveRateVlaue);

        // Line total is quantity times the DAP text, e.g. quantity 4 and rate "2.5" give 10.0; an
        // empty quantity or rate leaves it at 0.0.
        sum = (float) 0.0;
        if (!TextUtils.isEmpty(holder.editQty.getText().toString()) && !TextUtils.isEmpty(holder.txtDAP.getText().toString())) {

            double edtQty = Integer.parseInt(holder.editQty.getText().toString());
            double edtDap = Double.parseDouble(holder.txtDAP.getText().toString());
            sum = (float) (edtQty * edtDap);
        }
        holder.txtTotal.setText(String.valueOf(sum));
        // Stored on the order line so setGrantTotal can add it up.
        salesOrderItempojos.get(position).setTotalPoints(sum);

        // Runs on every bind, so the grand total is broadcast again each time a row is shown.
        setGrantTotal();

        // Clears the "0" hint when the field gains focus; the hint is not put back when focus
        // leaves.
        holder.editStock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    holder.editStock.setHint("");
            }
        });
        holder.editQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    holder.editQty.setHint("");
            }
        });
        holder.editAgreedlevel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    holder.editAgreedlevel.setHint("");
            }
        });

        // Each watcher is removed before a new one is added, so a rebound holder keeps only one
        // watcher per field; this one has empty callbacks, and suggestedlevel is looked up by the
        // same view id as editAgreedlevel.
        holder.suggestedlevel.removeTextChangedListener(holder.suggestedWatcher);
        holder.suggestedlevel.addTextChangedListener(holder.suggestedWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Stock edits go into both lists; because bind rereads arrayList, the typed value survives
        // a rebind.
        holder.editStock.removeTextChangedListener(holder.stockWatcher);
        holder.editStock.addTextChangedListener(holder.stockWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(holder.editStock.getText().toString())) {
                    // An empty stock field stores "0" in the order item and in arrayList.
                    salesOrderItempojos.get(position).retriveCurrentStockVlaue = holder.editStock.getText().toString();
                    arrayList.get(position).pHYQTY = holder.editStock.getText().toString();
                } else {
                    salesOrderItempojos.get(position).retriveCurrentStockVlaue = "0";
                    arrayList.get(position).pHYQTY = "0";
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Agreed-level edits are written back the same way, with empty text stored as "0".
        holder.editAgreedlevel.removeTextChangedListener(holder.agreedWatcher);
        holder.editAgreedlevel.addTextChangedListener(holder.agreedWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(holder.editAgreedlevel.getText().toString())) {
                    salesOrderItempojos.get(position).retriveAgreedValue = holder.editAgreedlevel.getText().toString();
                    arrayList.get(position).mOQ = holder.editAgreedlevel.getText().toString();
                } else {
                    salesOrderItempojos.get(position).retriveAgreedValue = "0";
                    arrayList.get(position).mOQ = "0";
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Quantity edits update both lists first, then recompute the line total.
        holder.editQty.removeTextChangedListener(holder.qtyWatcher);
        holder.editQty.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(holder.editQty.getText().toString())) {
                    salesOrderItempojos.get(position).retriveorderQtyVlaue = holder.editQty.getText().toString();
                    arrayList.get(position).quantity = holder.editQty.getText().toString();

                } else {
                    salesOrderItempojos.get(position).retriveorderQtyVlaue = "0";
                    arrayList.get(position).quantity = "0";
                }

                // Empty text counts as 0; any other text must parse as an int, so non-digits or a
                // value beyond int range make valueOf throw.
                String qty = s.toString().trim();
                int q;

                if (qty.equals("")) {
                    q = 0;
                } else {
                    q = Integer.valueOf(qty);
                }

                // The tag is the order line that was set on this field at the start of bind.
                SalesOrderItempojo item = (SalesOrderItempojo) holder.editQty.getTag();

                // Nothing is recomputed when the typed quantity equals the stored one, e.g. when
                // bind itself writes the stored quantity into the field.
                if (item.getQty() != q) {
                    // For quantity 3 and rate "12.5", lineTotal is 37.5 while ext keeps the
                    // truncated int 37; the rate string must parse as a double or this throws.
                    int n = item.getExt();
                    double qtyval = q;
                    double rtVlaue = Double.parseDouble(item.retriveRateVlaue);
                    n = (int) (qtyval * rtVlaue);
                    float lineTotal = (float) (qtyval * rtVlaue);
                    item.setQty(q);
                    item.setExt(n);
                    // A zero quantity blanks the total column but still stores 0.0, so the grand
                    // total drops by the old line total.
                    if (item.getQty() != 0) {
                        holder.txtTotal.setText(String.valueOf(lineTotal));
                    } else {
                        holder.txtTotal.setText("");
                    }
                    item.setTotalPoints(lineTotal);
                    setGrantTotal();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Asks for confirmation before deleting the row.
        holder.imageViewDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure Do you want to remove this order ?");
                builder.setCancelable(false);
                builder
                        .setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {

                                        // Removes the same index from both lists to keep them
                                        // aligned, then rebroadcasts the total and rebinds the
                                        // rows so each row's listeners capture its new position.
                                        if (arrayList.size() > 0) {
                                            arrayList.remove(position);
                                            salesOrderItempojos.remove(position);
                                        }

                                        setGrantTotal();
                                        notifyDataSetChanged();

                                        dialog.dismiss();
                                    }
                                });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setTitle("Remove Order");
                alert.show();
            }
        });
    }

    /**
     * Returns a distinct view type per position, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    public int getItemViewType(int position) {
        return position;
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // Row count follows arrayList only, so salesOrderItempojos must be at least as long for
        // bind to index it.
        return arrayList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView itemcode, itemDescription, txtRate, txtDAP, suggestedlevel;
        public EditText editStock, editQty, editAgreedlevel;
        public LinearLayout linearLayout;
        public TextView txtTotal, txtGrantTotal;
        public CardView cardView;
        public ImageView imageViewDeleteIcon;
        /**
         * The watchers currently attached to this holder's fields, kept so that bind can remove
         * them before adding new ones.
         */
        public TextWatcher suggestedWatcher, stockWatcher, agreedWatcher, qtyWatcher;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            suggestedlevel = (EditText) itemView.findViewById(R.id.editAgreedlevel);
            txtRate = (TextView) itemView.findViewById(R.id.txtRate);
            txtDAP = (TextView) itemView.findViewById(R.id.txtDAP);
            itemcode = (TextView) itemView.findViewById(R.id.itemcode);
            itemDescription = (TextView) itemView.findViewById(R.id.itemDescription);
            editStock = (EditText) itemView.findViewById(R.id.editStock);
            editQty = (EditText) itemView.findViewById(R.id.editQty);
            editAgreedlevel = (EditText) itemView.findViewById(R.id.editAgreedlevel);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.LayoutMain);
            txtTotal = (TextView) itemView.findViewById(R.id.txtTotal);
            imageViewDeleteIcon = (ImageView) itemView.findViewById(R.id.deleteItem);
        }
    }

    /**
     * Returns the live order-line list rather than a copy, with every edit and deletion already
     * applied.
     */
    public List<SalesOrderItempojo> getEditedValue() {
        return salesOrderItempojos;
    }

    /**
     * Adds up totalPoints over every order line, e.g. lines of 10.0 and 37.5 give 47.5, and sends
     * the sum as the float extra "grandTotal" on a local broadcast with action "custom-message";
     * an empty list sends 0.0.
     */
    public void setGrantTotal() {

        float totalAmt = 0;

        for (int i = 0; i < salesOrderItempojos.size(); i++) {
            totalAmt = totalAmt + salesOrderItempojos.get(i).getTotalPoints();
        }

        Intent intent = new Intent("custom-message");
        intent.putExtra("grandTotal", totalAmt);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

}
