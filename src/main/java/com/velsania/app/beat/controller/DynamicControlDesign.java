/*
 * Static factories build Android views for fields of a WarroomDynamicModel form: labels and
 * required markers, text and number inputs, and non-focusable TextViews that stand for date, time
 * and dropdown pickers. It also builds a Spinner wrapped in a TextInputLayout. Each builder turns
 * the field id into a view id by adding a per-kind offset; getShorttext appends digits instead.
 * The picker views also keep the plain field id as their tag. getlist_spinner flattens a map's
 * values into a static list that every call clears and reuses, so calls replace each other's
 * results.
 */
package com.velsania.app.beat.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.WarroomDynamicModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DynamicControlDesign {

    public static ArrayAdapter<Object> adapter;
    /**
     * This list is separate from the one in DesignControls, so the two getlist_spinner methods
     * never overwrite each other's results, but successive calls to this one do.
     */
    private static List<Object> spinnerArray = new ArrayList<>();
    public static final LinkedHashMap<Object, String> pagename_hashmap = new LinkedHashMap<>();

    /**
     * The id scheme matches DesignControls.getTextview, with fieldId + 170000 for both id and tag.
     * This label is full width and not focusable, so tapping it does not take input focus.
     */
    public static TextInputLayout getTextview(WarroomDynamicModel.FIELD formField, Context context) {
        TextView tv = new TextView(context);
        tv.setText(formField.fIELDLABEL);
        tv.setId(Integer.parseInt(formField.fIELDID) + 170000);
        tv.setTag(Integer.parseInt(formField.fIELDID) + 170000);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(10, 20, 0, 5);
        tv.setFocusable(false);
        tv.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        textInputLayout.addView(tv, layoutParams);
        return textInputLayout;
    }

    /**
     * This takes raw text and a field id instead of a model field. It uses the same 170000 offset
     * as getTextview, so building both for one field id gives two views with the same id.
     */
    public static TextInputLayout getTextviewWatchStatus(String fieldId, String statusWatchItem, Context context) {
        TextView tv = new TextView(context);
        tv.setText(statusWatchItem);
        tv.setId(Integer.parseInt(fieldId) + 170000);
        tv.setTag(Integer.parseInt(fieldId) + 170000);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(10, 20, 0, 5);
        tv.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        textInputLayout.addView(tv, layoutParams);
        return textInputLayout;
    }

    /**
     * This is a date field shown as a non-focusable TextView with a calendar icon on the left and
     * a DD-MM-YYYY hint. Its id is fieldId + 1000000 (field 7 gives 1000007), and the tag keeps
     * the plain field id so the field can be read back from the view.
     */
    public static TextView getCalenderImageTextView(String fieldID, Context context) {
        TextView textView = new TextView(context);
        textView.setHintTextColor(Color.LTGRAY);
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calender, 0, 0, 0);
        textView.setCompoundDrawablePadding(12);
        textView.setHint("DD-MM-YYYY");
        textView.setPadding(15, 13, 0, 13);
        textView.setId(Integer.parseInt(fieldID) + 1000000);
        textView.setTag(Integer.parseInt(fieldID));
        textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textView.setFocusable(false);
        return textView;
    }

    /**
     * This is the time counterpart of the calendar view: a clock icon, an HH:MM hint, id fieldId +
     * 120000 (field 7 gives 120007) and the plain field id as tag.
     */
    public static TextView getClockImageTextView(String fieldID, Context context) {
        TextView textView = new TextView(context);
        textView.setHintTextColor(Color.LTGRAY);
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.clock, 0, 0, 0);
        textView.setCompoundDrawablePadding(12);
        textView.setHint("HH:MM");
        textView.setPadding(15, 13, 0, 13);
        textView.setId(Integer.parseInt(fieldID) + 120000);
        textView.setTag(Integer.parseInt(fieldID));
        textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textView.setFocusable(false);
        return textView;
    }

    /**
     * The arrow icon sits on the right, so the right padding is 25 px where the other pickers use
     * 0. The id is fieldId + 140000. Offsets 120000 and 140000 keep clock and dropdown ids apart
     * only while field ids stay below 20000: the clock for field 20007 and the dropdown for field
     * 7 both get 140007.
     */
    public static TextView getDropdownTextView(String fieldID, Context context) {
        TextView textView = new TextView(context);
        textView.setHintTextColor(Color.LTGRAY);
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown, 0);
        textView.setHint("Please Select");
        textView.setPadding(15, 13, 25, 13);
        textView.setId(Integer.parseInt(fieldID) + 140000);
        textView.setTag(Integer.parseInt(fieldID));
        textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setFocusable(false);
        textView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return textView;
    }

    /**
     * This returns a plain TextView styled like the picker views, not an editable field. Id "3"
     * becomes 3100000, and ids of five or more digits overflow int and make parseInt throw
     * NumberFormatException.
     */
    public static TextView getShorttext(String id, Context context) {

        TextView ev = new TextView(context);
        ev.setHintTextColor(Color.LTGRAY);
        ev.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        ev.setPadding(15, 13, 0, 13);
        // The view id is the field id with "100000" appended as digits
        ev.setId(Integer.parseInt(id + "100000"));
        ev.setTextColor(Color.GRAY);
        ev.setTextSize(14);
        ev.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        ev.setLayoutParams(layoutParams);
        return ev;

    }

    /**
     * This is an EditText styled like the picker views but with a DD-MM-YYYY hint. Its id adds
     * 100000 numerically (field 3 gives 100003), unlike getShorttext's appended digits, and the
     * tag holds the plain field id.
     */
    public static EditText getLongtext(String id, Context context) {

        EditText ev = new EditText(context);
        ev.setHintTextColor(Color.LTGRAY);
        ev.setTextSize(12);
        ev.setTextColor(Color.BLACK);
        ev.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        ev.setHint("DD-MM-YYYY");
        ev.setId(Integer.parseInt(id) + 100000);
        ev.setTag(Integer.parseInt(id));
        ev.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        ev.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return ev;

    }

    /**
     * The asterisk id is fieldId + 180000, positioned LEFT_OF the label id fieldId + 170000 read
     * from a getTextview result that is never attached. The rule only applies when both views
     * share one RelativeLayout parent.
     */
    public static TextView requiredtext(WarroomDynamicModel.FIELD formField, Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));
        tv.setText("*");
        tv.setTextSize(20);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.RED);
        tv.setPadding(0, 0, 0, 0);
        tv.setId(Integer.parseInt(formField.fIELDID) + 180000);
        tv.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, getTextview(formField, context).getId());
        layoutParams.setMargins(0, 0, 20, 0);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    public static EditText getEdittext_Number(WarroomDynamicModel.FIELD formField, Context context) {
        EditText ev_Number = new EditText(context);
        // Numeric entry uses offset 1500000 for both id and tag (field 7 gives 1500007), apart
        // from the 100000 used by getLongtext and the spinner.
        ev_Number.setId(Integer.parseInt(formField.fIELDID) + 1500000);
        ev_Number.setTag(Integer.parseInt(formField.fIELDID) + 1500000);
        ev_Number.setTextSize(14);
        ev_Number.setHintTextColor(Color.LTGRAY);
        ev_Number.setHint("Please Enter");
        ev_Number.setTextColor(Color.GRAY);
        ev_Number.setBackground(context.getResources().getDrawable(R.drawable.date_picker_calendar_selector));
        ev_Number.setPadding(15, 13, 0, 13);
        // The view is created non-focusable, so it cannot take typed input until focus is enabled
        // again.
        ev_Number.setFocusable(false);
        // mCursorDrawableRes is a private framework field. If it is absent on the running Android
        // version, the exception is caught and printed and the default cursor stays.
        try {
            // Swap in the app's cursor drawable through the hidden TextView field
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(ev_Number, R.drawable.cursor);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ev_Number.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        ev_Number.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return ev_Number;
    }

    public static List getlist_spinner(HashMap map) {
        spinnerArray.clear();
        for (int i = 0; i < map.size(); i++) {
            Object key = map.keySet().toArray()[i];
            try {
                spinnerArray.add(map.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return spinnerArray;
    }

    /**
     * This wraps a Spinner with id fieldId + 100000 in a TextInputLayout, with 40 px top and
     * bottom margins taken from params_long. The Spinner has no adapter, so it shows no items
     * until one is set, for example from getlist_spinner's values.
     */
    public static TextInputLayout getdropdown(String id, Context context) {
        LinearLayout.LayoutParams params_long = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params_long.setMargins(0, 40, 0, 40);
        Spinner sp = new Spinner(context);
        sp.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LayoutParams.MATCH_PARENT,
                18));
        sp.setId(Integer.parseInt(id) + 100000);
        sp.setLayoutParams(params_long);
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        textInputLayout.addView(sp, params_long);

        return textInputLayout;
    }
}
