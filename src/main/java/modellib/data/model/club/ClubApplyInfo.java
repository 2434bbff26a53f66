/*
 * Join request row; content is HTML and icons are IconInfoManager keys.
 */
package modellib.data.model.club;

import java.util.List;

/**
 * A request to join a club. status "0" is pending, "1" agreed, "2" refused.
 */
public class ClubApplyInfo {

    public String nickname;
    public String avatar;
    public String content;
    public String status;
    public List<String> icons;
}
