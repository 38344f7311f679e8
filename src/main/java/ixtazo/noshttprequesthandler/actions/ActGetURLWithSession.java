/*
 * Parses the current request URL as a URI and returns it with session information added by
 * ActAddSessionToURL. Unlike ActGetURL, it does not append the query string here.
 */
package ixtazo.noshttprequesthandler.actions;

import java.net.URI;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActGetURLWithSession
{

	public static ActGetURLWithSession mosGetURLWithSession() throws Exception
	{

		ActGetURLWithSession result = new ActGetURLWithSession();

		URI oUri = new URI(RuntimePlatformUtils.getRequestURL(HttpContext.getCurrent().getRequest()));

		ActAddSessionToURL addSessionToUrl =
				ActAddSessionToURL.mosAddSessionToURL(oUri.toString());

		result.outParamURL = addSessionToUrl.outParamURLWithSession;

		return result;
	}

	public String outParamURL = "";

}
