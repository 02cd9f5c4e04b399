/*
 * Shows a filter dialog that collects a set of locations, a user and, in one mode, a period from a
 * radio group, then passes them to a UserGettingRequest. The constructor inflates the given layout
 * and binds the views before anything else runs. setWorkTiltles supplies parallel name and id
 * lists, and show rebuilds the multi-select spinner from them. The chosen location ids are not
 * kept in the dialog: the spinner listener hands them to CommonUtils, and submit reads them back
 * with CommonUtils.getLocationList. The flag field picks the request: 0 asks for beat statistics,
 * and any other value asks for secondary orders and sales.
 */
package com.velsania.app.beat.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.velsania.app.beat.R;
import com.velsania.app.beat.StringContainer;
import com.velsania.app.beat.activity.SerarchUserActivity;
import com.velsania.app.beat.fragment.UserGettingRequest;
import com.velsania.app.beat.models.UserListDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogUser extends Dialog implements StringContainer {

	CustomFontForText dialogTitle;
	RadioButton rdoBtnDay;
	RadioButton rdoBtnWeek;
	RadioButton rdoBtnMonth;
	RadioGroup filter;
	MultiSpinnerSearch spnLocation;
	Button submit;
	Button cancel;
	public TextView user;
	public ImageView dropdown;
	public ImageView close;
	private Context context;
	public UserListDetails employeeData;
	private UserGettingRequest userGettingRequest;
	/**
	 * 0 sends the beat statistics request with the period filter. 1 also hides the radio group and
	 * retitles the dialog in show.
	 */
	public int flag;
	private ArrayList<String> LocationNameList;
	private ArrayList<Integer> LocationIdList;

	private CustomDialogUser(Context context) {
		super(context);
		this.context = context;

	}

	public CustomDialogUser( int flag, Context context, int layout, UserGettingRequest userGettingRequest) {
		this(context);
		this.flag=flag;
		this.userGettingRequest = userGettingRequest;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView must run before ButterKnife.bind, because binding looks up views in the
		// dialog window. If binding ran first, the first required view would not be found.
		setContentView(layout);
		setCanceledOnTouchOutside(false);
		ButterKnife.bind(this, this);

	}

	/**
	 * The two lists are parallel: item i takes its name from locationNames at i, and its id from
	 * locationIds at i.
	 */
	private void setWorkTitlesAdapter(Context context, ArrayList<Integer> locationIds, ArrayList<String> locationNames) {
		List<KeyPairBoolData> locationItems = new ArrayList<>();
		CommonUtils.removeSharedPreference(context);
		for (int i = 0; i < locationNames.size(); i++) {
			KeyPairBoolData item = new KeyPairBoolData();
			// The spinner item id is the position, not the location id; the selection listener
			// maps back into locationIds by position.
			item.setId(i);
			item.setName(locationNames.get(i));
			item.setSelected(false);
			locationItems.add(item);
		}

		spnLocation.setItems(locationItems, 0, new SpinnerListener() {

			@Override
			public void onItemsSelected(List<KeyPairBoolData> items) {
				CommonUtils.removeSharedPreference(context);
				// Relies on items arriving in the same order as locationItems. Example: names
				// [North, South] with ids [7, 9] and only South selected; the loop reaches i = 1
				// and calls addLocations with "9".
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).isSelected()) {

						CommonUtils.addLocations(context, locationIds.get(i) + "");
					}
				}
            }
		});

		// The limit equals the item count, so every location can be picked, and the toast appears
		// only if that count would be passed.
		spnLocation.setLimit(locationItems.size(), new MultiSpinnerSearch.LimitExceedListener() {
			@Override
			public void onLimitListener(KeyPairBoolData data) {
				Toast.makeText(getContext(),
						"Limit exceed ", Toast.LENGTH_LONG).show();
			}
		});
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.submit:
				String locationList = CommonUtils.getLocationList(context);
				// The checked radio button's tag carries the period value that is sent when flag
				// is 0. String.valueOf turns a null tag into the text "null".
				int id = filter.getCheckedRadioButtonId();
				RadioButton rd = filter.findViewById(id);
				Object tag = rd.getTag();
				int employeeId = 0;
				// Sends 0 when employeeData has no userId; show replaces employeeData with a new
				// object each time the dialog opens.
				if(employeeData.userId != null){
					employeeId = employeeData.userId;
				}
				if (flag == 0){
					userGettingRequest.getBeatStatistics(String.valueOf(tag),  locationList, employeeId);
				}
				else {
					userGettingRequest.getSecondaryOrderAndSales(locationList,employeeId);
				}
				dismiss();
				break;
			case R.id.cancel:
				dismiss();
				break;
			case R.id.user:
				Intent serarchintent = new Intent(userGettingRequest.activity,SerarchUserActivity.class);
				// The search screen is launched through userGettingRequest with request code 1,
				// and the dialog stays open.
				userGettingRequest.startActivityForResult(serarchintent,1);
				break;
		}
	}

    @Override
    public void show() {
        employeeData = new UserListDetails();
        if (flag == 1){
            filter.setVisibility(View.GONE);
            dialogTitle.setText("Secondary Order");
        }

        // Rebuilding the spinner on each show resets every item to unselected.
        if (LocationIdList !=null && LocationNameList !=null){
			setWorkTitlesAdapter(context, LocationIdList, LocationNameList);
		}
        super.show();
    }

    public void setWorkTiltles(Context context, ArrayList<String> locationNames, ArrayList<Integer> locationIds) {
		LocationNameList = locationNames;
		LocationIdList = locationIds;
		// Also replaces the context that submit later uses for CommonUtils.getLocationList.
		this.context = context;
		if (LocationIdList !=null && LocationNameList !=null){
			setWorkTitlesAdapter(context, LocationIdList, LocationNameList);
		}
	}

}
