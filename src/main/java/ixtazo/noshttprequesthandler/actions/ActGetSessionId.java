/*
 * Returns the id of the current HttpContext session. When the context has no session, the field
 * keeps its initial empty string.
 */
package ixtazo.noshttprequesthandler.actions;

import javax.servlet.http.HttpSession;

import ixtazo.hubedition.http.HttpContext;

public class ActGetSessionId
{
	public ActGetSessionId()
	{
	}

	public String outParamSessionId = "";

	@SuppressWarnings({ "unchecked", "unused" })
	public static ActGetSessionId mosGetSessionId() throws Exception
	{
		ActGetSessionId result = new ActGetSessionId();

		HttpSession session = HttpContext.getCurrent().getSession();
		if(session != null)
			result.outParamSessionId = session.getId();

		return result;
	}
}
