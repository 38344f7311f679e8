/*
 * Returns true once the request has a non-null parameter, or failing that an attribute, named
 * "jsessionid" or "JSESSIONID"; other spellings are not checked.
 */
package ixtazo.noshttprequesthandler.util;

import ixtazo.hubedition.http.HttpContext;

public class CookieUtil
{
	public static boolean isCookieless(HttpContext oHttpContext)
	{
		Object value = oHttpContext.getRequest().getParameter("jsessionid");
		if (value != null)
			return true;

		value = oHttpContext.getRequest().getParameter("JSESSIONID");
		if (value != null)
			return true;

		value = oHttpContext.getRequest().getAttribute("jsessionid");
		if (value != null)
			return true;

		value = oHttpContext.getRequest().getAttribute("JSESSIONID");
		if (value != null)
			return true;

		return false;
	}
}
