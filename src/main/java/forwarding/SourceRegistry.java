package forwarding;

public class SourceRegistry {
    public static int defaultValue;
}
