/*
 * Holds one user's profile, school, order, badge and community data as a mutable holder with no
 * logic. Each getter returns the stored value and each setter overwrites it without checks. Object
 * and list fields are kept by reference. Unset int fields read as 0, booleans as false, and String
 * or object fields as null, so readers must allow for null in every text value, including the two
 * time strings.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 用户信息。sex 为 1 表示男孩；endTime / schoolEndTime 为 "yyyy-MM-dd HH:mm:ss" 文本。
 */
public class UserInfoBean {
    private String account;
    private String phone;
    private String nickName;
    private String headImgUrl;
    private String birthday;
    private String age;
    /**
     * Only 1 has a stated meaning. An unset field also reads 0, so a missing value looks the same
     * as an explicit 0; test with == 1 rather than treating 0 as a known value.
     */
    private int sex;
    private String province;
    private String city;
    /**
     * Kept as text, not a date type. Code that compares it with the current time must first parse
     * the "yyyy-MM-dd HH:mm:ss" form itself, and must skip null.
     */
    private String endTime;
    private String schoolEndTime;
    private String schoolName;
    /**
     * Nested object that stays null until set, so check it before reading its members.
     */
    private SchoolClass schoolClass;
    /**
     * These three are plain ints with no range check; an unset value reads 0.
     */
    private int restTime;
    private int reviewWordCount;
    private int lableState;
    private String orderId;
    private String orderUpdateTime;
    private String readOrderId;
    private String readOrderUpdateTime;
    /**
     * The field and its accessors carry the word History, but the type is UserPraiseLevel; use the
     * names as they stand.
     */
    private UserPraiseLevel userPraiseLevelHistory;
    /**
     * The setter stores the caller's list and the getter hands back that same reference, so a
     * change made through either side shows in this bean. It may also be null.
     */
    private List<MedalWearModel> wearBadgeList;
    /**
     * These counts are held as String, not int. Convert them before doing arithmetic;
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String badgeCount;
    private String citationCount;
    private String imageCount;
    private String idDiff;
    /**
     * Boolean getters here use the "is" prefix on the full field name, giving isHasNewReport and
     * isHasUserReportPermission.
     */
    private boolean hasNewReport;
    private boolean hasUserReportPermission;
    /**
     * An int despite its "is" name, so the accessor is getIsHaveCanUseCoupons and callers must
     * compare the number themselves.
     */
    private int isHaveCanUseCoupons;
    private String groupName;
    private String vipGroupName;
    private String communityBadgeText;
    private boolean communityRedPoint;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSchoolEndTime() {
        return schoolEndTime;
    }

    public void setSchoolEndTime(String schoolEndTime) {
        this.schoolEndTime = schoolEndTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public SchoolClass getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(SchoolClass schoolClass) {
        this.schoolClass = schoolClass;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getReviewWordCount() {
        return reviewWordCount;
    }

    public void setReviewWordCount(int reviewWordCount) {
        this.reviewWordCount = reviewWordCount;
    }

    public int getLableState() {
        return lableState;
    }

    public void setLableState(int lableState) {
        this.lableState = lableState;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(String orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }

    public String getReadOrderId() {
        return readOrderId;
    }

    public void setReadOrderId(String readOrderId) {
        this.readOrderId = readOrderId;
    }

    public String getReadOrderUpdateTime() {
        return readOrderUpdateTime;
    }

    public void setReadOrderUpdateTime(String readOrderUpdateTime) {
        this.readOrderUpdateTime = readOrderUpdateTime;
    }

    public UserPraiseLevel getUserPraiseLevelHistory() {
        return userPraiseLevelHistory;
    }

    public void setUserPraiseLevelHistory(UserPraiseLevel userPraiseLevelHistory) {
        this.userPraiseLevelHistory = userPraiseLevelHistory;
    }

    public List<MedalWearModel> getWearBadgeList() {
        return wearBadgeList;
    }

    public void setWearBadgeList(List<MedalWearModel> wearBadgeList) {
        this.wearBadgeList = wearBadgeList;
    }

    public String getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }

    public String getCitationCount() {
        return citationCount;
    }

    public void setCitationCount(String citationCount) {
        this.citationCount = citationCount;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getIdDiff() {
        return idDiff;
    }

    public void setIdDiff(String idDiff) {
        this.idDiff = idDiff;
    }

    /**
     * Returns false when the field was never set.
     */
    public boolean isHasNewReport() {
        return hasNewReport;
    }

    public void setHasNewReport(boolean hasNewReport) {
        this.hasNewReport = hasNewReport;
    }

    public boolean isHasUserReportPermission() {
        return hasUserReportPermission;
    }

    public void setHasUserReportPermission(boolean hasUserReportPermission) {
        this.hasUserReportPermission = hasUserReportPermission;
    }

    /**
     * Returns the raw int; no value other than the stored one is derived here.
     */
    public int getIsHaveCanUseCoupons() {
        return isHaveCanUseCoupons;
    }

    public void setIsHaveCanUseCoupons(int isHaveCanUseCoupons) {
        this.isHaveCanUseCoupons = isHaveCanUseCoupons;
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getVipGroupName() {
        return vipGroupName;
    }

    public void setVipGroupName(String vipGroupName) {
        this.vipGroupName = vipGroupName;
    }

    public String getCommunityBadgeText() {
        return communityBadgeText;
    }

    public void setCommunityBadgeText(String communityBadgeText) {
        this.communityBadgeText = communityBadgeText;
    }

    public boolean isCommunityRedPoint() {
        return communityRedPoint;
    }

    public void setCommunityRedPoint(boolean communityRedPoint) {
        this.communityRedPoint = communityRedPoint;
    }
}
