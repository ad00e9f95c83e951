package collect;

public final class ListSupport {
    public static final SharedListState SHARED = new SharedListState();
}
