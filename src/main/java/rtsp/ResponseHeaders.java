package rtsp;

/**
 * Empty base type with no members; RtspHeaders extends it.
 */
public class ResponseHeaders {
}
