package com.seltavan.trinity.date.utils;

import android.os.CountDownTimer;

/**
 * Counts down totalTime in steps of intervalTime on the thread that calls start() (the main
 * thread), reporting each step and the end to the listener.
 */
public class DownTimer {

    private long totalTime;
    private long intervalTime;
    private TimeListener listener;
    private CountDownTimer countDownTimer;

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerLiener(TimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        countDownTimer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onInterval(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    /**
     * Stops a started count: the listener hears nothing more.
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface TimeListener {
        // millisUntilFinished 剩余时间
        void onInterval(long millisUntilFinished);

        void onFinish();
    }
}
