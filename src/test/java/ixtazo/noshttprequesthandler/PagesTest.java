/*
 * Runs each HTTP request action end to end, the way a browser would reach it. One PlatformHost
 * Jetty server (started once on a free port), and one JDK HttpServer acting as an outside site,
 * are shared by all tests. They are created in start() and shut down in stop(). Requests go to
 * base + "<Action>.jsf", and query or form fields become the action's inputs. `out` then reads an
 * output back from the page's "<h2>outParam…</h2><pre>…</pre>" block, and `assertFails` checks the
 * 500 plain-text "class: message" body that the host writes on failure. Two tests leave this path:
 * one calls actions directly against proxy servlet objects, and one adds a faces filter to a
 * second server of its own.
 */
package ixtazo.noshttprequesthandler;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContextWrapper;
import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ixtazo.hubedition.host.PlatformHost;
import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.http.OSResponse;
import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.runtimeplatform.OsContext;
import ixtazo.hubedition.runtimeplatform.web.IWebScreen;
import ixtazo.noshttprequesthandler.actions.ActAddHeader;
import ixtazo.noshttprequesthandler.actions.ActAddMetaTag;

import com.sun.net.httpserver.HttpServer;

/**
 * Each job through the host stand-in over HTTP, as a user would reach it.
 */
public class PagesTest
{
	private static final String FORM = "application/x-www-form-urlencoded";
	/**
	 * The boundary must match the "--XyZ" delimiters that multipart() writes.
	 */
	private static final String MULTIPART = "multipart/form-data; boundary=XyZ";
	/**
	 * The client is kept on HTTP/1.1, so the request line the server sees, and echoes back in
	 * getRequestContent, reads "HTTP/1.1".
	 */
	private static final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
	private static Server server;
	private static int port;
	private static String base;
	/**
	 * Another site, whose responses declare a quoted charset followed by another parameter.
	 */
	private static HttpServer site;
	private static String siteURL;

	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 lets Jetty choose a free port; the real one is read back from the first
		// connector.
		server = PlatformHost.start(0);
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		base = "http://127.0.0.1:" + port + "/App/";
		site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler drains the request body so that POSTs to this site complete. It then sends
		// "café" as UTF-8 under a content type whose charset is quoted and followed by another
		// parameter, so callers must parse the charset correctly to decode it.
		site.createContext("/", exchange -> {
			byte[] body = "caf\u00e9".getBytes(StandardCharsets.UTF_8);
			exchange.getRequestBody().readAllBytes();
			exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=\"utf-8\"; format=flowed");
			// Passing the body length makes the response use a fixed Content-Length.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		site.start();
		siteURL = "http://127.0.0.1:" + site.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
		site.stop(0);
	}

	/**
	 * headers: name, value pairs; a null body sends a GET.
	 */
	private static HttpResponse<String> send(String page, String contentType, String body, String... headers) throws Exception
	{
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + page));
		if (body != null)
			request.POST(BodyPublishers.ofString(body)).header("Content-Type", contentType);
		if (headers.length > 0)
			request.headers(headers);
		return client.send(request.build(), BodyHandlers.ofString());
	}

	private static HttpResponse<String> get(String page, String... headers) throws Exception
	{
		return send(page, null, null, headers);
	}

	private static String out(HttpResponse<String> response, String name)
	{
		// DOTALL lets the value span lines, as record lists do, and the lazy group stops at the
		// first </pre>. The page body is the assertion message, so a miss shows the whole page.
		Matcher value = Pattern.compile("<h2>outParam" + name + "</h2>\n<pre>(.*?)</pre>", Pattern.DOTALL).matcher(response.body());
		assertTrue(response.body(), value.find());
		// This undoes the page's HTML escaping, with &amp; last. For example, a literal "&lt;"
		// escaped as "&amp;lt;" becomes "&lt;" again; doing &amp; first would turn it into "<".
		return value.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
	}

	private static String out(String page, String name, String... headers) throws Exception
	{
		return out(get(page, headers), name);
	}

	/**
	 * parts: name, file name (null for a plain field), content.
	 */
	private static String multipart(String... parts)
	{
		StringBuilder body = new StringBuilder();
		// Steps three entries per part, so the argument count must be a multiple of three. File
		// parts get a filename and a text/plain Content-Type, plain fields get only the
		// disposition, every line ends in CRLF, and "--XyZ--" closes the body.
		for (int i = 0; i < parts.length; i += 3)
			body.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(parts[i]).append('"')
					.append(parts[i + 1] == null ? "" : "; filename=\"" + parts[i + 1] + "\"\r\nContent-Type: text/plain")
					.append("\r\n\r\n").append(parts[i + 2]).append("\r\n");
		return body.append("--XyZ--\r\n").toString();
	}

	private static void assertFails(String expected, HttpResponse<String> response)
	{
		assertEquals(500, response.statusCode());
		assertEquals(expected, response.body());
	}

	private static String cookie(HttpResponse<String> response, String name)
	{
		// Gives "" when no cookie of that name is set, so later string checks fail instead of
		// throwing a NullPointerException.
		return response.headers().allValues("Set-Cookie").stream().filter(c -> c.startsWith(name + "=")).findFirst().orElse("");
	}

	@Test
	public void pageHeadTags() throws Exception
	{
		// Each case pairs a page with a fragment its rendered page must contain, with attribute
		// order exactly as the action emits it. The title's "%26" arrives as "&" and must be
		// escaped as &amp;, and the queued script ends up in a script block in the body.
		String[][] cases = {
				{ "AddMetaTag.jsf?Name=description&Content=d", "<meta name=\"description\" content=\"d\" scheme=\"\" />" },
				{ "AddMetaHttpEquivTag.jsf?HttpEquiv=refresh&Content=5", "<meta http-equiv=\"refresh\" content=\"5\" scheme=\"\" />" },
				{ "AddLinkTag.jsf?Rel=alternate&Href=/a&Type=text/html", "<link type=\"text/html\" rel=\"alternate\" href=\"/a\" />" },
				{ "AddStyleSheetTag.jsf?StyleSheetURL=/s.css&Charset=utf-8", "<link type=\"text/css\" rel=\"stylesheet\" href=\"/s.css\" charset=\"utf-8\" />" },
				{ "AddFaviconTag.jsf?IconFilename=/f.png&MimeType=image/png", "<link type=\"image/png\" rel=\"shortcut icon\" href=\"/f.png\" />" },
				{ "AddJavaScriptTag.jsf?JavaScriptURL=/a.js&Defer=true", "<script type=\"text/javascript\" src=\"/a.js\" defer=\"defer\"></script>" },
				{ "SetBaseTag.jsf?HREF=/b/&Target=_top", "<base href=\"/b/\" target=\"_top\" />" },
				{ "AddAttributeToHtmlTag.jsf?Name=lang&Value=en", "<html lang=\"en\">" },
				{ "SetPageTitle.jsf?Title=Hi%20%26%20you", "<title>Hi &amp; you</title>" },
				{ "RunJavaScript.jsf?Script=alert(1)", "<script>\nalert(1)\n</script>" } };
		for (String[] c : cases)
		{
			String body = get(c[0]).body();
			assertTrue(body, body.contains(c[1]));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler)
	{
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@Test
	public void robotsMetaTagAndHeaderOnlyOncePerRequest() throws Exception
	{
		Map<Object, Object> attributes = new HashMap<Object, Object>();
		List<String> headers = new ArrayList<String>();
		// The request proxy answers getAttribute from the map and treats every other call as a put
		// of its first two arguments. The response proxy records each call as "first: second", so
		// only two-argument calls such as header additions are expected.
		HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getAttribute") ? attributes.get(a[0]) : attributes.put(a[0], a[1]));
		OSResponse response = new OSResponse(proxy(HttpServletResponse.class, (p, m, a) -> headers.add(a[0] + ": " + a[1])));
		OsContext page = new OsContext(false);
		page.CurrentScreen = new IWebScreen() {};
		HttpContext.setCurrent(new HttpContext(request, response));
		AppInfo.setAppInfo(new AppInfo("App", "", "3.6.0", page));
		try
		{
			// Two rounds within one request. The meta tag must be emitted once, and the four
			// header calls must reach the response as three: "noindex,nofollow" once and "none"
			// twice.
			for (int i = 0; i < 2; i++)
			{
				ActAddMetaTag.mosAddMetaTag("robots", "noindex,nofollow");
				ActAddHeader.mosAddHeader("X-Robots-Tag", "noindex,nofollow");
				ActAddHeader.mosAddHeader("X-Robots-Tag", "none");
			}
		}
		finally
		{
			// Clears the context and app info set above so that later tests start without them.
			HttpContext.setCurrent(null);
			AppInfo.setAppInfo(null);
		}
		assertEquals("<meta name=\"robots\" content=\"noindex,nofollow\" scheme=\"\" />\n", response.getHeadTags());
		assertEquals(List.of("X-Robots-Tag: noindex,nofollow", "X-Robots-Tag: none", "X-Robots-Tag: none"), headers);
	}

	@Test
	public void addHeader() throws Exception
	{
		assertEquals("1", get("AddHeader.jsf?Name=X-Test&Value=1").headers().firstValue("X-Test").get());
	}

	@Test
	public void setCookie() throws Exception
	{
		// An expiration span of 30 is expected as Max-Age=1800, that is 30 × 60 seconds, along
		// with the given path and domain.
		String cookie = cookie(get("SetCookie.jsf?CookieName=c&CookieValue=v&CookieExpirationSpan=30&CookiePath=/p&CookieDomain=example.com"), "c");
		assertTrue(cookie, cookie.contains("Path=/p;") && cookie.contains("Domain=example.com") && cookie.contains("Max-Age=1800"));
		cookie = cookie(get("SetCookie.jsf?CookieName=c&CookieValue=v"), "c");
		// Without a path or expiry, the cookie gets the app path "/App/" and no other attributes.
		assertEquals("c=v; Path=/App/", cookie);
	}

	@Test
	public void setLastModified() throws Exception
	{
		// The date is passed in ISO-8601 form, which the host parses with Instant.parse, and must
		// come back as an HTTP date in GMT.
		assertEquals("Tue, 02 Jan 2024 03:04:05 GMT", get("SetLastModified.jsf?LastModifiedDate=2024-01-02T03:04:05Z").headers().firstValue("Last-Modified").get());
	}

	@Test
	public void setStatusCode() throws Exception
	{
		assertEquals(202, get("SetStatusCode.jsf?StatusCode=202").statusCode());
	}

	@Test
	public void setRequestTimeoutClosesTheIdleConnection() throws Exception
	{
		// A raw socket is used so that the connection stays open after the response. The loop
		// reads until the server closes it. If the server does not close it, the 5-second socket
		// timeout makes read throw and the test fail.
		try (Socket socket = new Socket("127.0.0.1", port))
		{
			socket.getOutputStream().write("GET /App/SetRequestTimeout.jsf?Timeout=1 HTTP/1.1\r\nHost: h\r\n\r\n".getBytes());
			socket.setSoTimeout(5000);
			InputStream in = socket.getInputStream();
			while (in.read() != -1)
			{
			}
		}
	}

	@Test
	public void getCookie() throws Exception
	{
		// The named cookie is found among several, and a missing cookie gives "".
		assertEquals("1", out("GetCookie.jsf?CookieName=a", "CookieValue", "Cookie", "b=2; a=1"));
		assertEquals("", out("GetCookie.jsf?CookieName=z", "CookieValue", "Cookie", "a=1"));
	}

	@Test
	public void getFormValueAndMethod() throws Exception
	{
		// "Name=x" names the form field to read, and "x=hello" supplies its value.
		HttpResponse<String> response = send("GetFormValue.jsf", FORM, "Name=x&x=hello");
		assertEquals("hello", out(response, "Value"));
		assertEquals("POST", out(send("GetURLMethod.jsf", FORM, "a=1"), "Method"));
	}

	@Test
	public void getIP() throws Exception
	{
		assertEquals("127.0.0.1", out("GetIP.jsf", "UserIP"));
		// The host adds Jetty's ForwardedRequestCustomizer, so X-Forwarded-For sets the client
		// address the action reports.
		assertEquals("203.0.113.7", out("GetIP.jsf", "UserIP", "X-Forwarded-For", "203.0.113.7"));
		assertEquals("127.0.0.1", out("GetRequestDomain.jsf", "Domain"));
	}

	@Test
	public void requestHeaders() throws Exception
	{
		// The header is sent as "X-A" and asked for as "x-a", so the lookup must ignore case.
		assertEquals("1", out("GetRequestHeader.jsf?HeaderName=x-a", "Value", "X-A", "1"));
		assertEquals("http://r.example/", out("GetReferrerURL.jsf", "ReferrerURL", "Referer", "http://r.example/"));
		assertEquals("", out("GetReferrerURL.jsf", "ReferrerURL"));
		assertEquals("Probe/1", out("GetUserAgent.jsf", "UserAgent", "User-Agent", "Probe/1"));
	}

	@Test
	public void getUserLanguages() throws Exception
	{
		// Accept-Language is split at commas into one record per entry, each keeping its q
		// parameter. The host prints each record on its own line as "Value=…".
		assertEquals("Value=en-US\nValue=pt;q=0.8\n", out("GetUserLanguages.jsf", "Languages", "Accept-Language", "en-US,pt;q=0.8"));
		assertEquals("", out("GetUserLanguages.jsf", "Languages"));
	}

	@Test
	public void requestURLs() throws Exception
	{
		// GetURL keeps the query string, while GetRawURL and GetURLWithSession drop it.
		assertEquals(base + "GetURL.jsf?a=1&b=2", out("GetURL.jsf?a=1&b=2", "URL"));
		assertEquals("/App/GetRawURL.jsf", out("GetRawURL.jsf?a=1", "RawURL"));
		assertEquals(base + "GetURLWithSession.jsf", out("GetURLWithSession.jsf?a=1", "URL"));
	}

	@Test
	public void getSessionId() throws Exception
	{
		HttpResponse<String> response = get("GetSessionId.jsf");
		// The cookie value is expected to be the session id followed by a dot and a further
		// suffix.
		assertTrue(cookie(response, "JSESSIONID").startsWith("JSESSIONID=" + out(response, "SessionId") + "."));
	}

	@Test
	public void isSecureConnectionAndIsAjaxRequest() throws Exception
	{
		assertEquals("false", out("IsSecureConnection.jsf", "IsSecureConnection"));
		// X-Forwarded-Proto goes through the same forwarded-header customizer, so "https" makes
		// the request count as secure.
		assertEquals("true", out("IsSecureConnection.jsf", "IsSecureConnection", "X-Forwarded-Proto", "https"));
		assertEquals("false", out("IsAjaxRequest.jsf", "IsAjaxRequest"));
		assertEquals("true", out("IsAjaxRequest.jsf", "IsAjaxRequest", "X-Requested-With", "XMLHttpRequest"));
	}

	@Test
	public void getRequestContent() throws Exception
	{
		// With headers included, the content is the request line, the headers and the closing
		// blank line.
		String content = out("GetRequestContent.jsf?IncludeHeaders=true", "RawContent", "X-A", "1");
		assertTrue(content, content.startsWith("GET /App/GetRequestContent.jsf?IncludeHeaders=true HTTP/1.1\r\n") && content.endsWith("\r\nX-A: 1\r\n\r\n"));
		// For a form POST, the body comes back as sent, still URL-encoded. IncludeHeaders is read
		// from the body itself.
		assertEquals("IncludeHeaders=false&a=1&b=x+y%26", out(send("GetRequestContent.jsf", FORM, "IncludeHeaders=false&a=1&b=x+y%26"), "RawContent"));
		String body = multipart("IncludeHeaders", null, "false", "f", "a.txt", "hi");
		// The host wraps multipart requests for parsing, yet the raw body must still come back
		// byte for byte.
		assertEquals(body, out(send("GetRequestContent.jsf", MULTIPART, body), "RawContent"));
		assertEquals("{\"a\":1}", out(send("GetRequestContent.jsf?IncludeHeaders=false", "application/json", "{\"a\":1}"), "RawContent"));
	}

	/**
	 * The faces context that a JSF page request has, its request a wrapper over the host's.
	 */
	private static class Faces extends FacesContextWrapper implements Filter
	{
		/**
		 * Only getRequest is overridden. It wraps the current host request afresh on each call, so
		 * the action sees a request object other than the host's own.
		 */
		@Override
		public ExternalContext getExternalContext()
		{
			return new ExternalContextWrapper(null) {
				@Override
				public Object getRequest()
				{
					return new HttpServletRequestWrapper(HttpContext.getCurrent().getRequest());
				}
			};
		}

		@Override
		public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws java.io.IOException, javax.servlet.ServletException
		{
			// Makes FacesContext.getCurrentInstance() return this faces context for the rest of
			// the chain; the finally block clears it so that it does not outlive the request.
			setCurrentInstance(this);
			try
			{
				chain.doFilter(request, response);
			}
			finally
			{
				setCurrentInstance(null);
			}
		}

		public void init(FilterConfig config) {}

		public void destroy() {}
	}

	@Test
	public void getRequestContentInAFacesRequestKeepsTheFiles() throws Exception
	{
		// A server of its own, because a filter can only be added while the server is stopped, and
		// stopping the shared server would disturb the other tests.
		Server faces = PlatformHost.start(0);
		try
		{
			faces.stop();
			((ServletContextHandler) faces.getHandler()).addFilter(new FilterHolder(new Faces()), "/*", EnumSet.of(DispatcherType.REQUEST));
			faces.start();
			String body = multipart("IncludeHeaders", null, "false", "f", "a.txt", "hi");
			// The port is read after the restart, because port 0 may bind a different free port
			// each time.
			HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + ((ServerConnector) faces.getConnectors()[0]).getLocalPort() + "/App/GetRequestContent.jsf"))
					.POST(BodyPublishers.ofString(body)).header("Content-Type", MULTIPART).build();
			assertEquals(body, out(client.send(request, BodyHandlers.ofString()), "RawContent"));
		}
		finally
		{
			faces.stop();
		}
	}

	@Test
	public void getRequestFiles() throws Exception
	{
		// Two named files, one part with an empty filename and one plain field. Only the two named
		// files are expected, each as "Field=value" pairs joined by ", ", with the binary content
		// shown as UTF-8 text.
		String body = multipart("f1", "a.txt", "one", "f2", "b.txt", "two", "f3", "", "none", "x", null, "1");
		assertEquals("FileName=a.txt, FileType=text/plain, FileSize=3, BinaryContent=one\nFileName=b.txt, FileType=text/plain, FileSize=3, BinaryContent=two\n",
				out(send("GetRequestFiles.jsf", MULTIPART, body), "RequestFiles"));
	}

	@Test
	public void getValueFromInputId() throws Exception
	{
		// The id "a$b" reads the field named "a:b". The plain action returns form values still
		// encoded ("x%2By"), while the Decoded one decodes "a%2Fb+c" to "a/b c". Multipart values
		// are not URL-encoded, so they come back as sent from both actions.
		assertEquals("x%2By", out(send("GetValueFromInputId.jsf", FORM, "InputId=a%24b&a%3Ab=x%2By"), "Value"));
		assertEquals("v w", out(send("GetValueFromInputId.jsf", MULTIPART, multipart("InputId", null, "a$b", "a:b", null, "v w")), "Value"));
		assertEquals("a/b c", out(send("GetValueFromInputIdDecoded.jsf", FORM, "InputId=q&q=a%2Fb+c"), "Value"));
		assertEquals("a+b %", out(send("GetValueFromInputIdDecoded.jsf", MULTIPART, multipart("InputId", null, "q", "q", null, "a+b %")), "Value"));
	}

	@Test
	public void getEntryURL() throws Exception
	{
		// Builds "/eSpace/Entry.jsf" with its parameters form-encoded, so the space in "b c"
		// becomes "+". A blank eSpace name gives just the entry page, relative.
		assertEquals("/Other/Home.jsf?a=b+c&d=e", out("GetEntryURL.jsf?EntryName=Home&eSpaceName=Other&FirstParameterName=a&FirstParameterValue=b%20c&SecondParameterName=d&SecondParameterValue=e", "URL"));
		assertEquals("Home.jsf", out("GetEntryURL.jsf?EntryName=Home&eSpaceName=%20", "URL"));
	}

	@Test
	public void pageNameAndExtension() throws Exception
	{
		// The page name ignores the query string, even when it holds a dot or a slash.
		assertEquals("GetPageName", out("GetPageName.jsf?a=b.c", "PageName"));
		assertEquals("GetPageName", out("GetPageName.jsf?next=/home", "PageName"));
		assertEquals(".jsf", out("GetPageExtension.jsf", "PageExtension"));
	}

	@Test
	public void addSessionToURL() throws Exception
	{
		// The URL is trimmed of spaces. A request carrying a jsessionid parameter is expected to
		// fail with "Not supported".
		assertEquals("/x", out("AddSessionToURL.jsf?URL=%20/x%20", "URLWithSession"));
		assertFails("java.lang.Exception: Not supported", get("AddSessionToURL.jsf?URL=/x&jsessionid=1"));
	}

	@Test
	public void makeAbsoluteURL() throws Exception
	{
		// "../B/c.jsf" resolves against "/App/MakeAbsoluteURL.jsf" to "/B/c.jsf" on this server,
		// and an absolute URL is left as is.
		assertEquals("http://127.0.0.1:" + port + "/B/c.jsf", out("MakeAbsoluteURL.jsf?URL=../B/c.jsf", "AbsoluteURL"));
		assertEquals("https://e.example/x", out("MakeAbsoluteURL.jsf?URL=https://e.example/x", "AbsoluteURL"));
	}

	@Test
	public void replaceURLDomain() throws Exception
	{
		// The host is replaced while the scheme, port, path and query are kept. A blank Domain
		// falls back to the request host without a port. A javascript: URL and a "//" URL both
		// give INVALID_URL, a URL without a scheme is returned unchanged, and X-Forwarded-Host is
		// used when no Domain is given.
		assertEquals("http://b.example:81/x?y=1", out("ReplaceURLDomain.jsf?URL=http://a.example:81/x%3Fy%3D1&Domain=b.example", "SafeURL"));
		assertEquals("https://127.0.0.1/x", out("ReplaceURLDomain.jsf?URL=https://a.example/x&Domain=%20", "SafeURL"));
		assertEquals("INVALID_URL", out("ReplaceURLDomain.jsf?URL=javascript:alert(1)", "SafeURL"));
		assertEquals("a.example/x", out("ReplaceURLDomain.jsf?URL=a.example/x", "SafeURL"));
		assertEquals("INVALID_URL", out("ReplaceURLDomain.jsf?URL=//evil.example/x&Domain=b.example", "SafeURL"));
		assertEquals("https://site.example/x", out("ReplaceURLDomain.jsf?URL=https://a.example/x", "SafeURL", "X-Forwarded-Host", "site.example"));
	}

	@Test
	public void urlEncode() throws Exception
	{
		// The default encoding is UTF-8, so "é b&" gives "%C3%A9+b%26". ASCII cannot hold "é", so
		// it becomes "?" and then "%3F". "UTF8" is accepted as a name, and an unknown name fails
		// with IllegalArgumentException.
		assertEquals("%C3%A9+b%26", out("URLEncode.jsf?StrIn=%C3%A9%20b%26", "StrOut"));
		assertEquals("%3F+b", out("URLEncode.jsf?StrIn=%C3%A9%20b&Encoding=ascii", "StrOut"));
		assertEquals("%C3%A9", out("URLEncode.jsf?StrIn=%C3%A9&Encoding=UTF8", "StrOut"));
		assertFails("java.lang.IllegalArgumentException: Invalid encoding type.", get("URLEncode.jsf?StrIn=a&Encoding=latin9"));
	}

	@Test
	public void getRunningESpaceJQueryVersion() throws Exception
	{
		// The host's AppInfo takes the version from the jquery.version system property, and
		// "3.6.0" when it is unset.
		assertEquals("3.6.0", out("GetRunningESpaceJQueryVersion.jsf", "JQueryVersion"));
	}

	@Test
	public void buildArguments() throws Exception
	{
		// Spaces around the name and value are trimmed, inner spaces become "+", and each new
		// argument is appended after "&".
		assertEquals("a=b+c", out("GetRequest_AddArgument.jsf?Name=a&Value=%20b%20c", "ArgumentsOut"));
		assertEquals("a=b+c&x=1", out("GetRequest_AddArgument.jsf?ArgumentsIn=a%3Db%2Bc&Name=x&Value=1", "ArgumentsOut"));
		assertEquals("a=1&b=2", out("PostRequest_AddArgument.jsf?ArgumentsIn=a%3D1&Name=%20b&Value=2", "ArgumentsOut"));
		// The host passes the Value field to the binary argument as its UTF-8 bytes.
		assertEquals("f=xyz", out("PostRequest_AddBinaryArgument.jsf?Name=f&Value=xyz", "ArgumentsOut"));
	}

	@Test
	public void getRequestSubmit() throws Exception
	{
		// The action fetches another page of this server with the arguments appended. TextContent
		// is that whole page, and the content type is expected in the lower-case, unspaced form
		// shown.
		HttpResponse<String> response = get("GetRequest_Submit.jsf?URL=/App/GetFormValue.jsf&Arguments=Name%3Dx%26x%3Dhello");
		assertTrue(out(response, "TextContent").contains("<pre>hello</pre>"));
		assertEquals("text/html;charset=utf-8", out(response, "BinaryContentType"));
		// Without KeepAlive the outgoing request carries "Connection: close"; with KeepAlive=true
		// it carries keep-alive.
		assertTrue(out("GetRequest_Submit.jsf?URL=/App/GetRequestHeader.jsf&Arguments=HeaderName%3DConnection", "TextContent").contains("<pre>close</pre>"));
		assertTrue(out("GetRequest_Submit.jsf?URL=/App/GetRequestHeader.jsf&Arguments=HeaderName%3DConnection&KeepAlive=true", "TextContent").contains("<pre>keep-alive</pre>"));
		// The outside site's quoted charset must be honoured for "café" to decode.
		assertEquals("caf\u00e9", out("GetRequest_Submit.jsf?URL=" + siteURL, "TextContent"));
	}

	@Test
	public void postRequestSubmit() throws Exception
	{
		// Here the arguments travel as a form body, and the page comes back both as text and as
		// binary content.
		HttpResponse<String> response = get("PostRequest_Submit.jsf?URL=/App/GetFormValue.jsf&Arguments=Name%3Dx%26x%3Dposted");
		assertTrue(out(response, "TextContent").contains("<pre>posted</pre>"));
		assertTrue(out(response, "BinaryContent").contains("<pre>posted</pre>"));
		assertEquals("caf\u00e9", out("PostRequest_Submit.jsf?Arguments=a%3D1&URL=" + siteURL, "TextContent"));
	}

	@Test
	public void addPostProcessingFilterIsRefused() throws Exception
	{
		// The action is refused with this exact exception and message.
		assertFails("java.lang.UnsupportedOperationException: Not implemented in Java", get("AddPostProcessingFilter.jsf?matchingRegexp=a&replacement=b"));
	}
}
