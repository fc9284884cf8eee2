/*
 * Groups the material for an invitation share: a channel name and link, an age, a user profile, a
 * GrowRecordBean, a list of poster images and a list of articles. The three nested types are
 * static, so each can be created and read on its own. Only PromotionArticle is Serializable; the
 * outer class and the other nested types are not.
 */
package com.pelralia.melmenex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请素材：海报、推广文章和分享用户信息。
 */
public class InviteMaterialList {
    private String channelName;
    private String channelLink;
    /**
     * Primitive int, so a missing value reads 0.
     */
    private int age;
    private UserDomain userDomain;
    private GrowRecordBean growRecord;
    /**
     * Getters return the stored list itself; it is null until set, so callers that iterate must
     * check for that.
     */
    private List<PromotionPoster> promotionPoster;
    private List<PromotionArticle> proArtList;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public UserDomain getUserDomain() {
        return userDomain;
    }

    public void setUserDomain(UserDomain userDomain) {
        this.userDomain = userDomain;
    }

    public GrowRecordBean getGrowRecord() {
        return growRecord;
    }

    public void setGrowRecord(GrowRecordBean growRecord) {
        this.growRecord = growRecord;
    }

    public List<PromotionPoster> getPromotionPoster() {
        return promotionPoster;
    }

    public void setPromotionPoster(List<PromotionPoster> promotionPoster) {
        this.promotionPoster = promotionPoster;
    }

    public List<PromotionArticle> getProArtList() {
        return proArtList;
    }

    public void setProArtList(List<PromotionArticle> proArtList) {
        this.proArtList = proArtList;
    }


    /**
     * Keeps headImgUrl and weHeadImgUrl as separate Strings; setting one leaves the other
     * unchanged.
     */
    public static class UserDomain {
        private String nickName;
        private String headImgUrl;
        private String weHeadImgUrl;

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

        public String getWeHeadImgUrl() {
            return weHeadImgUrl;
        }

        public void setWeHeadImgUrl(String weHeadImgUrl) {
            this.weHeadImgUrl = weHeadImgUrl;
        }

    }

    public static class PromotionPoster {
        private String img;
        /**
         * An int code with no constants defined here; reads 0 when unset.
         */
        private int type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * Serializable, and because the class is static, its serialized form holds only its own five
     * fields, not an InviteMaterialList.
     */
    public static class PromotionArticle implements Serializable {
        private int id;
        private String title;
        private String image;
        /**
         * The article body as one String; its format is not interpreted here.
         */
        private String content;
        /**
         * Separate from the outer channelName; the two are not kept in sync.
         */
        private String channelName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

    }
}
