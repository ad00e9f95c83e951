/*
 * Runs an accept loop on a loopback server socket for a ServerListener and publishes the socket,
 * the bound port and a running flag back on that listener. Each accepted connection goes to serve,
 * which closes it through the listener.
 */
package app.io.pipe;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ServerThread extends Thread {
    public final ServerListener listener;

    public ServerThread(ServerListener listener) {
        super(listener.name == null ? "ServerThread" : listener.name);
        this.listener = listener;
        // A daemon thread, so it does not keep the JVM alive.
        setDaemon(true);
    }
    @Override
    public void run() {
        ServerListener l = listener;
        try (ServerSocket server = new ServerSocket(l.port, 50, InetAddress.getLoopbackAddress())) {
            l.serverSocket = server;
            // Reads back the real port, which differs from the requested one when l.port was 0.
            l.port = server.getLocalPort();
            l.running = true;
            while (l.running) serve(server.accept());
        } catch (IOException e) {
            ServerListener.log(l, "%s", new Object[]{e});
        } finally {
            // Cleared on every exit, including after an IOException has been logged.
            l.running = false;
        }
    }
    public void serve(Socket socket) {
        ServerListener.closeQuietly(listener, socket);
    }
}
