/*
 * Holds one shared, mutable static SourceEntry created when the class loads.
 */
package settings;

public final class Defaults
{
	public static SourceEntry entry = new SourceEntry();
}
