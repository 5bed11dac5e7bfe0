/*
 * A vertical layout of two TextViews built in code. The title is read once from the XML
 * android:text attribute. The description is read and replaced by callers. A new description is
 * either set at once or changed through the animateTextChange extension, whose returned animator
 * is started here.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberio.musicalarmclock.extention.ViewExtentionKt;

/**
 * A settings row: its title (android:text) and a description below it.
 */
public class SettingDescriptionView extends LinearLayout {

    private final TextView mDescription;

    public SettingDescriptionView(Context context) {
        this(context, null);
    }

    public SettingDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        // Only android.R.attr.text is requested, so index 0 is that attribute. Without it, getText
        // returns null and the title stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        mDescription = new TextView(context);
        addView(title);
        addView(mDescription);
    }

    public String getDescription() {
        return mDescription.getText().toString();
    }

    /** With animate, the old text fades out and the new one in. */
    public void setDescription(CharSequence description, boolean animate) {
        if (animate) {
            ViewExtentionKt.animateTextChange(mDescription, mDescription.getText(), description).start();
        } else {
            mDescription.setText(description);
        }
    }
}
