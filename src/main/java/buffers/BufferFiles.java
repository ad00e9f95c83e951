/*
 * Writes a ByteBuffer from position 0 to its limit into a file, replacing its contents, and forces
 * the data to storage before closing.
 */
package buffers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferFiles {
    public static void write(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (FileChannel channel = new FileOutputStream(file).getChannel()) {
            while (buffer.hasRemaining()) channel.write(buffer);
            // false forces only the file content, not its metadata.
            channel.force(false);
        }
    }
}
