/*
 * A vertical row of a title and a SeekBar whose 0-based progress is offset by MIN_VOLUME, so
 * callers only deal in percent values. getProgress, setProgress and progressObservable all apply
 * the same offset, in opposite directions.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxSeekBar;

import rx.Observable;
import rx.functions.Func1;

/**
 * A settings row with a title and a bar for a volume from 40 to 100 percent.
 */
public class VolumeSettingView extends LinearLayout {

    public static final int MIN_VOLUME = 40;
    public static final int MAX_VOLUME = 100;

    private final TextView mTitle;
    private final SeekBar mSeekBar;

    public VolumeSettingView(Context context) {
        this(context, null);
    }

    public VolumeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mSeekBar = new SeekBar(context);
        // The bar runs from 0 to 60: 0 means 40 percent and 60 means 100 percent.
        mSeekBar.setMax(MAX_VOLUME - MIN_VOLUME);
        addView(mTitle);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public int getProgress() {
        return mSeekBar.getProgress() + MIN_VOLUME;
    }

    /**
     * The offset is subtracted, so setProgress(70) puts the bar at 30. Values outside 40 to 100
     * land outside the bar's range, and ProgressBar clamps them.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress - MIN_VOLUME);
    }

    /** Emits the volume now and after each change. */
    public Observable<Integer> progressObservable() {
        // The first value comes from RxSeekBar.changes itself, which emits the current progress on
        // subscription. Each value is shifted back to percent, so 25 on the bar arrives as 65.
        return RxSeekBar.changes(mSeekBar).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer progress) {
                return progress + MIN_VOLUME;
            }
        });
    }
}
