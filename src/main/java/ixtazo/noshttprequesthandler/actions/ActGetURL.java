/*
 * Rebuilds the current request's full URL by appending "?" and the query string to the request
 * URL. The result is passed through java.net.URI, which throws URISyntaxException if the text is
 * malformed.
 */
package ixtazo.noshttprequesthandler.actions;

import java.net.URI;

import javax.servlet.http.HttpServletRequest;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActGetURL
{

	public static ActGetURL mosGetURL () throws Exception {

		ActGetURL result = new ActGetURL();

		StringBuffer oBuffer = new StringBuffer(RuntimePlatformUtils.getRequestURL(HttpContext.getCurrent().getRequest()));
		HttpContext oHttpContext = HttpContext.getCurrent();
		HttpServletRequest oRequest = oHttpContext.getRequest();

		// Without a query string nothing is appended, so the URL never ends with a bare "?".
		if(oRequest.getQueryString() != null)
		{
			oBuffer.append("?" + oRequest.getQueryString());
		}

		URI oUri = new URI(oBuffer.toString());

		result.outParamURL = oUri.toString();
		return result;
	}

	public String outParamURL = "";

}
