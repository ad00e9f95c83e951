/*
 * Base holder with raw init parameters and a ServletHandler, which only wraps a WebContext.
 */
package servlet;

import java.util.HashMap;

import web.WebContext;

public class HolderBase {
    public HashMap initParams;
    public ServletHandler servletHandler;

    public static class ServletHandler {
        public final WebContext servletContext;

        public ServletHandler(WebContext servletContext) {
            this.servletContext = servletContext;
        }
    }
}
