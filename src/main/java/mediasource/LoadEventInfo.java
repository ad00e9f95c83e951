/*
 * Empty value passed with load events to MediaSourceListener.
 */
package mediasource;

public class LoadEventInfo {
}
