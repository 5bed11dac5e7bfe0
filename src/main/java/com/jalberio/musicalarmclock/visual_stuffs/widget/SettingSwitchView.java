package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxCompoundButton;

import rx.Observable;

/**
 * A settings row: its title (android:text) and a switch. Tapping anywhere on the row flips it.
 */
public class SettingSwitchView extends LinearLayout {

    private final SwitchCompat mSwitch;

    public SettingSwitchView(Context context) {
        this(context, null);
    }

    public SettingSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mSwitch = new SwitchCompat(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mSwitch.setText(a.getText(0));
        a.recycle();
        addView(mSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    /** Emits each change of the state from now on, not the current state. */
    public Observable<Boolean> isCheckedObservable() {
        return RxCompoundButton.checkedChanges(mSwitch).skip(1);
    }
}
