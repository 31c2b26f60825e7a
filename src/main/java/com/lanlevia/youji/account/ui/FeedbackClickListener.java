/*
 * One click handler shared by the feedback entries: the index fixed at construction picks the
 * screen that is started from the owning FeedbackActivity.
 */
package com.lanlevia.youji.account.ui;

import android.content.Intent;
import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int index;
    /**
     * owner is held as Object and cast on click, so it must be a FeedbackActivity or the cast
     * throws ClassCastException.
     */
    public final Object owner;

    public FeedbackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity;
        // Index 0 opens RequestsActivity, index 1 opens OptionActivity, and any other index does
        // nothing.
        switch(this.index) {
            case 0:
                activity = (FeedbackActivity) this.owner;
                activity.startActivity(new Intent(activity, RequestsActivity.class));
                break;
            case 1:
                activity = (FeedbackActivity) this.owner;
                activity.startActivity(new Intent(activity, OptionActivity.class));
        }

    }
}
