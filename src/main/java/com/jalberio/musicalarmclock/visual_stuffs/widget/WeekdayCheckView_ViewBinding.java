/*
 * Links a WeekdayCheckView's marker image and label fields to child views of a source view, then
 * nulls them on unbind. The target is kept between those calls, so unbind() succeeds once.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberio.musicalarmclock.R;

public class WeekdayCheckView_ViewBinding<T extends WeekdayCheckView> implements Unbinder {
    protected T target;

    @UiThread
    public WeekdayCheckView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is absent from source or has the wrong view type; the quoted field
        // name appears in the error.
        target.mMarker = Utils.findRequiredViewAsType(source, R.id.view_weekday_check_marker, "field 'mMarker'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.view_weekday_check_text, "field 'mText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMarker = null;
        target.mText = null;

        this.target = null;
    }
}
