/*
 * Carries the data that initializes the Haplessdog page: coins, level, growth, hunger and dirt
 * timers, today's reading and check-in state, clothing, theme, animations and award flags. Most
 * fields are boxed types or lists that stay null when absent, while enableGrowMemoirs and
 * isFirstWeekAward are primitives that default to false. A few read-only helpers derive values:
 * getBackgroundImageUrl reaches into the nested ThemeInfo, getCurrentClothingId mirrors
 * useClothingId, and getDoginfo packs level and coin into a new DogInfo. Nested classes model the
 * theme, a dog snapshot, reading tasks paired with completion flags, and clothing-bound
 * animations.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可怜狗页面初始化接口的返回数据
 */
public class HaplessdogPageInitDataDTO {
    private Long userId; // 用户id
    /**
     * Boxed Integer, as are most counters here, so unboxing a null coin or level into an int
     * throws NullPointerException.
     */
    private Integer coin; // 硬币数
    private Integer level; // 级别（多少级）
    private String name; // 小狗名字
    private Integer experience; // 当前等级成长值
    private Integer needExperience; // 升级需要的成长值
    private String hungerTime; // 饥饿值开始减少的时间
    private String dirtyTime; // 脏脏值开始减少的时间
    /**
     * Seconds, like checkInNeedReadTime and TaskInfo.needReadTime, so these values share one unit
     * without conversion.
     */
    private Integer todayReadTime; // 今日阅读时长，秒
    /**
     * Each entry pairs a TaskInfo with its complete flag; the list may be null when absent.
     */
    private List<ReadTaskInfo> readTaskList; // 今日阅读任务列表
    /**
     * A Boolean that is null when absent; test with Boolean.TRUE.equals rather than unboxing.
     */
    private Boolean todayCheckIn; // 今日是否已打卡
    private Integer checkInNeedReadTime; // 打卡需要阅读的时长，秒
    /**
     * Also returned by getCurrentClothingId; AnimationInfo.clothingId names the outfit an action
     * needs.
     */
    private Integer useClothingId; // 当前穿着的服装id
    /**
     * Wrapped in ThemeInfo; getBackgroundImageUrl is the null-safe way to read its image.
     */
    private ThemeInfo themeInfo; // 游戏主题信息
    private Integer groupEndDays; // 第几组的最后一天的天数
    private String ruleImage; // 成长记的提示图片
    /**
     * Boxed Longs that stay null when the response omits them.
     */
    private Long hungerCountdown; // 饥饿值开始减少的倒计时
    private Long dirtyCountdown; // 脏脏值减少的倒计时
    /**
     * Coins for the week are stored separately from coin; the class does not add one to the other.
     */
    private Integer weeklyAwardCoin; //可怜狗一周给的硬币
    private Boolean showWeeklyAwardPopup; // 是否展示一周的达标弹窗
    private Boolean canBugNewTheme; //是否可以购买主题
    private Boolean enableAi; //是否加载ai装扮
    private Integer hasGuide;//是否有装扮说明
    private String aiRoundId;
    /**
     * statusArray, animationList and aiRoundId carry no local notes; each list is null until set
     * and returned as the stored reference.
     */
    private List<Integer> statusArray;
    private List<AnimationInfo> animationList;
    /**
     * Primitive, unlike the Boolean flags above, so it reads false when never set instead of null.
     */
    private boolean enableGrowMemoirs;
    private boolean isFirstWeekAward;

    public boolean isEnableGrowMemoirs() {
        return enableGrowMemoirs;
    }

    public void setEnableGrowMemoirs(boolean enableGrowMemoirs) {
        this.enableGrowMemoirs = enableGrowMemoirs;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public Integer getNeedExperience() {
        return needExperience;
    }

    public void setNeedExperience(Integer needExperience) {
        this.needExperience = needExperience;
    }

    public String getHungerTime() {
        return hungerTime;
    }

    public void setHungerTime(String hungerTime) {
        this.hungerTime = hungerTime;
    }

    public String getDirtyTime() {
        return dirtyTime;
    }

    public void setDirtyTime(String dirtyTime) {
        this.dirtyTime = dirtyTime;
    }

    public Integer getTodayReadTime() {
        return todayReadTime;
    }

    public void setTodayReadTime(Integer todayReadTime) {
        this.todayReadTime = todayReadTime;
    }

    public List<ReadTaskInfo> getReadTaskList() {
        return readTaskList;
    }

    public void setReadTaskList(List<ReadTaskInfo> readTaskList) {
        this.readTaskList = readTaskList;
    }

    public Boolean getTodayCheckIn() {
        return todayCheckIn;
    }

    public void setTodayCheckIn(Boolean todayCheckIn) {
        this.todayCheckIn = todayCheckIn;
    }

    public Integer getCheckInNeedReadTime() {
        return checkInNeedReadTime;
    }

    public void setCheckInNeedReadTime(Integer checkInNeedReadTime) {
        this.checkInNeedReadTime = checkInNeedReadTime;
    }

    public Integer getUseClothingId() {
        return useClothingId;
    }

    public void setUseClothingId(Integer useClothingId) {
        this.useClothingId = useClothingId;
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    public void setThemeInfo(ThemeInfo themeInfo) {
        this.themeInfo = themeInfo;
    }

    public Integer getGroupEndDays() {
        return groupEndDays;
    }

    public void setGroupEndDays(Integer groupEndDays) {
        this.groupEndDays = groupEndDays;
    }

    public String getRuleImage() {
        return ruleImage;
    }

    public void setRuleImage(String ruleImage) {
        this.ruleImage = ruleImage;
    }

    public Long getHungerCountdown() {
        return hungerCountdown;
    }

    public void setHungerCountdown(Long hungerCountdown) {
        this.hungerCountdown = hungerCountdown;
    }

    public Long getDirtyCountdown() {
        return dirtyCountdown;
    }

    public void setDirtyCountdown(Long dirtyCountdown) {
        this.dirtyCountdown = dirtyCountdown;
    }

    public Integer getWeeklyAwardCoin() {
        return weeklyAwardCoin;
    }

    public void setWeeklyAwardCoin(Integer weeklyAwardCoin) {
        this.weeklyAwardCoin = weeklyAwardCoin;
    }

    public Boolean getShowWeeklyAwardPopup() {
        return showWeeklyAwardPopup;
    }

    public void setShowWeeklyAwardPopup(Boolean showWeeklyAwardPopup) {
        this.showWeeklyAwardPopup = showWeeklyAwardPopup;
    }

    public Boolean getCanBugNewTheme() {
        return canBugNewTheme;
    }

    public void setCanBugNewTheme(Boolean canBugNewTheme) {
        this.canBugNewTheme = canBugNewTheme;
    }

    public Boolean getEnableAi() {
        return enableAi;
    }

    public void setEnableAi(Boolean enableAi) {
        this.enableAi = enableAi;
    }

    public String getAiRoundId() {
        return aiRoundId;
    }

    public void setAiRoundId(String aiRoundId) {
        this.aiRoundId = aiRoundId;
    }

    public List<AnimationInfo> getAnimationList() {
        return animationList;
    }

    public void setAnimationList(List<AnimationInfo> animationList) {
        this.animationList = animationList;
    }

    public List<Integer> getStatusArray() {
        return statusArray;
    }

    public void setStatusArray(List<Integer> statusArray) {
        this.statusArray = statusArray;
    }

    public Integer getHasGuide() {
        return hasGuide;
    }

    public void setHasGuide(Integer hasGuide) {
        this.hasGuide = hasGuide;
    }
    
    /**
     * 获取背景图片URL
     */
    public String getBackgroundImageUrl() {
        // Guards themeInfo so a missing theme gives null instead of a NullPointerException; a
        // theme without an image also gives null.
        return themeInfo != null ? themeInfo.getBackgroundImg() : null;
    }
    
    /**
     * 获取当前服装ID
     */
    public Integer getCurrentClothingId() {
        // Same value as getUseClothingId; both read the one useClothingId field, so
        // setUseClothingId changes both.
        return useClothingId;
    }
    
    public DogInfo getDoginfo() {
        // Builds a fresh DogInfo each call, passing coin as remainCoins: level 3 and coin 120 give
        // DogInfo(3, 120). The snapshot does not follow later setLevel or setCoin calls.
        return new DogInfo(level, coin);
    }


    // 游戏主题信息
    public static class ThemeInfo {
        /**
         * Only the background image is kept; getBackgroundImageUrl on the outer class reads it
         * null-safely.
         */
        private String backgroundImg; // 主题背景图片

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }
    }
    
    // 狗信息类
    public static class DogInfo {
        /**
         * No setters, so both values are fixed once constructed; either may be null because the
         * constructor copies the boxed arguments as given.
         */
        private Integer level;
        private Integer remainCoins;
        
        public DogInfo(Integer level, Integer remainCoins) {
            this.level = level;
            this.remainCoins = remainCoins;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getRemainCoins() {
            return remainCoins;
        }
    }

    // 任务信息类
    public static class TaskInfo implements Serializable {
        /**
         * Fixed at 1L, so adding or removing fields does not change the stream id on its own;
         * incompatible changes need a new value.
         */
        private static final long serialVersionUID = 1L;
        
        private Integer id; // 任务id
        private String title; // 任务标题
        private Integer type; // 任务类型
        /**
         * Boxed ordering value; nothing here sorts tasks by it, so callers do the ordering.
         */
        private Integer sort; // 排序序号
        /**
         * Coin reward as a number, held apart from the textual completeReward.
         */
        private Integer coinReward;//硬币奖励
        private String completeReward; // 完成奖励
        private Integer needReadTime; // 需要阅读时长，单位为秒

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getCompleteReward() {
            return completeReward;
        }

        public void setCompleteReward(String completeReward) {
            this.completeReward = completeReward;
        }

        public Integer getNeedReadTime() {
            return needReadTime;
        }

        public void setNeedReadTime(Integer needReadTime) {
            this.needReadTime = needReadTime;
        }

        @Override
        public String toString() {
            // Prints id, title, type, sort, completeReward and needReadTime; coinReward is not
            // part of the output.
            return "TaskInfo{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", sort=" + sort +
                    ", completeReward='" + completeReward + '\'' +
                    ", needReadTime=" + needReadTime +
                    '}';
        }

        public Integer getCoinReward() {
            return coinReward;
        }

        public void setCoinReward(Integer coinReward) {
            this.coinReward = coinReward;
        }
    }

    /**
     * 阅读任务信息类
     */
    public static class ReadTaskInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        
        /**
         * Boxed Boolean, so a task with no flag reads null; Boolean.TRUE.equals avoids unboxing
         * errors.
         */
        private Boolean complete; // 是否完成
        /**
         * TaskInfo also implements Serializable, which is needed because serializing a
         * ReadTaskInfo with a non-null taskInfo writes that object too.
         */
        private TaskInfo taskInfo;

        public Boolean getComplete() {
            return complete;
        }

        public void setComplete(Boolean complete) {
            this.complete = complete;
        }

        public TaskInfo getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfo taskInfo) {
            this.taskInfo = taskInfo;
        }

        @Override
        public String toString() {
            // String concatenation calls TaskInfo.toString when taskInfo is set and prints null
            // otherwise.
            return "ReadTaskInfo{" +
                    "complete=" + complete +
                    ", taskInfo=" + taskInfo +
                    '}';
        }
    }

    /**
     * 动画信息
     */
    public static class AnimationInfo {
        /**
         * Links an action to the clothing needed for it; AnimationInfo is not Serializable, unlike
         * the task classes.
         */
        private Integer clothingId; // 做动作需要穿戴的服装
        private Integer action; // 动作类型
        /**
         * Null until set; the getter returns the stored list reference.
         */
        private List<String> urls; // 动作图片

        public Integer getClothingId() {
            return clothingId;
        }

        public void setClothingId(Integer clothingId) {
            this.clothingId = clothingId;
        }

        public Integer getAction() {
            return action;
        }

        public void setAction(Integer action) {
            this.action = action;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    /**
     * Reads the primitive isFirstWeekAward field, false when never set; its setter is
     * setIsFirstWeekAward.
     */
    public boolean isFirstWeekAward() {
        return isFirstWeekAward;
    }

    public void setIsFirstWeekAward(boolean firstWeekAward) {
        isFirstWeekAward = firstWeekAward;
    }
}
