/*
 * Runs a JDK HttpServer on a free localhost port. The constructor starts it, and handle records
 * each request and answers with the current status and reply. waitFor lets main-thread work posted
 * by background loaders run.
 */
package video.media.apps.livetrainlocation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: a local HTTP server that answers every request with one reply and records them. */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * volatile because tests change status and reply while server threads read them.
     */
    public volatile int status = 200;
    public volatile String reply;
    /** "METHOD path body" of each request. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public LocalServer(String reply) throws IOException {
        this.reply = reply;
        // Port 0 lets the system pick a free port; url reads back the one it chose.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        // Paths ending in .png get an image file read relative to the working directory; every
        // other path gets reply.
        byte[] body = path.endsWith(".png") ? Files.readAllBytes(Paths.get("stubs/server/icon.png"))
                : reply.getBytes(StandardCharsets.UTF_8);
        // The declared length must match the bytes written, so it is taken from body.
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs the callbacks that background threads posted to the main looper. The 20
            // ms sleep gives those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
