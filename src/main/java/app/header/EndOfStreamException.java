/*
 * IOException subtype that adds no message, fields or methods of its own.
 */
package app.header;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
}
