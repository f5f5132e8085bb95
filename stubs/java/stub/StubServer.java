/*
 * Stand-in for the app's server, for runs and tests on this machine: a JDK HTTP server answering
 * the "me" screen's requests from the data files in stubs/data. The user is found by token
 * (users/TOKEN.json, else unknown_user.json); "{base}" in a data file becomes this server's address.
 * Start it from the project root: java stubs/java/stub/StubServer.java [port]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, Paths.get("stubs/data"));
        System.out.println("Stub server at http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on this machine's loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            Path file = data.resolve(path + ".json");
            if (path.startsWith("images/")) {
                file = data.resolve(path);
            } else if (path.equals("user/info")) {
                String token = token(exchange);
                Path user = data.resolve("users/" + token + ".json");
                file = token.matches("[\\w-]+") && Files.exists(user) ? user : data.resolve("unknown_user.json");
            }
            if (!file.normalize().startsWith(data.normalize()) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            boolean json = file.toString().endsWith(".json");
            if (json) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", json ? "application/json; charset=utf-8" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** The request's token parameter, or "" when it has none. */
    private static String token(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("token=")) {
                return pair.substring("token=".length());
            }
        }
        return "";
    }
}
