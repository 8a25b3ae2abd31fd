/*
 * Passes each tick's remaining milliseconds to the owning VipSaleFragment's updateCountdown, which
 * turns them into the countdown text; VipSaleFragment starts this timer and cancels it.
 */
package com.quadatec.mydrum.activity.vip;

import android.os.CountDownTimer;

class SaleCountdownTimer extends CountDownTimer {
    private final VipSaleFragment owner;

    SaleCountdownTimer(VipSaleFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.updateCountdown(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        
    }
}
