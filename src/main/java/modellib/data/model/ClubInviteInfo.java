/*
 * Data of one invite row, carrying its own IconInfo objects rather than keys.
 */
package modellib.data.model;

import com.rabbit.modellib.data.model.IconInfo;

import java.util.List;

public class ClubInviteInfo {

    private String nickname;
    private String desc;
    private String avatar;
    /**
     * Used as given, not looked up in IconInfoManager; the tests put a null entry in the list and
     * expect only the non-null icon to show, and an empty list to hide the tag row.
     */
    private List<IconInfo> icons;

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

    public List<IconInfo> getIcons() {
        return icons;
    }

    public void setIcons(List<IconInfo> icons) {
        this.icons = icons;
    }
}
