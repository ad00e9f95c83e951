/*
 * Mutable holder for a single url string.
 */
package settings;

public class SourceEntry
{
	public String url;
}
