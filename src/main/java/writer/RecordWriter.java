/*
 * Resolves a file for a key and writes a record for that key through the given writer.
 */
package writer;

import java.io.File;

import common.TypedHolder;

public interface RecordWriter {
    File resolveFile(TypedHolder key);
    void writeRecord(TypedHolder key, android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2 writer);
}
