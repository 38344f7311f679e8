/*
 * Returns whether the current request counts as secure, as judged by
 * RuntimePlatformUtils.requestIsSecure on the request from HttpContext.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActIsSecureConnection
{

	public static ActIsSecureConnection mosIsSecureConnection() {

		ActIsSecureConnection result = new ActIsSecureConnection();

		result.outParamIsSecureConnection =
				RuntimePlatformUtils.requestIsSecure(HttpContext.getCurrent().getRequest());

		return result;
	}

	public boolean outParamIsSecureConnection;

}
