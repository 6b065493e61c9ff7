/*
 * Part of the Qiniu upload stand-in: a CONNECT relay on loopback, set as the JVM's https proxy
 * (https.proxyHost / https.proxyPort) in tests and the start host. It tunnels a CONNECT to one of
 * the given upload host names on port 443 to the stand-in's port on this machine, and refuses
 * every other host, so the SDK's upload never leaves this machine and no name is resolved.
 */
package qiniuapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class UploadHostRelay {

    private final List<String> hosts;
    private final int targetPort;
    private final ServerSocket server;

    /** Listens on a free loopback port; tunnels hosts to the loopback port targetPort. */
    UploadHostRelay(List<String> hosts, int targetPort) throws IOException {
        this.hosts = hosts;
        this.targetPort = targetPort;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    /** The port it listens on. */
    int port() {
        return server.getLocalPort();
    }

    /** Hands each connection to a thread of its own. */
    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT request and, for an upload host, pipes the connection to the stand-in. */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String[] request = line(in).split(" ");
            while (!line(in).isEmpty()) {
                continue;
            }
            String authority = request.length > 1 && "CONNECT".equals(request[0]) ? request[1] : "";
            if (!authority.endsWith(":443") || !hosts.contains(authority.substring(0, authority.length() - 4))) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), targetPort);
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> pipe(upstream, client));
            pipe(client, upstream);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies from one socket to the other until either ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other direction closed the sockets
        }
        close(from);
        close(to);
    }

    /** One header line, read byte by byte so nothing after the headers is consumed. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** Closes the socket, ignoring errors. */
    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Runs the task on a daemon thread. */
    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "qiniu-relay");
        thread.setDaemon(true);
        thread.start();
    }
}
