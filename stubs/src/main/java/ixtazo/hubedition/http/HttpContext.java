// Stand-in for the platform runtime: the HTTP context of the page request that this thread serves.
package ixtazo.hubedition.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class HttpContext
{
	private static final ThreadLocal<HttpContext> current = new ThreadLocal<HttpContext>();

	private final HttpServletRequest request;
	private final OSResponse response;

	public HttpContext(HttpServletRequest request, OSResponse response)
	{
		this.request = request;
		this.response = response;
	}

	public static HttpContext getCurrent()
	{
		return current.get();
	}

	/**
	 * Set by the host when a request starts; null clears it when the request ends.
	 */
	public static void setCurrent(HttpContext context)
	{
		current.set(context);
	}

	public HttpServletRequest getRequest()
	{
		return request;
	}

	public HttpServletResponse getResponse()
	{
		return response;
	}

	/**
	 * The request's session, null when it has none.
	 */
	public HttpSession getSession()
	{
		return request.getSession(false);
	}
}
