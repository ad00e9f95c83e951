/*
 * Holds the settings of one listening server and starts its ServerThread, with helpers for
 * optional logging, closing sockets without errors and a text form.
 */
package app.io.pipe;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import obfuse.NPStringFog;

public final class ServerListener {
   public String name;
   public ServerThread thread;
   public ServerSocket serverSocket;
   public boolean running;
   public boolean logging;
   public int port;

   /**
    * The check and the assignment share one lock so two callers cannot both create a thread. start
    * runs after the lock is released.
    */
   public void startThread() {
   ServerThread started;
   synchronized(this) {
      Thread current = this.thread;
      if (current != null && current.isAlive()) {
         System.err.printf(NPStringFog.decode(""));
         return;
      }

      started = this.thread = new ServerThread(this);
   }

   started.start();
}

   public static void log(ServerListener listener, String message, Object[] args) {
      // Messages print only when logging is on, with the text wrapped into a format string applied
      // to args.
      if (listener.logging) {
         String format = NPStringFog.decode("") + message + NPStringFog.decode("");
         System.err.printf(format, args);
      }

   }

   /**
    * The listener argument is not used; a null socket is skipped.
    */
   public static void closeQuietly(ServerListener listener, Socket socket) {
      if (socket != null) {
         try {
            socket.close();
         } catch (IOException e) {
            // closing is best effort
         }

      }
   }

   @Override
   public String toString() {
      // The string is built from the class name and port only.
      Object[] args = new Object[]{ServerListener.class.getName(), this.port};
      return String.format(NPStringFog.decode(""), args);
   }
}
