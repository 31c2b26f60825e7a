/*
 * An EditText for money amounts that watches its own text and rewrites it in onTextChanged. A
 * fractional part longer than decimalsLength loses its last character, and a value above maxNumber
 * is replaced by maxNumber's string. Both limits can be changed through setters, and
 * decimalsLength can also come from the MoneyEditTextView_decimalsLength XML attribute.
 */
package com.lanlevia.youji.accountbook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanlevia.youji.accountbook.R;

import java.util.List;

import kotlin.text.StringsKt;

public final class MoneyEditTextView extends AppCompatEditText implements TextWatcher {

    public double maxNumber = 999999.99;
    public int decimalsLength = 2;

    public final int getDecimalsLength() {
        return this.decimalsLength;
    }

    public final void setDecimalsLength(int decimalsLength) {
        this.decimalsLength = decimalsLength;
    }

    public final double getMaxNumber() {
        return this.maxNumber;
    }

    public final void setMaxNumber(double maxNumber) {
        this.maxNumber = maxNumber;
    }

    public MoneyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself as its own TextWatcher, so every edit, including the setText calls
        // below, goes back through onTextChanged.
        this.addTextChangedListener(this);
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.MoneyEditTextView);
            this.decimalsLength = typedArray.getInt(R.styleable.MoneyEditTextView_MoneyEditTextView_decimalsLength, this.decimalsLength);
            typedArray.recycle();
        }

    }

    public MoneyEditTextView(Context context) {
        this(context, null);
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text != null) {
            String input = text.toString();
            // Text already equal to the string of maxNumber is left alone; this stops the clamped
            // value set below from being processed again when setText re-enters this method.
            if (!("" + this.maxNumber).equals(input)) {
                double value = 0.0D;

                // Text that does not parse, such as "" or ".", keeps value at 0.0 and so is never
                // clamped.
                try {
                    value = Double.parseDouble(input);
                } catch (Exception e) {
                }

                List parts;
                // Only the part after the first dot is checked. With decimalsLength 2, "12.345"
                // becomes "12.34"; a pasted "1.2345" becomes "1.234", and the re-entered call then
                // trims it to "1.23".
                if ((parts = StringsKt.split(input, new String[]{"."}, false, 0))
                        .size() > 1 && ((String) parts.get(1)).length() > this.decimalsLength) {
                    input = input.substring(0, input.length() - 1);
                    this.setText(input);
                    this.setSelection(this.length());
                    return;
                }

                // With the default limit, "1000000" is replaced by "999999.99" and the cursor
                // moves to its end.
                if (value > this.maxNumber) {
                    this.setText("" + this.maxNumber);
                    this.setSelection(("" + this.maxNumber).length());
                }
            }
        }

    }
}
