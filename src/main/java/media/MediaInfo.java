/*
 * Holds one DRM init data object.
 */
package media;

public class MediaInfo {
    public Object drmInitData;
}
