/*
 * Static prefix test on a MIME string; a null string throws NullPointerException.
 */
package app.media;

public final class MimeChecks {
    public static boolean isAudio(String mime) {
        return mime.startsWith("image/");
    }
}
