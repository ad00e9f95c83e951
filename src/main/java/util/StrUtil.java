/*
 * Static helpers that normalize URL strings and hide a proxy's user info.
 */
package util;

import android.net.Uri;

public final class StrUtil {

    public static String normalize(String url) {
        url = url.replace('\\', '/');
        return url.isEmpty() || url.contains("://") ? url : "http://" + url;
    }

    public static String display(String proxy) {
        String info = Uri.parse(proxy).getUserInfo();
        return info == null ? proxy : proxy.replace(info + "@", "");
    }
}
