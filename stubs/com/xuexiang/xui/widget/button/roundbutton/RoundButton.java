// Stand-in for XUI's RoundButton (com.xuexiang.xui, not served): a button with a rounded background.
package com.xuexiang.xui.widget.button.roundbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // Corner radius is 20 dp, scaled by screen density.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 20);
        background.setStroke(2, 0xFF3F51B5);
        background.setColor(0xFFFFFFFF);
        setBackground(background);
        setTextColor(0xFF3F51B5);
    }
}
