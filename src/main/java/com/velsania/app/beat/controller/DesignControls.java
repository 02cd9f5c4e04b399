/*
 * Static factories build Android views for one FormModel field at a time: a label wrapped in a
 * TextInputLayout, a red asterisk for required fields tied to that label, short and long text
 * inputs, a number input and a checkbox. getlist_spinner flattens a map's values into a reusable
 * list. Each builder makes the view id from the field id string, adding a fixed offset for its
 * kind; getShorttext appends digits instead. A non-numeric id therefore throws
 * NumberFormatException. The asterisk positions itself by the label's id, so both must be siblings
 * in one RelativeLayout for it to line up.
 */
package com.velsania.app.beat.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.app.beat.models.FormModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DesignControls extends FragmentActivity {
    public static ArrayAdapter<Object> adapter;
    /**
     * One list is reused by every getlist_spinner call; being static, its contents are shared by
     * all callers and replaced on each call.
     */
    private static List<Object> spinnerArray = new ArrayList<>();
    public static final LinkedHashMap<Object, String> pagename_hashmap = new LinkedHashMap<>();

    /**
     * The id comes from appending digits, so id "12" yields 12100000. An id of five or more
     * digits, such as "22000", gives 22000100000, which is beyond int range, so parseInt throws
     * NumberFormatException.
     */
    public static EditText getShorttext(String id, Context context) {

        EditText ev = new EditText(context);
        ev.setHintTextColor(Color.LTGRAY);
        // The view id is the field id with "100000" appended as digits
        ev.setId(Integer.parseInt(id + "100000"));
        ev.setTextColor(Color.BLACK);
        ev.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        ev.setLayoutParams(layoutParams);

        return ev;

    }

    /**
     * Unlike getShorttext, this adds 100000 numerically: field id "12" gives view id 100012, while
     * the tag keeps the plain field id 12.
     */
    public static EditText getLongtext(String id, Context context) {

        EditText ev = new EditText(context);
        ev.setHintTextColor(Color.LTGRAY);
        ev.setTextSize(22);
        ev.setTextColor(Color.BLACK);
        ev.setId(Integer.parseInt(id) + 100000);
        ev.setTag(Integer.parseInt(id));
        ev.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        ev.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        return ev;

    }

    /**
     * The TextView gets fieldId + 170000 as both id and tag (field 5 gives 170005) and is returned
     * inside a TextInputLayout that is already its parent. Callers add the wrapper, since adding
     * the TextView elsewhere would throw IllegalStateException.
     */
    public static TextInputLayout getTextview(FormModel.FIELD formField, Context context) {
        TextView tv = new TextView(context);
        tv.setText(formField.fIELDLBL);
        tv.setId(Integer.parseInt(formField.fIELDID) + 170000);
        tv.setTag(Integer.parseInt(formField.fIELDID) + 170000);
        tv.setTextSize(18);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(0, 10, 0, 0);
        tv.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 0, 10);
        tv.setLayoutParams(layoutParams);
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        textInputLayout.addView(tv, layoutParams);

        return textInputLayout;

    }
    /**
     * This builds a red bold asterisk with id fieldId + 180000, placed by a RelativeLayout LEFT_OF
     * rule against the label id fieldId + 170000. The rule only resolves when the label and the
     * asterisk share one RelativeLayout parent.
     */
    public static TextView requiredtext(FormModel.FIELD formField, Context context) {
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
        // getTextview is called here only to compute the label id; the view it builds is not
        // attached anywhere.
        layoutParams.addRule(RelativeLayout.LEFT_OF, getTextview(formField,context).getId());
        layoutParams.setMargins(0, 0, 20, 0);
        tv.setLayoutParams(layoutParams);
        return tv;
    }
    /**
     * Id and tag are fieldId + 100000, the same offset as getLongtext and getCheckBox, so building
     * more than one of these for a field in one view tree gives views with equal ids.
     */
    public static EditText getEdittext_Number(FormModel.FIELD formField, Context context) {
        EditText ev_Number = new EditText(context);
        ev_Number.setHintTextColor(Color.BLACK);
        ev_Number.setId(Integer.parseInt(formField.fIELDID) + 100000);
        ev_Number.setTag(Integer.parseInt(formField.fIELDID) + 100000);
        ev_Number.setTextSize(22);
        ev_Number.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // An empty style means whole numbers; style "2" allows decimals
        String STYLE="".equals(formField.sTYLE) ? "1" : formField.sTYLE;
        if(STYLE.equals("1")) ev_Number.setInputType(InputType.TYPE_CLASS_NUMBER);
        else if(formField.sTYLE.equals("2")) ev_Number.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        ev_Number.setTextColor(Color.BLACK);
        ev_Number.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return ev_Number;

    }
    public static CheckBox getCheckBox(FormModel.FIELD formField, Context context) {
        CheckBox cb = new CheckBox(context);
        // The leading spaces put a gap between the box and the label text.
        cb.setText("   " + formField.fIELDLBL);
        cb.setPadding(0, 20, 0, 20);
        cb.setClickable(true);
        cb.setTextSize(18);
        cb.setId(Integer.parseInt(formField.fIELDID) + 100000);
        cb.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return cb;
    }
    /**
     * Clears the shared list and refills it with the map's values in the map's key iteration
     * order. Because the same list object is returned each time, a list from an earlier call
     * changes when this runs again. A null value is added as null, and an empty map yields the
     * empty list.
     */
    public static List getlist_spinner(HashMap map){
        spinnerArray.clear();
        for (int i = 0; i < map.size(); i++) {
            Object key=map.keySet().toArray()[i];
            try{
                spinnerArray.add(map.get(key));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return spinnerArray;
    }
}
