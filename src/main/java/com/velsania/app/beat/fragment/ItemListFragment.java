/*
 * Shows one war-room item passed in as a serialized argument and lets the user pick an action for
 * it from a spinner filled from the host activity's action list. Instances must come from
 * newInstance, since onCreateView reads the item from the arguments bundle. ButterKnife binds the
 * views, the item's fields are copied into them, and the spinner is preselected from the item's
 * stored action id and enabled only when the host flag is "AssignedTo". The getters expose the
 * current remark, quantities and selected action id to callers.
 */
package com.velsania.app.beat.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.models.ActionDetailList;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.WarRoomItemsDetails;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ItemListFragment extends RetroAppFragment<ActionDetailList> {

    @BindView(R.id.tvItemId)
    TextView tvItemId;
    @BindView(R.id.tvItemDesc)
    TextView tvItemDesc;
    @BindView(R.id.edItemRemark)
    EditText edItemRemark;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.tvItemCode)
    TextView tvItemCode;
    @BindView(R.id.tvQTY)
    TextView tvQTY;
    @BindView(R.id.tvItemFrom)
    TextView tvItemFrom;
    @BindView(R.id.edItemQuantity)
    EditText edItemQuantity;
    @BindView(R.id.editAgreedLbl)
    EditText editAgreedLbl;

    private WarRoomItemsDetails.LIST warRoomItemsDetails;
    ProgressDialog progressDialog;
    private WarRoomDetailsActivity warRoomDetailsActivity;
    private static final String DESCRIBABLE_KEY = "describable_key";
    @BindView(R.id.errorLayout)
    public RelativeLayout errorLayout;
    @BindView(R.id.punchSpinner)
    public Spinner actionSpinner;
    private ActionDetailList actionDetailList;
    private String selectedId = "0";

    /**
     * Stores the item under DESCRIBABLE_KEY, which is where onCreateView reads it back from.
     */
    public static ItemListFragment newInstance(WarRoomItemsDetails.LIST describable) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putSerializable(DESCRIBABLE_KEY, describable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.items_adapter_layout, container, false);
        // Binding has to happen first, since every view field used below is assigned by
        // ItemListFragment_ViewBinding.
        ButterKnife.bind(this, mView);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        warRoomDetailsActivity = (WarRoomDetailsActivity) getActivity();

        warRoomItemsDetails = (WarRoomItemsDetails.LIST) getArguments().getSerializable(DESCRIBABLE_KEY);
        tvItemId.setText(warRoomItemsDetails.iTEMID);
        tvItemCode.setText(warRoomItemsDetails.iTEMCODE);
        // The exact string "01 Jan 1900" is shown as an empty date; any other value is shown as
        // given.
        if (warRoomItemsDetails.vISITDATE.equals("01 Jan 1900")) {
            tvOrderDate.setText("");
        } else {
            tvOrderDate.setText(warRoomItemsDetails.vISITDATE);
        }
        tvItemDesc.setText(warRoomItemsDetails.iTEMDESC);
        tvQTY.setText(warRoomItemsDetails.sOQTY);
        tvItemFrom.setText(warRoomItemsDetails.iTEMFROM);
        edItemRemark.setText(warRoomItemsDetails.rEMARK);
        // actionNames and actionId are index-aligned: position 0 is the hint with id "0", and
        // position i+1 holds the host's action i, so a spinner position maps directly to an id.
        final List<String> actionNames = new ArrayList<>();
        final List<String> actionId = new ArrayList<>();
        actionNames.add("Please select Action");
        actionId.add("0");
        for (int i = 0; i < warRoomDetailsActivity.actionDetailLists.size(); i++) {
            actionNames.add(warRoomDetailsActivity.actionDetailLists.get(i).dESCRIPTION);
            actionId.add(warRoomDetailsActivity.actionDetailLists.get(i).aCTIONID);
        }
        ArrayAdapter<String> actionAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, actionNames) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(R.id.txtTitle);
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedId.equals(actionId.get(position)))
                {
                    // The entry whose id matches selectedId is drawn white on the brand color.
                    // Dropdown views are built while the list is shown, so the highlight reflects
                    // selectedId at that moment.
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(getResources().getColor(R.color.velsania));
                } else {
                    tv.setTextColor(Color.BLACK);
                    tv.setBackgroundColor(Color.TRANSPARENT);
                }
                return view;
            }
        };
        progressDialog.dismiss();
        actionSpinner.setAdapter(actionAdapter);

        // Only the AssignedTo flag lets the user change the action; with any other flag the stored
        // choice is shown but cannot be changed.
        if (warRoomDetailsActivity.flag.equals("AssignedTo")) {
            actionSpinner.setEnabled(true);
        } else {
            actionSpinner.setEnabled(false);
        }
        // The stored action id is looked up in actionId to find its spinner position.
        // An id not in the list leaves the hint selected.
        if (warRoomItemsDetails.aCTIONID != null) {
            // For example, if the stored id matches the host's second action, indexOf returns 2
            // because of the hint at 0.
            int storedPosition = actionId.indexOf(warRoomItemsDetails.aCTIONID);
            if (storedPosition >= 0) {
                actionSpinner.setSelection(storedPosition);
            }
        }

        // The listener copies the id at the spinner's current position into selectedId, which
        // starts as "0", the hint's id.
        actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedId = actionId.get(parent.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedId = actionId.get(parent.getSelectedItemPosition());
            }
        });
        return mView;
    }

    /**
     * Each getter reads the live view text when it is called, so it reflects current edits and
     * needs the views to still be bound.
     */
    public String getRemark() {
        return edItemRemark.getText().toString();
    }

    public String getEditedQuantity() {
        return edItemQuantity.getText().toString();
    }

    public String getmOQ() {
        return editAgreedLbl.getText().toString();
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<ActionDetailList> call, Response<ActionDetailList> response) {

    }

    @Override
    public void setSuccessResponse(Call<ActionDetailList> call, Response<ActionDetailList> response, ActionDetailList body) {

    }

    @Override
    public Call<ActionDetailList> callWebService(Object... params) {
        return null;
    }
}
