/*
 * Builds HTML head fragments as strings (base, meta, link and script tags, plus html element
 * attributes) and passes them to the current response. Each public method fetches the response
 * from HttpContext.getCurrent and casts it with ClassUtils.safeCast, then calls a private builder.
 * It does nothing unless that cast yields an OSResponse and the app context has a current screen.
 * Values are inserted into the markup as given. Link tags are also deduplicated within a request.
 */
package ixtazo.noshttprequesthandler.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.http.OSResponse;
import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.util.ClassUtils;
import ixtazo.hubedition.util.StringUtils;

public class HeaderUtils
{
	public static void setBaseTag(String href, String target)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if ((osResponse != null) && (AppInfo.getAppInfo().getOsContext().CurrentScreen != null))
			osResponse.setBaseTag(createBaseTag(href, target));
	}

	private static String createBaseTag(String href, String target)
	{
		StringBuilder sb = new StringBuilder("<base href=\"").append(href);

		// An empty target leaves the attribute out: ("/app/", "") gives <base href="/app/" />,
		// while ("/app/", "_self") gives <base href="/app/" target="_self" />.
		if (!(target.equals("")))
			sb.append("\" target=\"").append(target);

		sb.append("\" />");

		return sb.toString();
	}

	public static void addMetaTag(String name, String content)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if ((osResponse != null) && (AppInfo.getAppInfo().getOsContext().CurrentScreen != null))
			osResponse.addMetaTag(createMetaTag(name, "", content, ""));
	}

	public static void addMetaHttpEquivTag(String httpEquiv, String content)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if ((osResponse != null) && (AppInfo.getAppInfo().getOsContext().CurrentScreen != null))
			osResponse.addMetaTag(createMetaTag("", httpEquiv, content, ""));
	}

	private static String createMetaTag(String name, String httpEquiv, String content, String scheme)
	{
		StringBuilder sb = new StringBuilder();
		// A non-empty name selects the name form, and otherwise http-equiv is used. scheme is
		// always written even when empty, so ("description", "x") gives <meta name="description"
		// content="x" scheme="" />.
		if (!(name.equals("")))
		{
			sb.append("<meta name=\"").append(name).append("\" content=\"").append(content)
					.append("\" scheme=\"").append(scheme).append("\" />");
		}
		else
		{
			sb.append("<meta http-equiv=\"").append(httpEquiv).append("\" content=\"").append(content)
					.append("\" scheme=\"").append(scheme).append("\" />");
		}

		return sb.toString();
	}

	public static void addLinkTag(String type, String relationship, String href, String linkCharacterSet)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if (osResponse != null && AppInfo.getAppInfo().getOsContext().CurrentScreen != null)
		{
			String tempLinkTag = createLinkTag(type, relationship, href, linkCharacterSet);

			HttpServletRequest request = HttpContext.getCurrent().getRequest();
			// The full tag text is stored as a request attribute to mark it as added, so an
			// identical tag is added once per request, while tags differing in any attribute count
			// as distinct.
			if (request.getAttribute(tempLinkTag) == null)
			{
				request.setAttribute(tempLinkTag, tempLinkTag);
				osResponse.addLinkTag(tempLinkTag);
			}
		}
	}

	private static String createLinkTag(String type, String relationship, String href,
			String linkCharacterSet)
	{
		StringBuilder sb = new StringBuilder("<link");

		// type and charset are optional and dropped when null or empty, while rel and href are
		// always written: ("", "stylesheet", "a.css", null) gives <link rel="stylesheet"
		// href="a.css" />.
		if (!StringUtils.isNullOrEmpty(type))
			sb.append(" type=\"").append(type).append("\"");

		sb.append(" rel=\"").append(relationship).append("\" href=\"").append(href).append("\"");

		if (!StringUtils.isNullOrEmpty(linkCharacterSet))
			sb.append(" charset=\"").append(linkCharacterSet).append("\"");

		sb.append(" />");

		return sb.toString();
	}

	public static void addScriptTag(String type, String src, boolean defer, String charset)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if ((osResponse != null) && (AppInfo.getAppInfo().getOsContext().CurrentScreen != null))
			osResponse.addScriptTag(createScriptTag(type, src, defer, charset));
	}

	private static String createScriptTag(String type, String src, boolean defer, String charset)
	{
		StringBuilder sb = new StringBuilder("<script type=\"").append(type).append("\" src=\"").append(src);
		// The charset is left out when null or empty.
		if (!StringUtils.isNullOrEmpty(charset))
			sb.append("\" charset=\"").append(charset);
		// The quote opened for src or charset is closed here, with defer="defer" added when
		// requested: ("text/javascript", "x.js", true, "") gives <script type="text/javascript"
		// src="x.js" defer="defer"></script>.
		if (defer)
			sb.append("\" defer=\"defer\"></script>");
		else
			sb.append("\"></script>");

		return sb.toString();
	}

	public static void addHtmlAttribute(String name, String content)
	{
		HttpServletResponse response = HttpContext.getCurrent().getResponse();
		OSResponse osResponse = (OSResponse) ClassUtils.safeCast(response, OSResponse.class);
		if ((osResponse != null) && (AppInfo.getAppInfo().getOsContext().CurrentScreen != null))
			osResponse.addHtmlAttribute(new StringBuilder(" ").append(name).append("=\"").append(content).append("\"").toString());
	}
}
