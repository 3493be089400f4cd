package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the outside web sites the app reads: the WordPress sites and the connectivity
 * check. One small server on this machine, http on port 80 and https on port 443, that answers by
 * the request's Host header from the folder of that name under stubs/sites (-Dsites). A site's
 * folder holds site.properties (the login that wp-login.php accepts: log, pwd), its posts as
 * posts/ID.html (header lines "title:", "date:", "updated:", "tags:", a blank line, then the
 * post's HTML) and any other files, served as they are (images). In a post, {today}, {today+N} and
 * {today-N} stand for that day as dd/MM/yyyy, so notices stay current.
 * Pages: wp-login.php (right login: a session cookie and a redirect to wp-admin; else the form),
 * wp-admin/ and wp-admin/edit.php (the post list, only with the cookie), /archives/ID/ (a post),
 * / (the latest posts). The https key is the PKCS12 file that the app trusts (-Djavax.net.ssl.trustStore),
 * and the hosts file (-Djdk.net.hosts.file) sends the sites' names to this machine.
 */
public class SiteServer
{
	private static final Pattern DAY = Pattern.compile("\\{today([+-]\\d+)?\\}");
	private static final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private static HttpServer http;
	private static HttpsServer https;

	/** Starts serving, unless it already does; waits a while for the ports if another run holds them. */
	public static synchronized void start() throws Exception
	{
		if (http != null)
			return;
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore key = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("javax.net.ssl.trustStore")))) {
			key.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(key, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		for (int tries = 60; ; tries--) {
			try {
				http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
				https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
				break;
			} catch (BindException busy) {
				if (http != null)
					http.stop(0);
				http = null;
				if (tries == 0)
					throw busy;
				Thread.sleep(1000);
			}
		}
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http.createContext("/", SiteServer::answer);
		https.createContext("/", SiteServer::answer);
		http.start();
		https.start();
	}

	/** Stops serving: the sites no longer answer, as when the network beyond the device is down. */
	public static synchronized void stop()
	{
		if (http == null)
			return;
		http.stop(0);
		https.stop(0);
		http = null;
		https = null;
	}

	private static void answer(HttpExchange exchange) throws IOException
	{
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
		Path site = Paths.get(System.getProperty("sites"), host);
		String path = exchange.getRequestURI().getPath();
		if (!Files.isDirectory(site)) {
			send(exchange, 404, "Not Found");
		} else if (path.equals("/wp-login.php")) {
			login(exchange, host, site);
		} else if (path.startsWith("/wp-admin/")) {
			if (sessions.contains(host + " " + cookie(exchange, "wordpress_logged_in")))
				send(exchange, 200, postList(host, site));
			else
				redirect(exchange, "/wp-login.php");
		} else if (path.matches("/archives/\\d+/?")) {
			String id = path.replaceAll("\\D", "");
			Map<String, String> post = posts(site).get(Integer.valueOf(id));
			if (post == null)
				send(exchange, 404, "Not Found");
			else
				send(exchange, 200, "<html><head><title>" + post.get("title") + "</title></head><body>\n<article id=\"post-" + id
						+ "\"><header><h1 class=\"entry-title\">" + post.get("title") + "</h1>\n<time class=\"entry-date published\">"
						+ post.get("date") + "</time> <time class=\"updated\">" + post.getOrDefault("updated", post.get("date"))
						+ "</time></header>\n<div class=\"entry-content\">" + post.get("body") + "</div></article>\n</body></html>");
		} else if (path.equals("/")) {
			StringBuilder page = new StringBuilder("<html><body>\n<div class=\"article-wrapper\">\n");
			for (Map.Entry<Integer, Map<String, String>> post : posts(site).entrySet())
				page.append("<article id=\"post-").append(post.getKey()).append("\"><h1 class=\"entry-title\"><a href=\"")
						.append(permalink(host, post.getKey())).append("\">").append(post.getValue().get("title")).append("</a></h1></article>\n");
			send(exchange, 200, page.append("</div>\n</body></html>").toString());
		} else if (Files.isRegularFile(site.resolve(path.substring(1)))) {
			Path file = site.resolve(path.substring(1));
			byte[] body = Files.readAllBytes(file);
			exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(file.toString())));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		} else {
			send(exchange, 404, "Not Found");
		}
	}

	/** wp-login.php: the right login gets a new session cookie and goes on to wp-admin; else the form, with an error after a try. */
	private static void login(HttpExchange exchange, String host, Path site) throws IOException
	{
		Map<String, String> form = new HashMap<String, String>();
		for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] pair = field.split("=", 2);
			if (pair.length == 2)
				form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair[1], "UTF-8"));
		}
		Properties account = new Properties();
		try (InputStream in = Files.newInputStream(site.resolve("site.properties"))) {
			account.load(in);
		}
		if (form.containsKey("log") && Objects.equals(form.get("log"), account.getProperty("log")) && Objects.equals(form.get("pwd"), account.getProperty("pwd"))) {
			String session = UUID.randomUUID().toString();
			sessions.add(host + " " + session);
			exchange.getResponseHeaders().add("Set-Cookie", "wordpress_logged_in=" + session + "; path=/");
			redirect(exchange, "/wp-admin/");
			return;
		}
		send(exchange, 200, "<html><body>\n" + (form.isEmpty() ? "" : "<div id=\"login_error\">The username or password is incorrect.</div>\n")
				+ "<form name=\"loginform\" id=\"loginform\" action=\"/wp-login.php\" method=\"post\">\n"
				+ "<input type=\"text\" name=\"log\"> <input type=\"password\" name=\"pwd\"> <input type=\"submit\" name=\"wp-submit\" value=\"Log In\">\n"
				+ "</form>\n</body></html>");
	}

	/** wp-admin's post list: a row per post, newest first, with its hidden inline data and its link. */
	private static String postList(String host, Path site) throws IOException
	{
		StringBuilder page = new StringBuilder("<html><body>\n<table class=\"wp-list-table\"><tbody id=\"the-list\">\n");
		for (Map.Entry<Integer, Map<String, String>> post : posts(site).entrySet()) {
			int id = post.getKey();
			page.append("<tr id=\"post-").append(id).append("\"><th><input type=\"checkbox\" name=\"post[]\" value=\"").append(id)
					.append("\"></th><td><a href=\"").append(permalink(host, id)).append("#like-").append(id)
					.append("\" data-post-id=\"").append(id).append("\">View</a>\n<div class=\"hidden\" id=\"inline_").append(id)
					.append("\"><div class=\"post_title\">").append(post.getValue().get("title"))
					.append("</div><div class=\"tags_input\" id=\"post_tag_").append(id).append("\">")
					.append(post.getValue().getOrDefault("tags", "")).append("</div></div></td></tr>\n");
		}
		return page.append("</tbody></table>\n</body></html>").toString();
	}

	/** The site's posts by id, newest (highest id) first, read from posts/ID.html. */
	private static Map<Integer, Map<String, String>> posts(Path site) throws IOException
	{
		Map<Integer, Map<String, String>> posts = new TreeMap<Integer, Map<String, String>>((a, b) -> b - a);
		if (!Files.isDirectory(site.resolve("posts")))
			return posts;
		try (var files = Files.newDirectoryStream(site.resolve("posts"), "*.html")) {
			for (Path file : files) {
				String[] parts = today(Files.readString(file)).split("\n\n", 2);
				Map<String, String> post = new HashMap<String, String>();
				for (String header : parts[0].split("\n"))
					post.put(header.substring(0, header.indexOf(':')).trim(), header.substring(header.indexOf(':') + 1).trim());
				post.put("body", parts.length > 1 ? parts[1] : "");
				posts.put(Integer.valueOf(file.getFileName().toString().replace(".html", "")), post);
			}
		}
		return posts;
	}

	/** Writes {today}, {today+N} and {today-N} as that day's date, dd/MM/yyyy. */
	private static String today(String text)
	{
		Matcher day = DAY.matcher(text);
		StringBuffer out = new StringBuffer();
		while (day.find()) {
			long offset = day.group(1) == null ? 0 : Long.parseLong(day.group(1).replace("+", ""));
			day.appendReplacement(out, LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		}
		return day.appendTail(out).toString();
	}

	/** A post's address. Over http, since the app fetches posts with the legacy Apache client too. */
	private static String permalink(String host, int id)
	{
		return "http://" + host + "/archives/" + id + "/";
	}

	private static String cookie(HttpExchange exchange, String name)
	{
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String pair : header.split(";"))
				if (pair.trim().startsWith(name + "="))
					return pair.trim().substring(name.length() + 1);
		return null;
	}

	private static void redirect(HttpExchange exchange, String location) throws IOException
	{
		exchange.getResponseHeaders().set("Location", location);
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	private static void send(HttpExchange exchange, int status, String html) throws IOException
	{
		byte[] body = html.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
