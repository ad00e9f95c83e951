/*
 * Empty type passed to Dispatcher.dispatch; it holds no data.
 */
package dispatch;

public class Request {
}
