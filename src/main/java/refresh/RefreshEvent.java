/*
 * Immutable event that carries only an int type code.
 */
package refresh;

public class RefreshEvent
{
	public final int type;

	public RefreshEvent(int type)
	{
		this.type = type;
	}
}
