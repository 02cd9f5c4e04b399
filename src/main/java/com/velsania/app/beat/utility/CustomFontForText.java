package com.velsania.app.beat.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A TextView in the app's font (assets/fonts/Verdana.ttf). */
public class CustomFontForText extends AppCompatTextView {

    public CustomFontForText(Context context) {
        this(context, null);
    }

    public CustomFontForText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Verdana.ttf"), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }
}
