/*
 * Renders a throwable's full stack trace as a string.
 */
package logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        // The flush pushes any buffered text into the StringWriter before it is read.
        printer.flush();
        return writer.toString();
    }
}
