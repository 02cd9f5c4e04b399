/*
 * Shows one read-only page per item of the activity's roomItemsDetails list, each with code, visit
 * date, description, quantity, remark and a disabled spinner preset to the item's action. The
 * adapter reads the activity's public fields on each call, so they must be filled before the pager
 * asks for pages. Pages are added to the container when created and removed when destroyed, and
 * the page view itself serves as the key object. setPrimaryItem keeps the remark view of the page
 * on screen, and getValue returns its text.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    WarRoomDetailsActivity warRoomDetailsActivity;
    LayoutInflater inflater;
    TextView tvItemId;
    TextView tvItemCode;
    TextView tvOrderDate;
    TextView tvItemDesc;
    TextView tvQTY;
    TextView edItemRemark;
    TextView primaryRemark;
    Spinner spinner;
    View itemView;

    public ViewPagerAdapter(Context context, WarRoomDetailsActivity warRoomDetailsActivity) {
        this.context = context;
        this.warRoomDetailsActivity = warRoomDetailsActivity;
    }
    @Override
    public int getCount() {
        // The page count follows the items list, so a change to that list needs
        // notifyDataSetChanged before the pager sees it.
        return warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view== object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup currentPage = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.readonly_layout, container, false);
        // These fields are overwritten for every page created. getValue reads the remark of the
        // page on screen, which setPrimaryItem records.
        tvItemCode =currentPage.findViewById(R.id.tvItemCode);
        tvOrderDate=currentPage.findViewById(R.id.tvOrderDate);
        tvItemDesc =currentPage.findViewById(R.id.tvItemDesc);
        tvQTY =currentPage.findViewById(R.id.tvQTY);
        edItemRemark =currentPage.findViewById(R.id.edItemRemark);
        spinner =currentPage.findViewById(R.id.punchSpinner);

         tvItemCode.setText(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).iTEMCODE);
        // A visit date of exactly "01 Jan 1900" is shown blank and any other value as given;
        // vISITDATE must be non-null or equals throws.
        if(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).vISITDATE.equals("01 Jan 1900")){
            tvOrderDate.setText("");
        }
        else {
            tvOrderDate.setText(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).vISITDATE);
        }
        tvItemDesc.setText(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).iTEMDESC);
        tvQTY.setText(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).sOQTY);
        edItemRemark.setText(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).rEMARK);
        // Disabling the remark keeps the page read-only.
        edItemRemark.setEnabled(false);
        List<String> actionDescList= new ArrayList<>();
        List<String> actionIDList= new ArrayList<>();
        // Descriptions and ids are built in the same order, so spinner index i matches
        // actionDetailLists at i.
        for (int i = 0; i < warRoomDetailsActivity.actionDetailLists.size(); i++) {
            actionDescList.add(warRoomDetailsActivity.actionDetailLists.get(i).dESCRIPTION);
            actionIDList.add(warRoomDetailsActivity.actionDetailLists.get(i).aCTIONID);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, actionDescList);
        spinner.setAdapter(dataAdapter);
        for (int i = 0; i <actionDescList.size(); i++) {
            // The first action whose id equals the item's id is selected, so a match at the third
            // action gives selection 2; with no match the spinner stays on its first entry.
            if(warRoomDetailsActivity.actionDetailLists.get(i).aCTIONID.equals(warRoomDetailsActivity.roomItemsDetails.dATA.iTEMS.lIST.get(position).aCTIONID)){
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setEnabled(false);


        container.addView(currentPage);
        return currentPage;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the page view from instantiateItem, so the remark found is that page's
        // own; a null object clears the record.
        primaryRemark = object != null ? (TextView) ((View) object).findViewById(R.id.edItemRemark) : null;
    }

    public String getValue(){
        // Returns "" until some page has become primary.
        return primaryRemark == null ? "" : primaryRemark.getText().toString();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added for this position.
        container.removeView((View)object);
    }


}
