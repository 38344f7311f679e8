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
		HttpServletRequest oRequest = (HttpServletRequest) oHttpContext.getRequest();

		// Null when the request has no User-Agent header, because the field has no default.
		String ssUserAgent = oRequest.getHeader("User-Agent");

		result.outParamUserAgent = ssUserAgent;

		return result;
	}

}
