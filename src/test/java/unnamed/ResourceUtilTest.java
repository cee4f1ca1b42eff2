/*
 * Tests ResourceUtil: its HTTP fetch against a local server, its split helper and its reading of a
 * resource shipped with the game.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ResourceUtilTest
{
    @Test
    public void fetchUrlReadsTheBody() throws IOException
    {
        // Port 0 lets the system choose a free port, which getAddress then reads back to build the
        // URL.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/scores", new HttpHandler()
        {
            public void handle(final HttpExchange exchange) throws IOException
            {
                final byte[] body = "top1=Ann".getBytes("US-ASCII");
                // The body's length is sent as the content length, so the client reads exactly
                // these eight bytes.
                exchange.sendResponseHeaders(200, body.length);
                final OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        try
        {
            assertEquals(
                "top1=Ann",
                ResourceUtil.fetchUrl(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/scores"));
        }
        finally
        {
            server.stop(0);
        }
    }
    
    @Test
    public void fetchUrlRethrowsARefusedConnection() throws IOException
    {
        // Binding a socket and then closing it gives a port that most likely has no listener, so
        // the fetch meets a refused connection.
        final ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final int port = socket.getLocalPort();
        socket.close();
        try
        {
            ResourceUtil.fetchUrl("http://127.0.0.1:" + port + "/");
            fail();
        }
        catch(final Exception e)
        {
            // Every exception is caught here, so a wrong type fails the test and shows its own
            // text.
            assertTrue(e.toString(), e instanceof IOException);
        }
    }
    
    @Test
    public void splitKeepsEmptyPieces()
    {
        // Empty pieces between separators or after the last one are kept, and text with no
        // separator comes back whole as one piece.
        assertArrayEquals(new String[] {"a", "", "b"}, ResourceUtil.split("a;;b", ';'));
        assertArrayEquals(new String[] {"a", ""}, ResourceUtil.split("a;", ';'));
        assertArrayEquals(new String[] {"ab"}, ResourceUtil.split("ab", ';'));
    }
    
    @Test
    public void readResourceTextReadsAShippedResource() throws IOException
    {
        final String xml = ResourceUtil.readResourceText("/res/game.xml");
        // Both ends of game.xml are checked, so a read that stops early fails.
        assertTrue(xml.startsWith("<?xml"));
        assertTrue(xml.trim().endsWith("</screens>"));
    }
}
