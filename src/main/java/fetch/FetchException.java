/*
 * Exception that keeps a message together with the list of underlying causes, stored as given.
 */
package fetch;

import java.util.List;

public class FetchException extends Exception {
    public final List<Throwable> causes;

    public FetchException(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }
}
