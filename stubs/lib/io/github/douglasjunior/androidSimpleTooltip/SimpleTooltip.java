package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for android-simple-tooltip (not served): a text bubble in a popup window next to its
 * anchor view (above it for Gravity.TOP, else below); a touch outside or on it closes it.
 * Only the members the app calls; the arrow is not drawn.
 */
public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private SimpleTooltip(Builder b) {
        TextView text = new TextView(b.context);
        text.setText(b.text);
        text.setTextColor(b.textColor);
        text.setPadding(16, 12, 16, 12);
        text.setBackground(new ColorDrawable(b.backgroundColor));
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        text.setOnClickListener(v -> popup.dismiss());
        anchor = b.anchorView;
        gravity = b.gravity;
    }

    public void show() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, 0, y);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int textColor = 0xFFFFFFFF, backgroundColor = 0xFF000000, gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** The arrow is not drawn: its colour is accepted and unused. */
        public Builder arrowColor(int arrowColor) {
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
