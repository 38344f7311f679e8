// Stand-in for the platform runtime: the response wrapper that collects what goes into the page's html tag and head.
package ixtazo.hubedition.http;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class OSResponse extends HttpServletResponseWrapper
{
	private String baseTag = "";
	private final List<String> metaTags = new ArrayList<String>();
	private final List<String> linkTags = new ArrayList<String>();
	private final List<String> scriptTags = new ArrayList<String>();
	private final StringBuilder htmlAttributes = new StringBuilder();

	public OSResponse(HttpServletResponse response)
	{
		super(response);
	}

	/**
	 * The last base tag set wins.
	 */
	public void setBaseTag(String tag)
	{
		baseTag = tag;
	}

	public void addMetaTag(String tag)
	{
		metaTags.add(tag);
	}

	public void addLinkTag(String tag)
	{
		linkTags.add(tag);
	}

	public void addScriptTag(String tag)
	{
		scriptTags.add(tag);
	}

	public void addHtmlAttribute(String attribute)
	{
		htmlAttributes.append(attribute);
	}

	/**
	 * The attributes for the html tag, each with its leading space.
	 */
	public String getHtmlAttributes()
	{
		return htmlAttributes.toString();
	}

	/**
	 * The base, meta, link and script tags for the head, in that order, one a line.
	 */
	public String getHeadTags()
	{
		StringBuilder head = new StringBuilder(baseTag.isEmpty() ? "" : baseTag + "\n");
		for (List<String> tags : List.of(metaTags, linkTags, scriptTags))
		{
			for (String tag : tags)
			{
				head.append(tag).append('\n');
			}
		}
		return head.toString();
	}
}
