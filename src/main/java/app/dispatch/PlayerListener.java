/*
 * Keeps a reference to the player it was created for.
 */
package app.dispatch;

public class PlayerListener
{
	public final PlayerImpl player;

	public PlayerListener(PlayerImpl player)
	{
		this.player = player;
	}
}
