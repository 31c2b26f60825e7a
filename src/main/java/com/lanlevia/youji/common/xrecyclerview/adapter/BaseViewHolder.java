/*
 * Wraps one inflated item layout and caches child views by id in a SparseArray, so repeated binds
 * do not search the layout again. Each setter looks up a child, casts it to the widget type it
 * needs, applies one value and returns the holder, so calls can be chained. Background changes go
 * through setBackgroundKeepPadding, which saves the view's padding and restores it after the new
 * drawable is set, because setting a drawable can replace the padding. The stored layout id is the
 * view type the adapter inflated.
 */
package com.lanlevia.youji.common.xrecyclerview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to child view. An id missing from the layout is stored as null, so each later
     * call for it searches the layout again.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View root;
    /**
     * Layout resource id this item was inflated from. MultiTypeAdapter passes its view type here.
     */
    private int layoutId;
    private Context context;

    public BaseViewHolder(View itemView, int layoutId) {
        super(itemView);
        this.layoutId = layoutId;
        this.root = itemView;
        this.context = itemView.getContext();
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Puts a gray press effect over the current background. If there is no background, a
     * transparent ColorDrawable is used, whose alpha is 0. On Lollipop and later, a fully
     * transparent background gives a ripple with no content and a white mask that bounds it; any
     * other background becomes the ripple's content, with no mask. Earlier versions use a
     * StateListDrawable instead, and its state order matters.
     */
    public void setRippleBackground() {
        Drawable background = this.itemView.getBackground();
        if (background == null) {
            background = new ColorDrawable(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int pressColor = Color.GRAY;
            // A single empty state set matches every state, so the ripple is always gray.
            ColorStateList colorStateList = new ColorStateList(new int[][]
                    {new int[0]}, new int[]{pressColor});
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, background.getAlpha() == 0 ? null : background, background.getAlpha() == 0 ? new ColorDrawable(Color.WHITE) : null);
            this.setBackgroundKeepPadding(this.itemView, rippleDrawable);
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, new ColorDrawable(Color.GRAY));
            // StateListDrawable picks the first matching entry, and the empty set matches
            // everything, so it must come after the pressed entry.
            stateListDrawable.addState(new int[0], background);
            this.setBackgroundKeepPadding(this.itemView, stateListDrawable);
        }

    }

    /**
     * The cast is unchecked, so a wrong widget type fails at the caller's cast with a
     * ClassCastException. An id that is not in the layout returns null, and the setters below then
     * throw a NullPointerException.
     */
    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.root.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = (TextView) this.findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setNumber(int viewId, Number number) {
        TextView textView = (TextView) this.findView(viewId);
        // String.valueOf on a null Number shows the text "null".
        textView.setText(String.valueOf(number));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = (ImageView) this.findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView) this.findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = (ImageView) this.findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = this.findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        View view = this.findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackground(int viewId, Drawable drawable) {
        View view = this.findView(viewId);
        this.setBackgroundKeepPadding(view, drawable);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = (TextView) this.findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = (TextView) this.findView(viewId);
        // Turns the color resource id into a color value through the holder's context.
        view.setTextColor(this.context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public BaseViewHolder setAlpha(int viewId, float value) {
        // Honeycomb and later set the alpha directly. Older versions run a zero-length animation
        // whose fillAfter keeps the alpha applied after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0L);
            alpha.setFillAfter(true);
            this.findView(viewId).startAnimation(alpha);
        }

        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = this.findView(viewId);
        // false gives GONE, not INVISIBLE, so the hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder linkify(int viewId) {
        TextView view = (TextView) this.findView(viewId);
        // Scans the text the view holds now, so call it after setText. Matching web, email, phone
        // and map text becomes clickable links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * With no ids nothing changes. The subpixel flag is ORed in, so the view's other paint flags
     * stay.
     */
    public BaseViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = (TextView) this.findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = (ProgressBar) this.findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) this.findView(viewId);
        // Max is set before progress so progress is not clamped to the old max. For example, with
        // an old max of 100, a progress of 150 and a new max of 200, setting progress first would
        // leave it at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setMax(int viewId, int max) {
        ProgressBar view = (ProgressBar) this.findView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setRating(int viewId, float rating) {
        RatingBar view = (RatingBar) this.findView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) this.findView(viewId);
        // Max is set first so the rating is applied against the new star count.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = this.findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * View.setTag with a key throws IllegalArgumentException unless the key is an application
     * resource id.
     */
    public BaseViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = this.findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        // Works with any widget that implements Checkable.
        Checkable view = (Checkable) this.findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * Makes the given view a square of size pixels. If the view has no layout params, wrap-content
     * params are created, and their width and height are then overwritten. The minimum width and
     * height are set too, so the view is measured at no less than size.
     */
    public void setViewSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.height = size;
        layoutParams.width = size;
        view.setLayoutParams(layoutParams);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = this.findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = this.findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = this.findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    @SuppressLint({"ObsoleteSdkInt"})
    private void setBackgroundKeepPadding(View view, Drawable drawable) {
        int pl = view.getPaddingLeft();
        int pt = view.getPaddingTop();
        int pr = view.getPaddingRight();
        int pb = view.getPaddingBottom();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }

        view.setPadding(pl, pt, pr, pb);
    }
}
