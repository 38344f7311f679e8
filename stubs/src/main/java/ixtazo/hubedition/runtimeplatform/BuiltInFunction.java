// Stand-in for the platform runtime: built-in functions of the platform's apps.
package ixtazo.hubedition.runtimeplatform;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import ixtazo.hubedition.http.HttpContext;

public final class BuiltInFunction
{
	/**
	 * Puts a non-empty personal area in after the first (the eSpace) segment of an absolute path:
	 * "/App/Home.jsf" gives "/App/pta/Home.jsf". Other paths stay as they are.
	 */
	public static String addPersonalAreaToURLPath(String path)
	{
		String ptaPath = AppInfo.getAppInfo().getPtaPath();
		int end = path.startsWith("/") ? path.indexOf('/', 1) : -1;
		if (ptaPath.isEmpty() || end < 0)
			return path;
		return path.substring(0, end + 1) + ptaPath + "/" + path.substring(end + 1);
	}

	/**
	 * The current request's URI with its query string.
	 */
	public static String getBookmarkableURL()
	{
		HttpServletRequest request = HttpContext.getCurrent().getRequest();
		String query = request.getQueryString();
		return request.getRequestURI() + (query == null ? "" : "?" + query);
	}

	public static String encodeUrl(String text)
	{
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
