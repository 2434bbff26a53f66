/*
 * Process-wide registry of tag icons keyed by IconInfo key; setIcons replaces it whole, and
 * lookups by key give the icon or its url. Every caller shares the single instance.
 */
package modellib.manager;

import com.rabbit.modellib.data.model.IconInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's tag icons by key, filled from the icon list that the server sends.
 */
public class IconInfoManager {

    private static final IconInfoManager instance = new IconInfoManager();

    /**
     * A HashMap, so a null key is allowed, and for a repeated key the last icon in the list wins.
     */
    private final Map<String, IconInfo> icons = new HashMap<>();

    public static IconInfoManager getInstance() {
        return instance;
    }

    /** Replaces the registered icons with this list. */
    public void setIcons(List<IconInfo> list) {
        // Cleared first, so keys missing from the new list are forgotten; a null list throws
        // NullPointerException after the clear, which leaves the registry empty.
        icons.clear();
        for (IconInfo icon : list) {
            icons.put(icon.getKey(), icon);
        }
    }

    /** The icon registered under key, null for an unknown key. */
    public IconInfo getIcon(String key) {
        return icons.get(key);
    }

    /** The url of the icon registered under key, null for an unknown key. */
    public String getIconUrl(String key) {
        IconInfo icon = getIcon(key);
        // Also gives null when the icon itself was registered without a url.
        return icon == null ? null : icon.getUrl();
    }
}
