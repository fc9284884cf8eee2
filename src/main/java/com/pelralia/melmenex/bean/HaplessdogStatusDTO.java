/*
 * Carries one dog's full status as a status endpoint returns it: identity and creation time, level
 * and growth scores, coin totals, hunger and cleanliness timers and levels, mood, health, theme,
 * clothing and interaction counts. Every field is a boxed type, String or list, so any value the
 * source omits stays null. Nothing is derived or validated; each getter returns the stored field
 * as it was set.
 */
package com.pelralia.melmenex.bean;

import java.util.List;

/**
 * 可怜狗状态接口的返回数据
 */
public class HaplessdogStatusDTO {
    private Long id; // 狗id
    private String dogName; // 狗狗名称
    /**
     * A String, so any date format comes from the source and callers parse it themselves.
     */
    private String createTime; // 创建时间
    private Integer level; // 级别（多少级）
    /**
     * The three scores are set independently; the class does not check that exceedCurlevelScore
     * stays below nextLevelTotalScore or relates to cumulativeScore.
     */
    private Integer cumulativeScore; // 累计成长值
    private Integer exceedCurlevelScore; // 当前等级的成长值
    private Integer nextLevelTotalScore; // 下一级需要达到的成长值
    /**
     * Coin totals are likewise independent: nothing keeps remainCoins at or below cumulativeCoins
     * or todayEarnedCoins within them.
     */
    private Integer cumulativeCoins; // 累计获得的硬币数量
    private Integer remainCoins; // 剩余的硬币数量
    private Integer todayEarnedCoins; // 今天获得的硬币数量
    /**
     * Seconds as a Long: 5400 means 90 minutes until the dog is hungry; null means the source gave
     * no value.
     */
    private Long remainFullTime; // 距离下次饿了的剩余时间（秒）
    /**
     * Same unit as remainFullTime, so 1800 means 30 minutes until the next dirty state.
     */
    private Long remainCleanTime; // 距离下次脏了的剩余时间（秒）
    /**
     * No range is set here for fullness or cleanliness; values are stored as received.
     */
    private Integer fullnessLevel; // 饱腹度
    private Integer cleanlinessLevel; // 清洁度
    /**
     * Holds status ids only; the getter returns this stored list, so caller edits change the bean.
     */
    private List<Integer> dogStatuIds; // 宠物状态ID列表
    /**
     * Mood and health are plain Integers with no range enforced in this class.
     */
    private Integer moodValue; // 心情
    private Integer healthValue; // 健康
    /**
     * A direct image string, while HaplessdogPageInitDataDTO reaches its background through
     * ThemeInfo.
     */
    private String backgroundImage; // 背景图片
    /**
     * Theme and clothing are held only as ids.
     */
    private Integer currentThemeId; // 当前主题id
    private Integer currentClothingId; // 当前戴的服装id
    /**
     * Null until set; whether currentClothingId appears in this list is not checked.
     */
    private List<Integer> unlockedClothingIds; // 解锁的服装id列表
    /**
     * Two interaction counters, one all-time and one for today, kept without any link between
     * them.
     */
    private Integer totalInteractionCount; // 总互动次数
    private Integer todayInteractionCount; // 今日互动次数
    /**
     * Boxed like every field here, so unboxing a missing value into int throws
     * NullPointerException.
     */
    private Integer consecutiveLoginDays; // 连续登陆天数
    
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public String getDogName() {
        return dogName;
    }
    
    public void setDogName(String dogName) {
        this.dogName = dogName;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public Integer getLevel() {
        return level;
    }
    
    public void setLevel(Integer level) {
        this.level = level;
    }
    
    public Integer getCumulativeScore() {
        return cumulativeScore;
    }
    
    public void setCumulativeScore(Integer cumulativeScore) {
        this.cumulativeScore = cumulativeScore;
    }
    
    public Integer getExceedCurlevelScore() {
        return exceedCurlevelScore;
    }
    
    public void setExceedCurlevelScore(Integer exceedCurlevelScore) {
        this.exceedCurlevelScore = exceedCurlevelScore;
    }
    
    public Integer getNextLevelTotalScore() {
        return nextLevelTotalScore;
    }
    
    public void setNextLevelTotalScore(Integer nextLevelTotalScore) {
        this.nextLevelTotalScore = nextLevelTotalScore;
    }
    
    public Integer getRemainCoins() {
        return remainCoins;
    }
    
    public void setRemainCoins(Integer remainCoins) {
        this.remainCoins = remainCoins;
    }
    
    public Integer getCumulativeCoins() {
        return cumulativeCoins;
    }
    
    public void setCumulativeCoins(Integer cumulativeCoins) {
        this.cumulativeCoins = cumulativeCoins;
    }
    
    public Integer getTodayEarnedCoins() {
        return todayEarnedCoins;
    }
    
    public void setTodayEarnedCoins(Integer todayEarnedCoins) {
        this.todayEarnedCoins = todayEarnedCoins;
    }
    
    public Long getRemainFullTime() {
        return remainFullTime;
    }
    
    public void setRemainFullTime(Long remainFullTime) {
        this.remainFullTime = remainFullTime;
    }
    
    public Long getRemainCleanTime() {
        return remainCleanTime;
    }
    
    public void setRemainCleanTime(Long remainCleanTime) {
        this.remainCleanTime = remainCleanTime;
    }
    
    public Integer getFullnessLevel() {
        return fullnessLevel;
    }
    
    public void setFullnessLevel(Integer fullnessLevel) {
        this.fullnessLevel = fullnessLevel;
    }
    
    public Integer getCleanlinessLevel() {
        return cleanlinessLevel;
    }
    
    public void setCleanlinessLevel(Integer cleanlinessLevel) {
        this.cleanlinessLevel = cleanlinessLevel;
    }
    
    public List<Integer> getDogStatuIds() {
        return dogStatuIds;
    }
    
    public void setDogStatuIds(List<Integer> dogStatuIds) {
        this.dogStatuIds = dogStatuIds;
    }
    
    public Integer getMoodValue() {
        return moodValue;
    }
    
    public void setMoodValue(Integer moodValue) {
        this.moodValue = moodValue;
    }
    
    public Integer getHealthValue() {
        return healthValue;
    }
    
    public void setHealthValue(Integer healthValue) {
        this.healthValue = healthValue;
    }
    
    public String getBackgroundImage() {
        return backgroundImage;
    }
    
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
    
    public Integer getCurrentThemeId() {
        return currentThemeId;
    }
    
    public void setCurrentThemeId(Integer currentThemeId) {
        this.currentThemeId = currentThemeId;
    }
    
    public Integer getCurrentClothingId() {
        return currentClothingId;
    }
    
    public void setCurrentClothingId(Integer currentClothingId) {
        this.currentClothingId = currentClothingId;
    }
    
    public List<Integer> getUnlockedClothingIds() {
        return unlockedClothingIds;
    }
    
    public void setUnlockedClothingIds(List<Integer> unlockedClothingIds) {
        this.unlockedClothingIds = unlockedClothingIds;
    }
    
    public Integer getTotalInteractionCount() {
        return totalInteractionCount;
    }
    
    public void setTotalInteractionCount(Integer totalInteractionCount) {
        this.totalInteractionCount = totalInteractionCount;
    }
    
    public Integer getTodayInteractionCount() {
        return todayInteractionCount;
    }
    
    public void setTodayInteractionCount(Integer todayInteractionCount) {
        this.todayInteractionCount = todayInteractionCount;
    }
    
    public Integer getConsecutiveLoginDays() {
        return consecutiveLoginDays;
    }
    
    public void setConsecutiveLoginDays(Integer consecutiveLoginDays) {
        this.consecutiveLoginDays = consecutiveLoginDays;
    }

}
