/*
 * A frame layout inflated from view_weekday_check, with its marker and letter bound by ButterKnife
 * and a boolean state mirrored into both views. setChecked is the one place the state changes: it
 * sets the marker's visibility and the text's selected state, then pushes the value into a relay
 * that getCheckObservable exposes.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay.PublishRelay;
import com.jalberio.musicalarmclock.R;

import rx.Observable;

/**
 * One weekday of the detail screen: its letter (android:text) over a marker that shows while the
 * day is checked. A tap flips the state; every change, by tap or by setChecked, is emitted.
 */
public class WeekdayCheckView extends FrameLayout {

    @BindView(R.id.view_weekday_check_marker) ImageView mMarker;
    @BindView(R.id.view_weekday_check_text) TextView mText;

    /**
     * A PublishRelay holds no value, so a subscriber sees only the values pushed after it
     * subscribes, never the current one.
     */
    private final PublishRelay<Boolean> mCheckRelay = PublishRelay.create();
    private boolean mChecked;

    public WeekdayCheckView(Context context) {
        this(context, null);
    }

    public WeekdayCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_weekday_check, this);
        // The bound ids exist only once the layout has been inflated into this view, so binding
        // has to come after inflation.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mText.setText(a.getText(0));
        a.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap negates the stored state, so two taps restore it and emit twice.
                setChecked(!mChecked);
            }
        });
        // This runs during construction, before anyone can subscribe, so the emission reaches no
        // subscriber. It only puts the views into the unchecked look.
        setChecked(false);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        mMarker.setVisibility(checked ? VISIBLE : INVISIBLE);
        mText.setSelected(checked);
        // The value is emitted even when it is unchanged.
        mCheckRelay.call(checked);
    }

    public Observable<Boolean> getCheckObservable() {
        return mCheckRelay.asObservable();
    }
}
