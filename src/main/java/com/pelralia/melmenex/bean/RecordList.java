/*
 * Holds a user's recording list page: membership and feature flags, status text, a share reward,
 * the Record entries, and a map of praise data held in RecordPraise values. Every accessor stores
 * or returns its value unchanged.
 */
package com.pelralia.melmenex.bean;

import java.util.List;
import java.util.Map;

/**
 * 我的录音作品列表。
 */
public class RecordList {
    /**
     * An int rather than a boolean, so callers compare it to a number. Its default when unset is
     * 0.
     */
    private int isVip;
    /**
     * Kept as a String, so no time arithmetic happens in this class.
     */
    private String restTime;
    private boolean hasPrinterService;
    private boolean readReport;
    private boolean showBubble;
    private String hdStatusImage;
    private String hdStatusText;
    private String shareCountText;
    private int shareCoinReward;
    /**
     * The list holds Record objects, whose likes counters are separate from the praiseCount values
     * in soundRecordPraiseMap. Nothing here reconciles the two.
     */
    private List<Record> soundRecordListDomainList;
    /**
     * The map keys are Strings, while each value's soundRecordId is an int. This class does not
     * check that a key agrees with the id stored in its value.
     */
    private Map<String, RecordPraise> soundRecordPraiseMap;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public boolean isHasPrinterService() {
        return hasPrinterService;
    }

    public void setHasPrinterService(boolean hasPrinterService) {
        this.hasPrinterService = hasPrinterService;
    }

    public boolean isReadReport() {
        return readReport;
    }

    public void setReadReport(boolean readReport) {
        this.readReport = readReport;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public String getHdStatusImage() {
        return hdStatusImage;
    }

    public void setHdStatusImage(String hdStatusImage) {
        this.hdStatusImage = hdStatusImage;
    }

    public String getHdStatusText() {
        return hdStatusText;
    }

    public void setHdStatusText(String hdStatusText) {
        this.hdStatusText = hdStatusText;
    }

    public String getShareCountText() {
        return shareCountText;
    }

    public void setShareCountText(String shareCountText) {
        this.shareCountText = shareCountText;
    }

    public int getShareCoinReward() {
        return shareCoinReward;
    }

    public void setShareCoinReward(int shareCoinReward) {
        this.shareCoinReward = shareCoinReward;
    }

    public List<Record> getSoundRecordListDomainList() {
        return soundRecordListDomainList;
    }

    public void setSoundRecordListDomainList(List<Record> soundRecordListDomainList) {
        this.soundRecordListDomainList = soundRecordListDomainList;
    }

    public Map<String, RecordPraise> getSoundRecordPraiseMap() {
        return soundRecordPraiseMap;
    }

    public void setSoundRecordPraiseMap(Map<String, RecordPraise> soundRecordPraiseMap) {
        this.soundRecordPraiseMap = soundRecordPraiseMap;
    }


    /**
     * One praise tally: soundRecordId and praiseCount are plain ints that default to 0.
     */
    public static class RecordPraise {
        private int soundRecordId;
        private int praiseCount;

        public int getSoundRecordId() {
            return soundRecordId;
        }

        public void setSoundRecordId(int soundRecordId) {
            this.soundRecordId = soundRecordId;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

    }
}
