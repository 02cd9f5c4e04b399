/*
 * Shows one row per KYC label with the label, its value, a delete icon and an edit icon, and
 * reports clicks back through listener interfaces by position. A row's value comes from
 * kycValueList at the same index only when isExist is "Sync". Otherwise it comes from
 * DataBaseHelper.getValuesFromTable keyed by the label, and a null kycValueList or an out-of-range
 * index also takes that database path. syncdone equal to "true" hides the delete icon. Listeners
 * are optional: a click with none registered does nothing.
 */
package com.velsania.app.beat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

public class KycAdaptor extends BaseAdapter {

    public ArrayList myItems = new ArrayList();
    /**
     * Row labels. Their count sets getCount, and each label is also the key for the database
     * lookup.
     */
    private final List<String> parentList;
    /**
     * Values parallel to parentList, read only when isExist is "Sync"; may be null.
     */
    private List<String> kycValueList;
    /**
     * String flags compared with equals: syncdone against "true", isExist against "Update" and
     * "Sync". syncdone must be non-null for any row, and isExist must be non-null whenever
     * kycValueList is, or getView throws NullPointerException.
     */
    String syncdone, isExist;

    public KycAdaptor(List<String> parentList, List<String> kycValueList, String syncdone,
                      String isExist) {
        this.parentList = parentList;
        this.kycValueList = kycValueList;
        this.syncdone = syncdone;
        this.isExist = isExist;
    }


    /**
     * Receives delete-icon clicks as the row position.
     */
    private KycAdaptor.customButtonListener customListner;
    /**
     * Receives edit-icon clicks as the row position.
     */
    private KycAdaptor.customEditButtonListener editCustomListner;

    public interface customButtonListener {
        void onButtonClickListner(int position);
    }

    public interface customEditButtonListener {
        void onEditButtonClickListner(int position);
    }

    /**
     * Callback carrying a position and a value string, stored by getEditTextListner.
     */
    public interface editTextListner {
        void getEditTextValue(int position,String value);
    }

    /**
     * Receives clicks on the label text as the row position.
     */
    public interface viewListener{
        void onViewListner(int position);
    }

    public void setEditCustomButtonListner(KycAdaptor.customEditButtonListener listener) {
        this.editCustomListner = listener;
    }

    public void setCustomButtonListner(KycAdaptor.customButtonListener listener) {
        this.customListner = listener;
    }

    private editTextListner editTextListner;
    private viewListener viewListener;

    /**
     * Stores the listener; it takes the listener in and returns nothing.
     */
    public void getEditTextListner(editTextListner listener) {
        this.editTextListner = listener;
    }

    public void setViewListner(viewListener listener) {
        this.viewListener = listener;
    }

    @Override
    public int getCount() {
        return parentList.size();
    }

    @Override
    public Object getItem(int position) {
        return parentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final KycAdaptor.ViewHolder holder;
        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.kyc_adaptor_layout, parent, false);
            holder = new KycAdaptor.ViewHolder();
            holder.txtKyc = (TextView) view.findViewById(R.id.txt_kyc);
            holder.edtKyc = (TextView) view.findViewById(R.id.edt_kyc);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete);
            holder.editImg = (ImageView) view.findViewById(R.id.edit);
            view.setTag(holder);
        } else {
            holder = (KycAdaptor.ViewHolder) view.getTag();
        }

        holder.txtKyc.setText(parentList.get(position));

        // With no values list, every row reads its value from the database by its label, and a new
        // DataBaseHelper is created for each bound row.
        if(kycValueList == null){

            DataBaseHelper dbHlp = new DataBaseHelper(parent.getContext());
            // Each case passes its own label as the key. Any other label leaves the value text
            // unchanged, which on a recycled view is the value of the row it last showed.
            switch (parentList.get(position)){
                case "Aadhaar Card Number":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Aadhaar Card Number"));
                    break;
                }
                case "Passport Number":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Passport Number"));
                    break;
                }
                case "Voter ID Number":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Voter ID Number"));
                    break;
                }
                case "GST Certificate":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("GST Certificate"));
                    break;
                }
                case "BSNL Bill":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("BSNL Bill"));
                    break;
                }
                case "Bank Statement":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Bank Statement"));
                    break;
                }
                case "Shop Act Licence":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Shop Act Licence"));
                    break;
                }
                case "Driving Licence Number":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Driving Licence Number"));
                    break;
                }
                case "PAN Card Number":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("PAN Card Number"));
                    break;
                }
                case "Other":
                {
                    holder.edtKyc.setText(dbHlp.getValuesFromTable("Other"));
                    break;
                }
            }
        }else{

            try{
                // "Update" and any other value except "Sync" read from the database just as the
                // null-list branch does.
                if(isExist.equals("Update")){
                    DataBaseHelper dbHlp = new DataBaseHelper(parent.getContext());
                    switch (parentList.get(position)){
                        case "Aadhaar Card Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Aadhaar Card Number"));
                            break;
                        }
                        case "Passport Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Passport Number"));
                            break;
                        }
                        case "Voter ID Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Voter ID Number"));
                            break;
                        }
                        case "GST Certificate":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("GST Certificate"));
                            break;
                        }
                        case "BSNL Bill":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("BSNL Bill"));
                            break;
                        }
                        case "Bank Statement":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Bank Statement"));
                            break;
                        }
                        case "Shop Act Licence":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Shop Act Licence"));
                            break;
                        }
                        case "Driving Licence Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Driving Licence Number"));
                            break;
                        }
                        case "PAN Card Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("PAN Card Number"));
                            break;
                        }
                        case "Other":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Other"));
                            break;
                        }
                    }
                }else if(isExist.equals("Sync")){
                    // Indexes the values list by row position. If the list is shorter, for example
                    // 2 values at position 3, get throws IndexOutOfBoundsException and the catch
                    // below reads the database instead.
                    holder.edtKyc.setText(kycValueList.get(position));
                }else{
                    DataBaseHelper dbHlp = new DataBaseHelper(parent.getContext());
                    switch (parentList.get(position)){
                        case "Aadhaar Card Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Aadhaar Card Number"));
                            break;
                        }
                        case "Passport Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Passport Number"));
                            break;
                        }
                        case "Voter ID Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Voter ID Number"));
                            break;
                        }
                        case "GST Certificate":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("GST Certificate"));
                            break;
                        }
                        case "BSNL Bill":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("BSNL Bill"));
                            break;
                        }
                        case "Bank Statement":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Bank Statement"));
                            break;
                        }
                        case "Shop Act Licence":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Shop Act Licence"));
                            break;
                        }
                        case "Driving Licence Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Driving Licence Number"));
                            break;
                        }
                        case "PAN Card Number":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("PAN Card Number"));
                            break;
                        }
                        case "Other":
                        {
                            holder.edtKyc.setText(dbHlp.getValuesFromTable("Other"));
                            break;
                        }
                    }
                }
            }catch (IndexOutOfBoundsException e){
                // Fallback after an out-of-range index, using the same lookup by label as the
                // other branches.
                DataBaseHelper dbHlp = new DataBaseHelper(parent.getContext());
                switch (parentList.get(position)){
                    case "Aadhaar Card Number":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Aadhaar Card Number"));
                        break;
                    }
                    case "Passport Number":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Passport Number"));
                        break;
                    }
                    case "Voter ID Number":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Voter ID Number"));
                        break;
                    }
                    case "GST Certificate":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("GST Certificate"));
                        break;
                    }
                    case "BSNL Bill":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("BSNL Bill"));
                        break;
                    }
                    case "Bank Statement":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Bank Statement"));
                        break;
                    }
                    case "Shop Act Licence":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Shop Act Licence"));
                        break;
                    }
                    case "Driving Licence Number":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Driving Licence Number"));
                        break;
                    }
                    case "PAN Card Number":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("PAN Card Number"));
                        break;
                    }
                    case "Other":
                    {
                        holder.edtKyc.setText(dbHlp.getValuesFromTable("Other"));
                        break;
                    }
                }
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not delete
        // is shown; the edit icon always stays visible.
        if(syncdone.equals("true")){
            holder.deleteImg.setVisibility(View.INVISIBLE);
        }else{
            holder.deleteImg.setVisibility(View.VISIBLE);
        }



        // Listeners are reattached on every bind, so a recycled row reports the position it shows
        // now, captured through the final parameter.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null) {
                    customListner.onButtonClickListner(position);
                }
            }
        });
        holder.txtKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    viewListener.onViewListner(position);
                }
            }
        });

        holder.editImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editCustomListner != null) {
                    editCustomListner.onEditButtonClickListner(position);
                }
            }
        });

        return view;
    }

    /**
     * Cached row views kept in the view's tag; edtKyc is a TextView and only displays the value.
     */
    static class ViewHolder {
        TextView txtKyc;
        TextView edtKyc;
        ImageView deleteImg,editImg;
    }

}
