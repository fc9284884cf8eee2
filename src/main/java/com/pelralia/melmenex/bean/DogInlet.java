/*
 * Holds three boolean flags: VIP status, whether today's check-in is done, and whether coins wait
 * to be collected.
 */
package com.pelralia.melmenex.bean;

public class DogInlet {

    /**
     * Primitive booleans, so each flag reads false until its setter is called.
     */
    private boolean isVip;
    private boolean didTodayCheckIn;
    private boolean hasCoinsWaitForGet;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isDidTodayCheckIn() {
        return didTodayCheckIn;
    }

    public void setDidTodayCheckIn(boolean didTodayCheckIn) {
        this.didTodayCheckIn = didTodayCheckIn;
    }

    public boolean isHasCoinsWaitForGet() {
        return hasCoinsWaitForGet;
    }

    public void setHasCoinsWaitForGet(boolean hasCoinsWaitForGet) {
        this.hasCoinsWaitForGet = hasCoinsWaitForGet;
    }

}
