/*
 * Stand-in for the game's rank server (worm-rank.example, not reachable here). It answers
 * GET /RankUpdate2.php?name=zhifubao with the sponsor list in stubs/rankserver/zhifubao.json
 * (read at each request, relative to the project directory; any other path or query: 404). The app's URL stays: run the app's
 * JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>; a proxy request line carries the
 * absolute URL, and HttpServer maps it by its path.
 *
 *   java -cp target/classes rankserver.RankServer [port]    (0 or none: any free port; prints it)
 */
package rankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class RankServer {
	public static final String DATA = "stubs/rankserver/zhifubao.json";

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/RankUpdate2.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String query = ex.getRequestURI().getQuery();
				byte[] body;
				int code = 200;
				if ("name=zhifubao".equals(query)) {
					body = Files.readAllBytes(Paths.get(DATA));
				} else {
					code = 404;
					body = "not found".getBytes("utf-8");
				}
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(code, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(server.getAddress().getPort());
	}
}
