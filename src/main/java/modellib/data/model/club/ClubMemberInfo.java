/*
 * Member grid cell; role "1" adds the owner label.
 */
package modellib.data.model.club;

import java.util.List;

public class ClubMemberInfo {

    /** 0 a member, 1 the add cell, any other value the remove cell. */
    public int itemType;
    public String role;
    public String nickname;
    public String avatar;
    public String desc;
    public boolean checked;
    public List<String> icons;
}
