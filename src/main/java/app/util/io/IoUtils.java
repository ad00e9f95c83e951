/*
 * Static stream helpers. readText turns a character stream into one string, one line at a time.
 * readFully copies every remaining byte into an array in 4096-byte chunks. writeBytes writes a
 * whole array and skips null data. None of them close the stream they are given.
 */
package app.util.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import obfuse.NPStringFog;

/** Utility methods for stream I/O. */
public abstract class IoUtils {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringWriter writer = new StringWriter(4);
        new PrintWriter(writer).println();
        writer.toString();
    }

    /**
     * Uses the platform default charset. Each line loses its terminator in readLine and gets the
     * property value appended, so "a\nb" yields "a", separator, "b", separator.
     */
    public static String readText(InputStream in) throws IOException {
        if (in == null) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line);
            // The property is looked up again for every line.
            sb.append(System.getProperty(NPStringFog.decode("")));
        }
        // An empty stream, with no lines read, returns the decoded constant instead of an empty
        // builder.
        return sb.length() > 0 ? sb.toString() : NPStringFog.decode("");
    }

    public static void writeBytes(OutputStream outputStream, byte[] data) throws IOException {
        if (data != null) {
            outputStream.write(data);
        }
    }

    /**
     * The stream is read until it returns -1. A 10000-byte stream arrives as reads of at most 4096
     * bytes, for example 4096, 4096, 1808.
     */
    public static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (-1 != bytesRead) {
                // Copies only bytesRead bytes, because a read may fill just part of the buffer.
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            } else {
                return byteArrayOutputStream.toByteArray();
            }
        }
    }
}
