/*
 * Shows a list of task rows in a RecyclerView and narrows that list with a text constraint made of
 * up to five "/"-separated parts. The adapter holds two list references: the full source list,
 * which filtering always reads, and the displayed list, which binding and counting read and which
 * filtering replaces. Each bound row has three tap targets that share a one-second debounce: the
 * row opens the details screen after saving its ids to the "Info" preferences, the phone icon
 * dials after the call permission is granted, and the map icon opens a maps URL for the row's
 * coordinates. Filter state is kept in fields between calls, so the parts of one constraint decide
 * how the next rows are matched.
 */
package com.velsania.app.beat.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.models.WarRoomModel;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * Callers must pass a Context that is an Activity, because the phone-icon handler casts it to one
 * when it asks for the call permission.
 */
public class WarRoomListAdapter extends RecyclerView.Adapter<WarRoomListAdapter.ViewHolder> implements Filterable {
    private static final String TAG = "WarRoomListAdapter";
    /**
     * Full source list; the filter always reads from it, and an empty constraint restores it as
     * the displayed list.
     */
    ArrayList<WarRoomModel> arrayList;
    /**
     * Displayed list; it starts as the same reference as the source list and is then replaced by
     * each filter result.
     */
    ArrayList<WarRoomModel> arrayLists;
    Context context;
    /**
     * Passed with the permission request so the hosting activity's result callback can tell this
     * request from others.
     */
    private final static int CALL_PHONE_REQUEST_CODE = 101;
    /**
     * Matching mode chosen by performFiltering and kept between calls.
     */
    int filterMode = 0;
    /**
     * Shared by all three click handlers on every row, so a tap anywhere in the list blocks any
     * other tap within the next 1000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Filter parts kept between calls; a constraint with fewer parts leaves the parts it lacks at
     * the values an earlier call set.
     */
    String location, taskType, filterCode,distributor,dayOfCalling;

    /**
     * Stores the same list as both source and displayed list, so no filter is in effect until one
     * is published.
     */
    public WarRoomListAdapter(Context context, ArrayList<WarRoomModel> warRoomList) {
        this.arrayList = warRoomList;
        this.arrayLists = warRoomList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        // The parent is passed with attachToRoot false, so the layout's params fit the
        // RecyclerView while the RecyclerView itself attaches the row.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_warroom_adapter, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Binds the displayed row at this position; the list must be non-null here, because
     * getItemCount returns 0 for a null list and then this is never called.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // iNVCDATE must be "dd MMM yyyy" using the device locale's month abbreviations.
        holder.tvNumDays.setText(CommonUtils.daysSince(arrayLists.get(position).iNVCDATE));

        // The phone icon is always shown; an empty number is handled at tap time with a toast.
        holder.mobileImgForList.setVisibility(View.VISIBLE);
        holder.mobileno.setText(arrayLists.get(position).mobileNo);
        holder.tvMarketPlace.setText(arrayLists.get(position).mARKETCITY);

        // A row without fORUSER falls to the final else, which blanks the name and clears the
        // badge text and background.
        if (arrayLists.get(position).fORUSER != null) {
            holder.txtRetrailer.setText(arrayLists.get(position).fORUSER);

            // The split needs two tokens, so the value must contain a "|" with text on each side;
            // "Asha|98" gives the tokens "Asha" and "98".
            String value = arrayLists.get(position).fORUSER;   // firstName|number
            StringTokenizer st = new StringTokenizer(value, "|");
            String firstName = st.nextToken();
            String number = st.nextToken();

            String trimmedFirstName = firstName.trim();
            String firstLetter = (trimmedFirstName.substring(0, 1)).toUpperCase();
            // The badge shows the priority code, not a letter of the name.
            holder.initialChar.setText(arrayLists.get(position).priorityCode);
            // A fresh oval each bind keeps recycled rows from sharing a drawable; codes that match
            // no case keep this oval with no fill color set.
            GradientDrawable back = new GradientDrawable();
            back.setShape(GradientDrawable.OVAL);
            back.setSize(60, 60);
            holder.initialChar.setBackground(back);
            if (arrayLists.get(position).priorityCode != null) {

                // Each group of codes maps to one badge color; the groups mix "P" codes with bare
                // digits and the empty string, so "P1" and "6" share a color, and so do "" and
                // "1".
                switch (arrayLists.get(position).priorityCode) {
                    case "P0":
                    case "P5":
                    case "P11":
                    case "P17":
                        back.setColor(Color.parseColor("#E57373"));
                        holder.initialChar.setBackground(back);
                        break;
                    case "P1":
                    case "P6":
                    case "P12":
                    case "P18":
                    case "6":
                        back.setColor(Color.parseColor("#AFB42B"));
                        holder.initialChar.setBackground(back);
                        break;
                    case "P2":
                    case "P7":
                    case "P13":
                    case "P14":
                        back.setColor(Color.parseColor("#9CCC65"));
                        holder.initialChar.setBackground(back);
                        break;
                    case "P3":
                    case "P8":
                    case "P15":
                    case "P20":
                    case "2":
                    case "3":
                    case "4":
                        back.setColor(Color.parseColor("#B39DDB"));
                        holder.initialChar.setBackground(back);
                        break;
                    case "P4":
                    case "P9":
                    case "P16":
                    case "P21":
                    case "P25":
                        back.setColor(Color.parseColor("#A5D6A7"));
                        holder.initialChar.setBackground(back);
                        break;

                    case "P19":
                    case "":
                    case "P22":
                    case "P23":
                    case "1":
                        back.setColor(Color.parseColor("#80CBC4"));
                        holder.initialChar.setBackground(back);
                        break;
                    case "P24":
                    case "P10":
                    case "7":
                    case "8":
                    case "9":
                        back.setColor(Color.parseColor("#4DD0E1"));
                        holder.initialChar.setBackground(back);
                        break;
                }
            } else {
                // A row with fORUSER but a null priority code still has its name overwritten with
                // a blank here.
                holder.txtRetrailer.setText(" ");
            }
        } else {
            holder.txtRetrailer.setText(" ");
            holder.initialChar.setText("");
            holder.initialChar.setBackground(null);
        }

        // Null and "" both hide the address line with GONE, so it takes no space and the row
        // shrinks.
        if ((arrayLists.get(position).aDDRESS != null) && !(Objects.equals(arrayLists.get(position).aDDRESS, ""))) {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(arrayLists.get(position).aDDRESS);
        } else {
            holder.tvAddress.setVisibility(View.GONE);
        }

        // A listener is attached on every bind, replacing the one from the row's earlier binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce example: a tap at 5000 ms sets the time; a tap at 5600 ms gives 600 <
                // 1000 and is ignored, and a tap at 6100 ms gives 1100 and goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The intent carries no extras; the row's ids reach the next screen only through
                // these "Info" preference keys, written with apply, which updates the in-memory
                // values at once and writes to disk in the background.
                SharedPreferences.Editor editor = context.getSharedPreferences("Info", Context.MODE_PRIVATE).edit();
                // These two keys read the holder's current adapter position, while the slid and
                // ref keys below read the position captured when the row was bound.
                editor.putString("WARTASKID", arrayLists.get(holder.getAdapterPosition()).wartaskId);
                editor.putString("FORUSERID", arrayLists.get(holder.getAdapterPosition()).forUserId);
                // Marks the details screen as opened from this assigned-to list.
                editor.putString("Flag","AssignedTo");
                editor.putString("RETAILER_SLID",arrayLists.get(position).sLID);
                editor.putString("REF_WARTASKID", arrayLists.get(position).ref_wartaskid);
                editor.apply();

                Intent intent = new Intent(context, WarRoomDetailsActivity.class);
                context.startActivity(intent);
            }
        });

        holder.mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without the permission, this tap only asks for it and dials nothing; the user
                // has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);

                } else {
                    // The number is read back from the row's TextView, so it is the text shown,
                    // which came from mobileNo at bind time.
                    if (!TextUtils.isEmpty(holder.mobileno.getText().toString())){
                        // ACTION_DIAL opens the dialer with the number filled in and leaves the
                        // call to the user.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:" + holder.mobileno.getText().toString()));
                        context.startActivity(i);
                    }else {
                        Toast.makeText(context,"Sorry Mobile No Not Available",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holder.mapImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Latitude and longitude are joined as "lat,lng" in the q parameter; for 18.5 and
                // 73.8 the URL ends "q=18.5,73.8". Null coordinates appear as the text "null".
                String uri = "http://maps.google.com/maps?q=" + arrayLists.get(position).latitude + "," + arrayLists.get(position).longitude;

                // ACTION_VIEW on this URL lets the system choose a maps app or a browser to open
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty displayed list both count as 0 rows.
        if (arrayLists != null && arrayLists.size() > 0) {
            return arrayLists.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so the filter fields are written off the main thread
        // and only the list swap happens on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Constraint layout is "location/taskType/code/distributor/dayOfCalling", with "$"
                // for a part that is not set, or a single search term.
                String charString = constraint.toString();
                Log.e(TAG, "filter: " + charString);

                ArrayList<WarRoomModel> resultList;
                // An empty constraint returns the source list itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = arrayList;
                } else {
                    // String.split drops trailing empty parts, so "north/" gives one part and "/"
                    // gives none, while "/repair" keeps its leading empty part and gives two.
                    String[] filterParts = charString.split("/");
                    Log.e(TAG, "performFiltering: tempstring: " +filterParts);

                    // filterMode picks the matching mode used below. 0 matches one term against several
                    // fields, 2 needs both city and task type, and 1 applies the per-field "$"
                    // rules.
                    if (filterParts.length==5){
                        // Five parts: all five filter fields are set and the per-field rules
                        // apply.
                        location = filterParts[0];
                        taskType = filterParts[1];
                        filterCode = filterParts[2];
                        distributor = filterParts[3];
                        dayOfCalling = filterParts[4];
                        filterMode = 1;
                    }else if (filterParts.length==4){
                        // Four parts: dayOfCalling is not set here and keeps its earlier value.
                        location = filterParts[0];
                        taskType = filterParts[1];
                        filterCode = filterParts[2];
                        distributor = filterParts[3];
                        filterMode = 1;
                    }else if (filterParts.length == 3){
                        // Three parts: distributor and dayOfCalling keep their earlier values.
                        location = filterParts[0];
                        taskType = filterParts[1];
                        filterCode = filterParts[2];
                        filterMode = 1;
                    }else if (filterParts.length == 2) {
                        // Two parts: both non-empty means city and task must both match; one empty
                        // part makes the other a single search term.
                        location = filterParts[0];
                        taskType = filterParts[1];
                        if (!location.isEmpty() && !taskType.isEmpty()) {
                            filterMode = 2;
                        } else if (taskType.isEmpty() && !location.isEmpty()) {
                            charString = location;
                            filterMode = 0;
                        } else if (!taskType.isEmpty() && location.isEmpty()) {
                            charString = taskType;
                            filterMode = 0;
                        }
                    } else if (filterParts.length == 1) {
                        // One part is used as a plain search term, as in "north".
                        location = filterParts[0];
                        charString = location;
                        filterMode = 0;
                    }else {
                        // Reached with zero parts, as for "/" or "//", or with more than five;
                        // zero parts gives an empty term, which every non-null city contains, so
                        // every such row passes, while six or more parts search for the first part
                        // alone.
                        taskType = filterParts.length > 0 ? filterParts[0] : "";
                        charString = taskType;
                        filterMode = 0;
                    }
                    Log.e(TAG, "performFiltering: temp: "+filterMode );
                    ArrayList<WarRoomModel> filteredList = new ArrayList<>();
                    // Always scans the source list, so each constraint narrows from all rows, not
                    // from the current result.
                    for (WarRoomModel data : arrayList) {

                        if (filterMode == 0) {

                            // The checks form a chain: city is tried first; the task type is tried
                            // only when the city misses, and the priority code only when the task
                            // type is empty. Term "p2" keeps a row with task "Repair" only if its
                            // city contains "p2", because a non-empty task type blocks the code
                            // check.
                            if (data.mARKETCITY.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(data);
                            } else if (!TextUtils.isEmpty(data.taskType)) {
                                if (data.taskType.toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(data);
                                }
                            } else if (!TextUtils.isEmpty(data.priorityCode)) {
                                // The code must equal the term ignoring case; the city and task
                                // checks only need it to be contained.
                                if (data.priorityCode.toLowerCase().equals(charString.toLowerCase())) {
                                    filteredList.add(data);
                                }
                            }
                        }else if (filterMode==2){
                            Log.e(TAG, "performFiltering: temp =====2");
                            // Both substrings must match; for "north/repair" a row from
                            // "Northfield" with task "Repairs" is kept.
                            if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) &&
                                    data.taskType.toLowerCase().contains(taskType.toLowerCase())) {
                                filteredList.add(data);
                            }
                        }else if (filterMode==1){
                            // "$" marks a filter part that is not set
                            if (context.getPackageName().equals("com.velsania.beat.paragwarroom")) {
                                // This chain handles the cases where location is set and
                                // dayOfCalling is not, with the other parts set in order: task,
                                // then code, then distributor.
                                if (!location.equals("$") && taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (!location.equals("$") && !taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.taskType.toLowerCase().contains(taskType.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (!location.equals("$") && !taskType.equals("$") && !filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    // The priority code needs an exact match ignoring case, while
                                    // city, task and distributor only need to be contained.
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (!location.equals("$") && !taskType.equals("$") && !filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }

                                // This chain is a separate if, so it is tested after the one above
                                // for every row; most of its branches handle an unset location,
                                // and a few handle a set location with gaps in the other parts.
                                if (location.equals("$") && !taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.taskType.toLowerCase().contains(taskType.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (location.equals("$") && !taskType.equals("$") && !filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (location.equals("$") && !taskType.equals("$") && !filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (location.equals("$") && !taskType.equals("$") && !filterCode.equals("$") && !distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (location.equals("$") && taskType.equals("$") && !filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.priorityCode.toLowerCase().equals(filterCode.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                } else if (location.equals("$") && taskType.equals("$") && !filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (location.equals("$") && taskType.equals("$") && !filterCode.equals("$") && !distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (location.equals("$") && taskType.equals("$") && filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    // Branches that match the distributor first need it non-empty
                                    // in both the row and the filter; rows without a distributor
                                    // are left out.
                                    if (!TextUtils.isEmpty(data.distributor) && !TextUtils.isEmpty(distributor)) {
                                        if (data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                            filteredList.add(data);
                                        }
                                    }
                                }else if (location.equals("$") && taskType.equals("$") && filterCode.equals("$") && !distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (!TextUtils.isEmpty(data.distributor) && !TextUtils.isEmpty(distributor)) {
                                        if (data.distributor.toLowerCase().contains(distributor.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                            filteredList.add(data);
                                        }
                                    }
                                }else if (location.equals("$") && taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    // Day set alone: "$/$/$/$/mon" keeps rows whose dayOfCalling
                                    // contains "mon".
                                    if (data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (!location.equals("$") && taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (!location.equals("$") && taskType.equals("$") && filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (!TextUtils.isEmpty(data.distributor) && !TextUtils.isEmpty(distributor)) {
                                        if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                            filteredList.add(data);
                                        }
                                    }
                                }else if (!location.equals("$") && taskType.equals("$") && !filterCode.equals("$") && distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (location.equals("$") && !taskType.equals("$") && filterCode.equals("$") && distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else if (location.equals("$") && !taskType.equals("$") && filterCode.equals("$") && !distributor.equals("$") && dayOfCalling.equals("$")) {
                                    if (!TextUtils.isEmpty(data.distributor) && !TextUtils.isEmpty(distributor)) {
                                        if (data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.distributor.toLowerCase().contains(distributor.toLowerCase())) {
                                            filteredList.add(data);
                                        }
                                    }
                                }else if (location.equals("$") && taskType.equals("$") && !filterCode.equals("$") && distributor.equals("$") && !dayOfCalling.equals("$")) {
                                    if (data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                        filteredList.add(data);
                                    }
                                }else {
                                    if (!TextUtils.isEmpty(data.distributor) && !TextUtils.isEmpty(distributor)) {
                                        if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) 
                                                && data.taskType.toLowerCase().contains(taskType.toLowerCase()) 
                                                && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase()) 
                                                && data.distributor.toLowerCase().contains(distributor.toLowerCase()) 
                                                && data.dayOfCalling.toLowerCase().contains(dayOfCalling.toLowerCase())) {
                                            filteredList.add(data);
                                        }
                                    }
                                }
                            }else {
                                // Other packages match city and task by substring and the code
                                // exactly, whatever the distributor and day parts hold.
                                if (data.mARKETCITY.toLowerCase().contains(location.toLowerCase()) && data.taskType.toLowerCase().contains(taskType.toLowerCase()) && data.priorityCode.toLowerCase().equals(filterCode.toLowerCase())) {
                                    filteredList.add(data);
                                }
                            }
                        }
                    }
                    Log.e(TAG, "Before: filter list size" + filteredList.size());
                    resultList = filteredList;
                }

                // The list goes into values and count is left unset; publishResults reads only
                // values.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the displayed list for the result and redraws every row, since
                // notifyDataSetChanged gives no per-item changes.
                arrayLists = (ArrayList<WarRoomModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row's views, looked up once when the row is created, so binding does no view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtRetrailer,tvAddress, tvNumDays, tvMarketPlace;
        public TextView initialChar, mobileno;
        public ImageView mapImg, mobileImgForList;
        LinearLayout tasklayout,linearLayoutFilterCode;
        /**
         * The IDs must exist in layout_warroom_adapter; a missing ID leaves its field null and
         * fails when that view is bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvNumDays = (TextView) itemView.findViewById(R.id.tvNumDays);
            txtRetrailer = (TextView) itemView.findViewById(R.id.txtRetrailer);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            mobileno = (TextView) itemView.findViewById(R.id.mobileno);
            mapImg = (ImageView) itemView.findViewById(R.id.mapImg);
            tvMarketPlace = (TextView) itemView.findViewById(R.id.tvMarketPlace);
            initialChar = (TextView) itemView.findViewById(R.id.initialChar);
            mobileImgForList = (ImageView) itemView.findViewById(R.id.mobileImgForList);
            tasklayout= itemView.findViewById(R.id.tasklayout);
            linearLayoutFilterCode = itemView.findViewById(R.id.linearLayoutFilterCode);
        }
    }

}
