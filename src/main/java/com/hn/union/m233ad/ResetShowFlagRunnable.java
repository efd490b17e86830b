/*
 * Clears Interstitial.isShow so that a blocked showInter can run again.
 */
package com.hn.union.m233ad;

class ResetShowFlagRunnable implements Runnable {
    final Interstitial outer;

    ResetShowFlagRunnable(final Interstitial outer){
        this.outer =  outer;
    }

    @Override
    public void run() {
        outer.isShow = false;
    }
}
