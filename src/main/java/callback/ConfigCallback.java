/*
 * Two-way result callback: success carries no data, error carries a message.
 */
package callback;

public interface ConfigCallback
{
	void success();

	void error(String message);
}
