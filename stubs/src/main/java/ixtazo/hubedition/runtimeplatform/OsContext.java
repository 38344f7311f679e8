// Stand-in for the platform runtime: the context of the page being served.
package ixtazo.hubedition.runtimeplatform;

import java.util.ArrayList;
import java.util.List;

import ixtazo.hubedition.runtimeplatform.web.IWebScreen;

public class OsContext
{
	/**
	 * The screen being rendered, null when none is.
	 */
	public IWebScreen CurrentScreen;

	private final boolean ajaxRequest;
	private final List<String> queuedJavascript = new ArrayList<String>();

	public OsContext(boolean ajaxRequest)
	{
		this.ajaxRequest = ajaxRequest;
	}

	public boolean isAjaxRequest()
	{
		return ajaxRequest;
	}

	/**
	 * The script goes to the client with the page, to be run there.
	 */
	public void queueJavascript(String script)
	{
		queuedJavascript.add(script);
	}

	public List<String> getQueuedJavascript()
	{
		return queuedJavascript;
	}
}
