/*
 * Callbacks for an OkHttp call that failed with an IOException or returned a Response.
 */
package app.net;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseHandler {
    void handleFailure(IOException e);
    void handleResponse(Response response);
}
