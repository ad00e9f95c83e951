/*
 * Empty value passed with load and format events to MediaSourceListener.
 */
package mediasource;

public class MediaLoadData {
}
