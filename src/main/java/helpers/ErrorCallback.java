/*
 * Receives an error message as a string.
 */
package helpers;

public interface ErrorCallback
{
	void error(String message);
}
