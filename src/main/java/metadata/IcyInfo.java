/*
 * Empty metadata class with no fields or methods.
 */
package metadata;

public class IcyInfo
{
}
