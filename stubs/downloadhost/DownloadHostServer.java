/*
 * STAND-IN for the download host (downloads.example and videos.example): a small HTTP file
 * server that serves the files of one folder by name, 200 with Content-Length, else 404, each
 * request on its own thread. The app reaches it through the JVM's proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so the app's URLs stay as they are.
 *
 * Start: java -cp target/classes downloadhost.DownloadHostServer <folder> <port>
 */
package downloadhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DownloadHostServer
{
    private final HttpServer _server;

    public DownloadHostServer(final File folder, int port) throws IOException
    {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext("/", exchange -> serve(folder, exchange));
        _server.setExecutor(command -> new Thread(command).start());
        _server.start();
    }

    public int getPort()
    {
        return _server.getAddress().getPort();
    }

    public void stop()
    {
        _server.stop(0);
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException
    {
        try
        {
            File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
            if (!file.isFile())
            {
                exchange.sendResponseHeaders(404, -1);
                return;
            }

            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream output = exchange.getResponseBody())
            {
                Files.copy(file.toPath(), output);
            }
        }
        catch (IOException e)
        {
            // the client closed the connection after reading the headers
        }
        finally
        {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException
    {
        DownloadHostServer server = new DownloadHostServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Download host serving " + args[0] + " on 127.0.0.1:" + server.getPort());
    }
}
