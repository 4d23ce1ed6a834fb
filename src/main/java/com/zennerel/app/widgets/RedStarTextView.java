/*
 * Shows text that starts with an asterisk with that asterisk colored red, and shows all other text
 * unchanged.
 */
package com.zennerel.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class RedStarTextView extends TextView {

    public RedStarTextView(Context context) {
        super(context);
    }

    public RedStarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only non-null, non-empty text that starts with '*' is restyled, and the red span covers
        // index 0 alone. For example, "*Name" shows a red star before a plain "Name".
        if (text != null && text.length() > 0 && '*' == text.charAt(0)) {
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                super.setText(builder, type);
            } catch (Exception e) {
                // If building the span throws, the stack trace is printed and super.setText is
                // never reached, so the view keeps its previous text.
                e.printStackTrace();
            }
        } else {
            super.setText(text, type);
        }
    }
}
