package collect;

public final class SharedListState {
}
