/*
 * Returns the HTTP method of the current request, such as GET or POST, in a result object.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActGetURLMethod
{

	public static ActGetURLMethod mosGetURLMethod ()
	{

		ActGetURLMethod result = new ActGetURLMethod();

		result.outParamMethod = HttpContext.getCurrent().getRequest().getMethod();
		return result;
	}

	public String outParamMethod = "";

}
