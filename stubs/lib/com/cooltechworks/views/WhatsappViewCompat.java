package com.cooltechworks.views;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Stand-in for WhatsappViewCompat (not served): the chat's text marks of *bold*, _italic_ and
 * ~strike~ shown as styles, on a message as it is drawn and on the input as it is typed.
 */
public class WhatsappViewCompat {
    private static final char[] MARKS = {'*', '_', '~'};

    public static void applyFormatting(TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        format(text);
        textView.setText(text);
    }

    public static void applyFormatting(final EditText editText, TextWatcher... watchers) {
        for (TextWatcher watcher : watchers)
            editText.addTextChangedListener(watcher);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    /** Styles each text between a pair of the same mark; the marks stay in the text. */
    static void format(Spannable text) {
        for (Object span : text.getSpans(0, text.length(), Object.class))
            if (span instanceof StyleSpan || span instanceof StrikethroughSpan)
                text.removeSpan(span);
        String s = text.toString();
        for (char mark : MARKS) {
            for (int open = s.indexOf(mark); open >= 0; ) {
                int close = s.indexOf(mark, open + 1);
                if (close < 0) break;
                if (close > open + 1) {
                    Object span = mark == '*' ? new StyleSpan(Typeface.BOLD)
                            : mark == '_' ? new StyleSpan(Typeface.ITALIC) : new StrikethroughSpan();
                    text.setSpan(span, open + 1, close, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                open = s.indexOf(mark, close + 1);
            }
        }
    }
}
