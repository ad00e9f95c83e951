/*
 * Non-final class with no members, open to subclassing.
 */
package app.tortabex;

public class RemoteUrl {
}
