package rescompat;

public class ResourceCache {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
