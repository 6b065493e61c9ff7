/*
 * A TextView driven by Android's CountDownTimer: startTimer saves the idle text, disables the view
 * and creates a one-second timer whose ticks rewrite the text and whose finish restores it through
 * reset; the optional listener hears every tick and the natural finish. The timer field is
 * non-null only while a countdown runs.
 */
package com.bravitix.gl.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The get-code button: startTimer disables it and shows the seconds left ("59s", ...) once a
 * second; when the time is up, or endTimer is called, it shows its original text again and is
 * enabled.
 */
public class CountDownTextView extends TextView {

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private CountDownTimer timer;
    private CharSequence idleText;
    private OnCountDownListener listener;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) a countdown of the given number of seconds. */
    public void startTimer(int seconds) {
        // A running timer means the current text is a countdown, so idleText is captured only when
        // none runs.
        if (timer != null) {
            timer.cancel();
        } else {
            idleText = getText();
        }
        setEnabled(false);
        setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 58,999 ms left shows "59s", so the display doesn't drop a second
                // early.
                setText(((millisUntilFinished + 999) / 1000) + "s");
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                reset();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /** Stops a running countdown and restores the button; does nothing when none runs. */
    public void endTimer() {
        if (timer != null) {
            timer.cancel();
            // Ending by hand restores the view but does not call the listener's onFinish.
            reset();
        }
    }

    private void reset() {
        timer = null;
        setText(idleText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // Stops ticks from rewriting a detached view; text and enabled state are left as they
            // are.
            timer.cancel();
            timer = null;
        }
    }
}
