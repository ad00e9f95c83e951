/*
 * A single method that takes a HandlerDispatcher and returns an Object.
 */
package bits;

import dispatch.HandlerDispatcher;

public interface BitReader
{
	Object updateThreadContext(HandlerDispatcher context);
}
