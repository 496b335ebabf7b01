// Stand-in for the poems server: serves stubs/poems.txt (poems split by blank lines, a title line
// first) on port 8642, the app's poems_server setting. GET /poems?start=S&count=C answers a JSON
// array of at most C poems from index S, each {"title":..,"poem":..}. Run: java stubs/poemserver/PoemServer.java
package poemserver;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PoemServer
{
	public static void main(String[] args) throws Exception
	{
		String[] poems = new String(Files.readAllBytes(Paths.get("stubs/poems.txt")), "UTF-8").trim().split("\n\n");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
		server.createContext("/poems", exchange -> {
			Map<String, Integer> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getQuery().split("&"))
				query.put(pair.split("=")[0], Integer.parseInt(pair.split("=")[1]));
			StringBuilder json = new StringBuilder("[");
			int start = query.get("start");
			for (int i = start; i < poems.length && i < start + query.get("count"); i++)
			{
				String[] poem = poems[i].split("\n", 2);
				json.append(i > start ? "," : "").append("{\"title\":\"").append(poem[0])
					.append("\",\"poem\":\"").append(poem[1].replace("\n", "\\n")).append("\"}");
			}
			byte[] body = json.append("]").toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
