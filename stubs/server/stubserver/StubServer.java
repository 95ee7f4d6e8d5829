// Stand-in for the servers the app talks to (the venue's feed and push servers, Twitter's and
// Facebook's feeds), on this machine: the hosts setting (stubs/hosts) maps their names to
// 127.0.0.1. It serves the feed named by a request path's last part from stubs/feeds (the folder
// that the stub.feeds property names, read at each request): /VENUE/APPDATA/NEWS/news.php gets
// news.xml, and a feed with no file gets 404. The push server's register.php and unregister.php
// keep and drop the posted regId; devices.php lists the kept ids, one a line. Port 80 is http;
// 443 is https with the certificate for www.facebook.com in the keystore that stub.keystore names.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer implements HttpHandler {

	private final Set<String> registeredIds = ConcurrentHashMap.newKeySet();

	/**
	 * Starts the server once in this JVM. The mark is a system property, since each Robolectric
	 * sandbox loads this class anew.
	 */
	public static synchronized void start() throws Exception {
		if (System.getProperty("stub.server.started") != null) {
			return;
		}
		StubServer handler = new StubServer();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", handler);
		http.start();
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", handler);
		https.start();
		System.setProperty("stub.server.started", "true");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (path.contains("/PUSH/")) {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String regId = body.startsWith("regId=") ? URLDecoder.decode(body.substring(6), "UTF-8") : "";
			if (name.equals("register.php")) {
				registeredIds.add(regId);
			} else if (name.equals("unregister.php")) {
				registeredIds.remove(regId);
			}
			respond(exchange, 200, "text/plain", String.join("\n", registeredIds).getBytes(StandardCharsets.UTF_8));
			return;
		}
		Path feed = Paths.get(System.getProperty("stub.feeds"), name.replaceFirst("\\.[a-z]+$", "") + ".xml");
		if (Files.isRegularFile(feed)) {
			respond(exchange, 200, "application/rss+xml; charset=UTF-8", Files.readAllBytes(feed));
		} else {
			respond(exchange, 404, "text/plain", "no such feed".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void respond(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
