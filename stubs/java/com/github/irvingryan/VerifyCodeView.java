// Stand-in for VerifyCodeView (com.github.irvingryan), not served in a fitting version:
// a digit field for a 4-digit code that reports each change of its text to its listener.
package com.github.irvingryan;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerifyCodeView extends EditText {
    private static final int CODE_LENGTH = 4;
    private OnTextChangListener listener;

    public interface OnTextChangListener {
        void afterTextChanged(String text);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(s.toString());
                }
            }
        });
    }

    /** Replaces the listener; null removes it. */
    public void setListener(OnTextChangListener listener) {
        this.listener = listener;
    }
}
