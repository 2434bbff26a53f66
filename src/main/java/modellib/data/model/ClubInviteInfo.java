package modellib.data.model;

import g.c.l3;

public class ClubInviteInfo {

    private String nickname;
    private String desc;
    private String avatar;
    private l3 icons;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The tag icons, each an IconInfo. */
    public l3 getIcons() {
        return icons;
    }

    public void setIcons(l3 icons) {
        this.icons = icons;
    }
}
