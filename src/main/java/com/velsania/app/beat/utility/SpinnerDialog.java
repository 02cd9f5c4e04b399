package com.velsania.app.beat.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.velsania.app.beat.models.KycData;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

/**
 * The KYC picker of the mechanic enrollment form (edt_kycdone): a text view that opens a
 * searchable list of the KYC documents given to init and shows the one picked.
 */
public class SpinnerDialog extends SearchableSpinner<KycData> {

    public SpinnerDialog(Context context) {
        super(context);
    }

    public SpinnerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
