/*
 * Shows HTML passed in the arguments in a JavaScript-enabled WebView inside
 * WarRoomDetailsActivity. While its view exists, it sets the activity's action bar colour, up
 * indicator and title to levelName. onDestroyView puts back a title built from the activity's flag
 * and roomItemsDetails. onResume gives the root view focus and pops the fragment back stack when
 * the back key is released.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;

import java.util.StringTokenizer;

/**
 * A simple {@link Fragment} subclass.
 */
public class RetailerHistoryFragment extends Fragment {
    private Context mContext;
    WebView webView;
    String warTaskId;
    String forUserId;
    private View mView;
    WarRoomDetailsActivity warRoomDetailsActivity;
    String INVNO;

    public RetailerHistoryFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_retailer_history, container, false);
        // Both values come from the arguments bundle, so the fragment must be created with
        // arguments holding "htmlData" and "levelName"; without a bundle, getArguments() returns
        // null and this line throws.
        String strHtmlContent = getArguments().getString("htmlData");
        String levelName = getArguments().getString("levelName");
        webView=(WebView)view.findViewById(R.id.retailerWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("", strHtmlContent, "text/html", "UTF-8", "");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load inside this WebView instead of an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // The cast requires the host to be WarRoomDetailsActivity; the reference is kept for
        // onDestroyView.
        warRoomDetailsActivity = (WarRoomDetailsActivity) getActivity();
        ActionBar actionBar=warRoomDetailsActivity.getSupportActionBar();

        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.velsania));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        warRoomDetailsActivity.txtActionBarTitle.setText(levelName);
        Typeface.createFromAsset(getActivity().getAssets(), "font/seguisb_0.ttf");
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

            // The title depends on flag. For "AssignedTo" and "close", it shows the full iNVCNUMB
            // when rEFWARTASKID is "0", and otherwise the text before the first "(" followed by "
            // E". "Watch" always shows the full number, and any other flag leaves levelName as the
            // title. For example, iNVCNUMB "INV7(2)" with a non-zero task id gives "Assigned
            // (INV7) E".
            if(warRoomDetailsActivity.flag.equals("AssignedTo") ) {

                if(warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")){

                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned " + "("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB +")");
                }else {
                    // nextToken returns the text up to the first "(", skipping any leading ones;
                    // it throws NoSuchElementException when the number is empty or made only of
                    // "(".
                    StringTokenizer st=new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB,"(");
                    INVNO = st.nextToken();
                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned " + "("+INVNO +") E");
                }

            }
            else if(warRoomDetailsActivity.flag.equals("Watch")) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Watch " + "("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB +")");
            }
            else if(warRoomDetailsActivity.flag.equals("close")) {
                if(warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")){

                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated " + "("+warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB +")");
                }else {
                    StringTokenizer st=new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB,"(");
                    INVNO = st.nextToken();
                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated " + "("+INVNO +") E");
                }
            }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is consumed; the press returns false and is passed on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    // Pops the top entry of the activity's fragment back stack.
                    getActivity().getSupportFragmentManager().popBackStack();

                    return true;
                } else {
                    return false;
                }
            }
        } );
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
