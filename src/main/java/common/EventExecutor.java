package common;

/**
 * Marker interface with no methods; implementers add their own dispatch, as HandlerEventExecutor
 * does with post.
 */
public interface EventExecutor {
}
