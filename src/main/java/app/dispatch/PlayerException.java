/*
 * Checked exception that carries only a message and is declared by message targets.
 */
package app.dispatch;

public class PlayerException extends Exception
{
	public PlayerException(String message)
	{
		super(message);
	}
}
