// Stand-in for Cling's org.fourthline.cling.support.model.MediaInfo: holds the current URI and its metadata.
package org.fourthline.cling.support.model;

/**
 * Keeps only the current URI and its metadata, while Cling's MediaInfo also holds track count,
 * duration and next URI.
 */
public class MediaInfo {
    private final String currentURI;
    private final String currentURIMetaData;

    public MediaInfo() {
        this("", "");
    }

    public MediaInfo(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }
}
