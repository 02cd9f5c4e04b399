/*
 * Builds one page of a dynamic form at runtime. newInstance stores a page and a context.
 * onCreateView inflates a fixed layout, binds the page-name label and the field container, then
 * walks the page's fields in order and appends one row per field, chosen by its type code, with
 * DesignControls creating the labels, inputs and checkboxes. The page and context also live in
 * static fields shared by all instances, so a fragment with no page of its own renders whatever
 * page was stored last. onDestroyView clears the shared context but leaves the shared page.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.controller.DesignControls;
import com.velsania.app.beat.models.FormModel;

import io.fabric.sdk.android.Fabric;

public class FormsDesignFragment extends Fragment {

    /**
     * Root of the inflated layout; it is handed to ButterKnife and returned from onCreateView.
     */
    View view;

    /**
     * Set by the generated binding during onCreateView, and null before that and after unbind.
     */
    TextView txtPageName;

    /**
     * Container that receives every generated field row, appended in the order of the page's
     * fields.
     */
    LinearLayout formFragmentLayout;

    /**
     * These are static, so every instance shares them. onCreateView first sets formModel to this
     * fragment's own page, when it has one. The context is reset to the inflater's in
     * onCreateView and cleared in onDestroyView.
     */
    static FormModel.PAGE formModel;

    /** The page newInstance gave this fragment. */
    private FormModel.PAGE page;

    static Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = inflater.getContext();
        // Only a page given through newInstance replaces the shared one, so this fragment shows
        // its own page even if another instance was created later.
        if (page != null)
            formModel = page;
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.form_fragment_layout, container, false);
        // Binding must happen before the lines below, which read txtPageName and
        // formFragmentLayout.
        ButterKnife.bind(this, view);
        // This runs on every view creation, not once per process.
        Fabric.with(getActivity(), new Crashlytics());

        // Reads the static page, so this throws if no page has been stored by newInstance or an
        // earlier view creation.
        txtPageName.setText(formModel.pAGENAME);

        if (formModel.fIELDS.size() > 0){
            for (int i = 0; i< formModel.fIELDS.size(); i++) {
                // Type codes are compared as strings, and only 1, 2, 4, 6 and 8 produce anything.
                // Any other code adds nothing, and a null code throws, as a switch on a null
                // String does.
                switch (formModel.fIELDS.get(i).cNTTYPID) {
                    //Short text
                    case "1":

                        // Controls are built with the static context, set from the inflater's.
                        LinearLayout shortTextLayout = new LinearLayout(context);
                        RelativeLayout.LayoutParams layoutParams =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        shortTextLayout.setLayoutParams(layoutParams);
                        shortTextLayout.setOrientation(LinearLayout.VERTICAL);
                        // Row ids are offsets from the numeric field id: field id 12 gives row
                        // 800012 and label 900012, which keeps the two distinct. A non-numeric
                        // field id throws NumberFormatException. Unlike the other input rows, this
                        // row gets no tag.
                        shortTextLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);


                        // rEQUIRED 0 gives a plain label, and 1 puts the required marker from
                        // requiredtext before the label in the same RelativeLayout. Any other
                        // value adds neither label nor input to the row.
                        if (Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==0)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i),context));
                            shortTextLayout.addView(lblLayout);
                            // The input is added after the label, so it sits below it in the
                            // vertical row.
                            shortTextLayout.addView(DesignControls.getShorttext(formModel.fIELDS.get(i).fIELDID, context));
                        }
                        else if (Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==1)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.addView(DesignControls.requiredtext(formModel.fIELDS.get(i),context));
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i),context));
                            shortTextLayout.addView(lblLayout);
                            shortTextLayout.addView(DesignControls.getShorttext(formModel.fIELDS.get(i).fIELDID, context));
                        }

                        // rEADONLY 0 enables the input and 1 disables it; any other value leaves
                        // its default state.
                        if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 0)
                        {
                            // getShorttext is called again only to read an id. The lookup finds
                            // the input added above only if that method gives the same id for the
                            // same field id; otherwise findViewById returns null and setEnabled
                            // throws.
                            EditText shorttext = shortTextLayout.findViewById(DesignControls.getShorttext(formModel.fIELDS.get(i).fIELDID,context).getId());
                            shorttext.setEnabled(true);
                        }
                        else if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 1)
                        {
                            EditText shorttext = shortTextLayout.findViewById(DesignControls.getShorttext(formModel.fIELDS.get(i).fIELDID,context).getId());
                            shorttext.setEnabled(false);
                        }
                        // The row is appended even when neither required branch ran, which leaves
                        // it empty.
                        formFragmentLayout.addView(shortTextLayout);
                        break;

                    // long text
                    case "2":

                        // Long text follows the short-text pattern, except that the row and its
                        // label are also tagged with their ids.
                        LinearLayout longTextLayout = new LinearLayout(context);
                        RelativeLayout.LayoutParams longTextParams =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        longTextLayout.setLayoutParams(longTextParams);
                        longTextLayout.setOrientation(LinearLayout.VERTICAL);
                        longTextLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);
                        longTextLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);

                        if (Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==0)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i),context));
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            longTextLayout.addView(lblLayout);
                            longTextLayout.addView(DesignControls.getLongtext(formModel.fIELDS.get(i).fIELDID, context));
                        }
                        else if (Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==1)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.addView(DesignControls.requiredtext(formModel.fIELDS.get(i),context));
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i),context));
                            longTextLayout.addView(lblLayout);
                            longTextLayout.addView(DesignControls.getLongtext(formModel.fIELDS.get(i).fIELDID, context));
                        }

                        if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 0)
                        {
                            // Same id lookup as for short text, here relying on getLongtext
                            // returning the same id for the same field id.
                            EditText longtext = longTextLayout.findViewById(DesignControls.getLongtext(formModel.fIELDS.get(i).fIELDID,context).getId());
                            longtext.setEnabled(true);
                        }
                        else if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 1)
                        {
                            EditText longtext = longTextLayout.findViewById(DesignControls.getLongtext(formModel.fIELDS.get(i).fIELDID,context).getId());
                            longtext.setEnabled(false);
                        }
                        formFragmentLayout.addView(longTextLayout);
                        break;

                    // Code 4 is a number input built by getEdittext_Number, which takes the whole
                    // field rather than only its id.
                    case "4":
                        LinearLayout numberLayout = new LinearLayout(context);
                        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        numberLayout.setLayoutParams(numberParams);

                        numberLayout.setOrientation(LinearLayout.VERTICAL);
                        numberLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);
                        numberLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);

                        if (Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==0)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams = new RelativeLayout.LayoutParams
                                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i), context));
                            numberLayout.addView(lblLayout);
                            numberLayout.addView(DesignControls.getEdittext_Number(formModel.fIELDS.get(i), context));
                        }
                        else if(Integer.parseInt(formModel.fIELDS.get(i).rEQUIRED)==1)
                        {
                            RelativeLayout lblLayout = new RelativeLayout(context);
                            RelativeLayout.LayoutParams lblLayoutParams = new RelativeLayout.LayoutParams
                                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lblLayout.setLayoutParams(lblLayoutParams);
                            lblLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+900000);
                            lblLayout.addView(DesignControls.requiredtext(formModel.fIELDS.get(i), context));
                            lblLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i), context));
                            numberLayout.addView(lblLayout);
                            numberLayout.addView(DesignControls.getEdittext_Number(formModel.fIELDS.get(i), context));
                        }

                        if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 0)
                        {
                            // The lookup again depends on a second getEdittext_Number call giving
                            // an input with the same id as the one added above.
                            EditText no = numberLayout.findViewById(DesignControls.getEdittext_Number(formModel.fIELDS.get(i),context).getId());
                            no.setEnabled(true);
                        }
                        else if (Integer.parseInt(formModel.fIELDS.get(i).rEADONLY) == 1)
                        {
                            EditText no = numberLayout.findViewById(DesignControls.getEdittext_Number(formModel.fIELDS.get(i),context).getId());
                            no.setEnabled(false);
                        }
                        formFragmentLayout.addView(numberLayout);
                        break;

                    // Code 6 is a label only; rEQUIRED and rEADONLY are not read, so there is no
                    // input and no required marker.
                    case "6":

                        LinearLayout textLayout = new LinearLayout(context);
                        RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams
                                                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        textLayout.setLayoutParams(textLayoutParams);
                        textLayout.setOrientation(LinearLayout.VERTICAL);
                        textLayout.setId(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);
                        textLayout.setTag(Integer.parseInt(formModel.fIELDS.get(i).fIELDID)+800000);
                        textLayout.addView(DesignControls.getTextview(formModel.fIELDS.get(i), context));
                        formFragmentLayout.addView(textLayout);

                        break;

                    // Code 8 adds the checkbox straight into the form, with no wrapper row, id
                    // offset, label, or required and read-only handling here.
                    case "8":
                        formFragmentLayout.addView(DesignControls.getCheckBox(formModel.fIELDS.get(i), context));
                        break;
                }
            }

        }
        // Returns the inflated root, which now holds one child for each recognised field.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared context when any instance's view is destroyed; the next onCreateView
        // sets it again from its inflater. The shared page is left as it is.
        context = null;
    }

    /**
     * Creates a fragment with an empty arguments bundle. The fragment keeps its own page; the
     * static fields hold the latest call's page and context.
     */
    public static FormsDesignFragment newInstance(Context mContext, FormModel.PAGE model) {
        // Uses the no-argument constructor. page is a plain field, not kept in the arguments, so a
        // fragment the system recreates from its class has page null and falls back to the static
        // formModel.
        FormsDesignFragment designFragment = new FormsDesignFragment();
        designFragment.page = model;
        formModel = model;
        context = mContext;
        return designFragment;
    }
}
