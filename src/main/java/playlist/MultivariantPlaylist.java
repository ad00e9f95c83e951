/*
 * Empty playlist class with no members.
 */
package playlist;

public class MultivariantPlaylist {
}
