/*
 * Supplies a current integer value on demand.
 */
package util;

public interface ValueSource
{
	int currentValue();
}
