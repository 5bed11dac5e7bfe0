package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalberio.musicalarmclock.R;

public class AlarmItemIconView extends ImageView {

    // Animation duration in MS
    public static final int ANIMATION_DURATION = 300;

    private TransitionDrawable mAlarmIcon;

    public AlarmItemIconView(Context context) {
        super(context);
        init(null);
    }

    public AlarmItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }

    public AlarmItemIconView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public AlarmItemIconView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Set the state icon
        mAlarmIcon = (TransitionDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_alarm_item);
        // With cross-fade, the first layer fades out while the second fades in, so the two icons
        // are never drawn stacked.
        mAlarmIcon.setCrossFadeEnabled(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setImageDrawable(mAlarmIcon);

        // Let's set the state to not enable at first
        setIsEnable(false, false);
    }

    /**
     * Turn on or off the alarm state
     * @param isEnable Should the alarm be enable
     * @param animate Should the state change be animated
     */
    public void setIsEnable(boolean isEnable, boolean animate) {
        int animationDuration;
        @ColorRes int bgColor;

        // Set the duration
        if (animate) {
            animationDuration = ANIMATION_DURATION;
        } else {
            animationDuration = 0;
        }

        // Let's animate the change
        if (isEnable) {
            // Going to the second layer with zero duration first lets reverseTransition run back
            // toward the first layer. Enabled therefore ends on the first layer and disabled on
            // the second, whatever the previous state.
            mAlarmIcon.startTransition(0);
            mAlarmIcon.reverseTransition(animationDuration);
            bgColor = R.color.bg_alarm_icon_on;
        } else {
            // With a duration of 0, the icon switches to the second layer without visible
            // animation.
            mAlarmIcon.startTransition(animationDuration);
            bgColor = R.color.bg_alarm_icon_off;
        }

        // Do the change effect
        if (animate) {
            animateBackgroundColorChange(bgColor);
        } else {
            setBackgroundResource(bgColor);
        }
    }

    private void animateBackgroundColorChange(@ColorRes int color) {

        // Get actual color
        int colorFrom = ((ColorDrawable) getBackground()).getColor();

        // Get target color
        int colorTo = ContextCompat.getColor(getContext(), color);

        // Do color change animation
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // This always uses the fixed duration; setIsEnable calls it only when animate is true.
        colorAnimation.setDuration(ANIMATION_DURATION);
        // Each frame repaints the background with the interpolated ARGB value.
        colorAnimation.addUpdateListener(animation -> setBackgroundColor((int) animation.getAnimatedValue()));
        colorAnimation.start();
    }
}
