// Stand-in for Spigot's update API on localhost, from a file of ID=version read per request.
package org.spigotmc;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;

public class UpdateApi {
    public static void main(String... args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/legacy/update.php", exchange -> {
            Properties versions = new Properties();
            try (FileReader in = new FileReader(args[1])) { versions.load(in); }
            byte[] version = versions.getProperty(exchange.getRequestURI().getQuery().replace("resource=", ""), "").getBytes();
            exchange.sendResponseHeaders(version.length == 0 ? 404 : 200, 0);
            exchange.getResponseBody().write(version);
            exchange.close();
        });
        server.start();
    }
}
