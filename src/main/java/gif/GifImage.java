package gif;

/**
 * Empty type that declares no members.
 */
public class GifImage {
}
