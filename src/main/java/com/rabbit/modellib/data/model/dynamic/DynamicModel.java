/*
 * Plain data of one post for the post list and detail pages, filled through setters. The counts
 * are ints, while num and time are strings shown as given, for example the time "3分钟前". In the
 * tests the add tile is one more element with addItem set, placed in front of the posts.
 */
package com.rabbit.modellib.data.model.dynamic;

import java.util.List;

/**
 * A post. addItem marks the list's add tile, which is not a post.
 */
public class DynamicModel {

    /**
     * Picture paths or urls; the detail pager gets one page per entry, and the list shows the
     * first as the cover.
     */
    private List<String> pictures;
    /**
     * Non-null marks a video post, which gets a play marker in the list and a touch area in the
     * detail page.
     */
    private String video;
    /**
     * Compared with the current user's id to tell the reader's own posts apart.
     */
    private String userId;
    private String nickname;
    private String avatar;
    private String content;
    private String time;
    private String num;
    private int browseCount;
    private int shareCount;
    private int praiseCount;
    private int followState;
    private int praiseState;
    /**
     * In the tests, 0 hides the lock image, while 1 and 2 show it in different colours.
     */
    private int lockState;
    private boolean addItem;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getFollowState() {
        return followState;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public boolean isAddItem() {
        return addItem;
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }
}
