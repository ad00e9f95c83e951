/*
 * Servlet-style configuration that gives init parameters, the servlet name and the context.
 */
package web;

import java.util.Enumeration;

public interface WebConfig {
    String getInitParameter(String name);

    Enumeration getInitParameterNames();

    WebContext getServletContext();

    String getServletName();
}
