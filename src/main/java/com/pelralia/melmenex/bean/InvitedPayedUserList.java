/*
 * Holds two lists of PayedUser, one per source. Each entry gives a profile image, name, state,
 * purchase time, amount, remark and a mine flag. Both lists are returned by reference and are null
 * until set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 邀请后付费的用户：mineList 为我邀请的，channelList 为渠道的。
 */
public class InvitedPayedUserList {
    private List<PayedUser> mineList;
    private List<PayedUser> channelList;

    public List<PayedUser> getMineList() {
        return mineList;
    }

    public void setMineList(List<PayedUser> mineList) {
        this.mineList = mineList;
    }

    public List<PayedUser> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<PayedUser> channelList) {
        this.channelList = channelList;
    }


    public static class PayedUser {
        private String headImgUrl;
        private String nickName;
        /**
         * A free-form String with no constants defined here.
         */
        private String state;
        /**
         * Kept as text; any date parsing, or sorting by time, is up to the caller.
         */
        private String buyTime;
        /**
         * A String, so it must be parsed before arithmetic; for example, "29.90" becomes 29.9 only
         * after Double.parseDouble.
         */
        private String orderAmount;
        private String remark;
        /**
         * Primitive boolean, false when unset; the getter follows the isMine naming used for
         * boolean properties.
         */
        private boolean mine;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isMine() {
            return mine;
        }

        public void setMine(boolean mine) {
            this.mine = mine;
        }

    }
}
