/*
 * Answers HTTP requests on a server socket from a background daemon thread. It handles one
 * connection at a time, records the first line of each request, and replies to every connection
 * with an empty 200 response until stop closes the socket.
 */
package app.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class LocalServer {
    public final int port;
    /**
     * volatile because the accept thread writes it while other threads read it; it holds only the
     * latest request line, or null when a client sent nothing.
     */
    public volatile String lastRequest;
    ServerSocket socket;

    public LocalServer(int port) {
        this.port = port;
    }

    public void start() throws IOException {
        // Binds on all local interfaces; with port 0 the system picks a free port, but the port
        // field still reads 0.
        socket = new ServerSocket(port);
        Thread thread = new Thread(this::serve, "LocalServer");
        thread.setDaemon(true);
        thread.start();
    }

    void serve() {
        // The loop ends once stop closes the socket: accept then throws, the error is swallowed,
        // and isClosed returns true.
        while (!socket.isClosed()) {
            // try-with-resources closes each client after the reply, as the Connection: close
            // header announces.
            try (Socket client = socket.accept()) {
                lastRequest = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        try {
            // Does nothing if start was never called.
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
