/*
 * Returns the current request's User-Agent header. The field is null when the header is absent,
 * because HttpServletRequest.getHeader returns null in that case.
 */
package ixtazo.noshttprequesthandler.actions;

import javax.servlet.http.HttpServletRequest;

import ixtazo.hubedition.http.HttpContext;

public class ActGetUserAgent
{

	public ActGetUserAgent()
	{
	}

	public String outParamUserAgent;

	public static ActGetUserAgent mosGetUserAgent()
	{

		ActGetUserAgent result = new ActGetUserAgent();
		HttpContext oHttpContext = HttpContext.getCurrent();
		HttpServletRequest oRequest = oHttpContext.getRequest();

		result.outParamUserAgent = oRequest.getHeader("User-Agent");

		return result;
	}

}
