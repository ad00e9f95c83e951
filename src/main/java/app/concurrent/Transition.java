/*
 * Collects readers and their matching values in two parallel arrays of fixed length n, filled in
 * the order of the calls.
 */
package app.concurrent;

import bits.BitReader;
import dispatch.HandlerDispatcher;

final class Transition
{
	final HandlerDispatcher context;
	final BitReader[] readers;
	final Object[] values;
	int count;

	Transition(HandlerDispatcher context, int n)
	{
		this.context = context;
		this.readers = new BitReader[n];
		this.values = new Object[n];
	}

	void append(BitReader reader, Object value)
	{
		values[count] = value;
		// count rises by one on each call, so an append beyond n entries throws
		// ArrayIndexOutOfBoundsException.
		readers[count++] = reader;
	}
}
