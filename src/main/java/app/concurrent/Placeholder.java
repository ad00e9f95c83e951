/*
 * Immutable holder for a single integer index.
 */
package app.concurrent;

final class Placeholder
{
	final int index;

	Placeholder(int index)
	{
		this.index = index;
	}
}
