package core;

/**
 * Declares a class with no members.
 */
public class DrmEvents
{
}
