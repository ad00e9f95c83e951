/*
 * Holds one mutable listener object, which is null until set.
 */
package host;

public class CallbackHost
{
	public Object listener;
}
