// Stand-in for the platform runtime: request helpers.
package ixtazo.hubedition.runtimeplatform;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.Request;

import ixtazo.hubedition.http.HttpContext;

public final class RuntimePlatformUtils
{
	public static boolean requestIsSecure(HttpServletRequest request)
	{
		return request.isSecure();
	}

	/**
	 * The client's address; behind a proxy, the host takes it from X-Forwarded-For.
	 */
	public static String getRequestRealIP(HttpServletRequest request)
	{
		return request.getRemoteAddr();
	}

	/**
	 * Scheme, host, port and path, no query.
	 */
	public static String getRequestURL(HttpServletRequest request)
	{
		return request.getRequestURL().toString();
	}

	/**
	 * Sets the time limit, in seconds, of the request being served: the idle timeout of the
	 * host's channel that carries it.
	 */
	public static void setScriptTimeout(int seconds)
	{
		Request.getBaseRequest(HttpContext.getCurrent().getRequest()).getHttpChannel().setIdleTimeout(seconds * 1000L);
	}

	public static boolean compareByteArrays(byte[] a, byte[] b)
	{
		return Arrays.equals(a, b);
	}
}
