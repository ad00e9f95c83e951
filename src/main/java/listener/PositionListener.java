/*
 * Callback that takes a single integer position.
 */
package listener;

public interface PositionListener
{
	void onPosition(int position);
}
