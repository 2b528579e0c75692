/*
 * Stand-in for the game's update server and pay servers (which are not part of this repository), for
 * tests and the start command only. It listens on 127.0.0.1 on a free port, answers each path with
 * what a test or the start command gave it (a text body, a file served with HTTP Range, or an error
 * status), and records every request it was sent.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LocalServer {

	/** One request as the server received it. */
	public static class Request {
		public final String method;
		public final String path;
		public final String query;
		public final String range;
		public final String body;
		public final Map<String, String> params = new LinkedHashMap<String, String>();

		Request(String method, String path, String query, String range, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.range = range;
			this.body = body;
			parse(query);
			parse(body);
		}

		private void parse(String form) {
			if (form == null || form.isEmpty()) {
				return;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
	}

	/** Whether files honour Range requests, and whether answers say their length (chunked if not). */
	public volatile boolean ranges = true, lengths = true;

	private final HttpServer server;
	private final Map<String, List<String>> texts = new ConcurrentHashMap<String, List<String>>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, Integer> statuses = new ConcurrentHashMap<String, Integer>();
	private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

	public LocalServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/**
	 * An HTTPS server on 127.0.0.1 at the port, with the key and certificate of the PKCS12 key store
	 * (for an address fixed in the code, whose host name the JVM's hosts file points here).
	 */
	public LocalServer(int port, String keyStore, String password) throws Exception {
		java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keyStore)) {
			ks.load(in, password.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		server = https;
		server.createContext("/", this::handle);
		server.start();
	}

	/** The server's root address, e.g. "http://127.0.0.1:40123". */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Answers requests for the path with these bodies, one per request in turn; the last one
	 * answers every request after it.
	 */
	public void reply(String path, String... bodies) {
		statuses.remove(path);
		texts.put(path, Collections.synchronizedList(new ArrayList<String>(List.of(bodies))));
	}

	/** Serves the bytes at the path, honouring a "Range: bytes=N-" request with 206. */
	public void file(String path, byte[] data) {
		files.put(path, data);
	}

	/** Answers the path with this HTTP status and no body. */
	public void status(String path, int status) {
		statuses.put(path, status);
	}

	public List<Request> requests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The requests sent to the path, in order. */
	public List<Request> requests(String path) {
		List<Request> found = new ArrayList<Request>();
		for (Request r : requests()) {
			if (r.path.equals(path)) {
				found.add(r);
			}
		}
		return found;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String path = ex.getRequestURI().getPath();
		String range = ex.getRequestHeaders().getFirst("Range");
		requests.add(new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), range, body));
		try {
			Integer status = statuses.get(path);
			byte[] data = files.get(path);
			List<String> bodies = texts.get(path);
			if (status != null) {
				ex.sendResponseHeaders(status, -1);
			} else if (data != null) {
				sendFile(ex, data, range);
			} else if (bodies != null) {
				String text = bodies.size() > 1 ? bodies.remove(0) : bodies.get(0);
				send(ex, 200, text.getBytes(StandardCharsets.UTF_8));
			} else {
				ex.sendResponseHeaders(404, -1);
			}
		} finally {
			ex.close();
		}
	}

	private void sendFile(HttpExchange ex, byte[] data, String range) throws IOException {
		int from = 0;
		if (range != null && ranges && range.startsWith("bytes=")) {
			String start = range.substring(6, range.indexOf('-'));
			from = Math.min(Integer.parseInt(start.trim()), data.length);
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (from > 0) {
			ex.getResponseHeaders().set("Content-Range",
					"bytes " + from + "-" + (data.length - 1) + "/" + data.length);
			send(ex, 206, java.util.Arrays.copyOfRange(data, from, data.length));
		} else {
			send(ex, 200, data);
		}
	}

	private void send(HttpExchange ex, int status, byte[] data) throws IOException {
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : lengths ? data.length : 0);
		if (data.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(data);
			out.close();
		}
	}
}
