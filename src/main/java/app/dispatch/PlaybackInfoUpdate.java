/*
 * Mutable record of pending acknowledgements, a discontinuity flag with its reason, and playback
 * info.
 */
package app.dispatch;

public class PlaybackInfoUpdate
{
	public int operationAcks;
	public boolean positionDiscontinuity;
	public int discontinuityReason;
	public Object playbackInfo;
}
