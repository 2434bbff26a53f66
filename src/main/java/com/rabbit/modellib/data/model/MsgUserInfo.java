/*
 * Nickname and avatar of a user shown in a member grid.
 */
package com.rabbit.modellib.data.model;

public class MsgUserInfo {

    public String avatar;
    public String nickname;
}
