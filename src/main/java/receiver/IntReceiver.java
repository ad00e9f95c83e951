/*
 * Callback interface that receives single int values through onValue.
 */
package receiver;

public interface IntReceiver
{
	void onValue(int value);
}
