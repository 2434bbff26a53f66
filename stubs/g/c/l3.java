// Stand-in for g.c.l3, an obfuscated list type that ClubInviteInfo.getIcons() returns: a plain list.
package g.c;

import java.util.ArrayList;

public class l3 extends ArrayList<Object> {
}
