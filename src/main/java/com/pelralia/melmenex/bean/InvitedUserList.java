/*
 * Holds invited user lists split into channel and mine groups, plus a channel count, with
 * NotPayUser as the row type. NotPayUser adds display logic: getEndTime substitutes a slash for a
 * missing end time, and setMine fills remark and state from the mine flag, receiveState and
 * endTime. Because setMine reads those two fields, they must be set before it for the derived
 * state to be right.
 */
package com.pelralia.melmenex.bean;

import cn.drarolix.util.YUtils;

import java.util.Date;
import java.util.List;

public class InvitedUserList {
    private int channelForNum;
    private List<NotPayUser> channelList;
    private List<NotPayUser> mineList;

    public int getChannelForNum() {
        return channelForNum;
    }

    public void setChannelForNum(int channelForNum) {
        this.channelForNum = channelForNum;
    }

    public List<NotPayUser> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<NotPayUser> channelList) {
        this.channelList = channelList;
    }

    public List<NotPayUser> getMineList() {
        return mineList;
    }

    public void setMineList(List<NotPayUser> mineList) {
        this.mineList = mineList;
    }

    public static class NotPayUser {
        private String headImgUrl;
        private String nickName;
        private int groupState;
        private int receiveState;
        private String endTime;
        private String state;
        private String remark;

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

        public int getGroupState() {
            return groupState;
        }

        public void setGroupState(int groupState) {
            this.groupState = groupState;
        }

        public int getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(int receiveState) {
            this.receiveState = receiveState;
        }

        public String getEndTime() {
            // Returns "/" when the stored value is null or empty, so display code never gets null;
            // the field itself is left unchanged.
            if (endTime==null||endTime.length()==0)
                return "/";
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        private boolean isMine;

        public boolean isMine() {
            return isMine;
        }

        /**
         * Overwrites remark and state on each call; for mine true they become the self labels
         * whatever the other fields hold. Otherwise, for example, receiveState 1 with a later
         * endTime gives the active card label, an earlier endTime gives the expired label, and
         * receiveState 0 gives the no-card label.
         */
        public void setMine(boolean mine) {
            isMine = mine;
            if (mine){
                remark = "不计算奖励";
                state = "自己";
            }else {
                remark = "/";
                if (receiveState==1 && endTime!=null&&endTime.length()>1){
                    // Uses the raw field, not getEndTime, and compares it against the clock at the
                    // moment setMine runs, so state is not refreshed later as time passes.
                    Date date = YUtils.stringDateToDate(endTime, "yyyy-MM-dd HH:mm:ss");
                    if (date.after(new Date())){
                        state = "阅读卡";
                    }else {
                        state = "阅读卡过期";
                    }
                }else {
                    state = "未领卡";
                }
            }

        }
    }


}
