/*
 * Pairs a session manager and a format with a released flag and an acquired session, both left for
 * callers to set.
 */
package drm;

public class PreacquiredSession
{
	public final SessionManager manager;
	public final Object format;
	public boolean released;
	public Object session;

	public PreacquiredSession(SessionManager manager, Object format)
	{
		this.manager = manager;
		this.format = format;
	}
}
