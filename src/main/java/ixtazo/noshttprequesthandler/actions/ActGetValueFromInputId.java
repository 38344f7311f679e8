/*
 * Finds a form field's value in the current request's raw content, obtained from
 * ActGetRequestContent with true. The content is split into CRLF lines, and the lines before the
 * first empty line are read as headers to find Content-Type. The body is then parsed as multipart
 * or as URL-encoded. A missing body or missing field yields "".
 */
package ixtazo.noshttprequesthandler.actions;

import java.io.IOException;
import java.util.Locale;

import ixtazo.runtimecommon.StringUtilities;

public class ActGetValueFromInputId
{

	public String outParamValue;

	/**
	 * Makes ids comparable across separators, so "a$b:c" and "a%24b%3Ac" both become "a_b_c". Only
	 * the upper-case percent forms are replaced.
	 */
	private static String normalizeId(String id)
	{
		id = id.replace('$', '_');
		id = id.replace(':', '_');
		id = id.replace("%24", "_");
		id = id.replace("%3A", "_");
		return id;
	}

	public static ActGetValueFromInputId mosGetValueFromInputId(String inParamInputId) throws IOException
	{

		ActGetValueFromInputId result = new ActGetValueFromInputId();
		String ssRequestData = ActGetRequestContent.mosGetRequestContent(true).outParamRawContent;
		String[] lines = ssRequestData.split("\r\n");
		String contentType = "";
		int i;
		// The header loop stops at the first empty line. Header names are matched
		// case-insensitively, and the value is everything after the first ":", trimmed.
		for (i = 0; i < lines.length && lines[i].length() != 0; i++)
		{
			if( lines[i].contains(":") &&
				lines[i].split(":")[0].trim().toLowerCase(Locale.ROOT).equals("content-type") )
				contentType = lines[i].substring(lines[i].indexOf(":") + (":").length()).trim();
		}
		// Steps past the empty separator line so i points at the first body line. If the headers
		// run to the end of the lines, there is no body and the value is "".
		i++;
		if (i < lines.length)
		{
			if (contentType.startsWith("multipart/"))
			{
				// The boundary is all text after "boundary=", so "multipart/form-data;
				// boundary=XYZ" gives XYZ.
				String boundary = contentType.substring(contentType.indexOf("boundary=") + ("boundary=").length());
				result.outParamValue = getValueFromInputIdMultipart(lines, i, boundary,inParamInputId);
			}
			else
			{
				result.outParamValue = getValueFromInputIdUrlEncoded(lines, i, inParamInputId);
			}
		}
		else
		{
			result.outParamValue = "";
		}
		return result;
	}


	/**
	 * Scans for "--boundary" lines and stops at the closing "--boundary--". The line after a part
	 * start is read as that part's header, taking the text after "name=" without surrounding
	 * quotes. On a match, the following lines up to the next boundary are joined with CRLF and
	 * returned.
	 */
	private static String getValueFromInputIdMultipart(String[] lines, int eoheaders, String boundary, String ssInputId)
	{
		
		String startPart = "--" + boundary;
		String endMultipart = "--" + boundary + "--";

		for (int i = eoheaders; i < lines.length; i++)
		{
			if(lines[i].equals(endMultipart))
				break;

			if(lines[i].equals(startPart))
			{
				i++;

				String name = StringUtilities.withoutSurroundingQuotes(lines[i].substring(lines[i].indexOf("name=") + ("name=").length()));
				if(normalizeId(ssInputId).equals(normalizeId(name)))
				{
					String value = "";
					while(!lines[i+1].equals(startPart) && !lines[i+1].equals(endMultipart))
					{
						i++;
						value = StringUtilities.suffixIfNotEmpty(value, "\r\n") + lines[i];
					}
					return value;
				}
			}

		}
		return "";
	}


	/**
	 * Only the first body line is parsed. It is split on "&", and each pair is split at its first
	 * "=", so "a=1=2" yields "1=2". Pairs without "=" are skipped, and the value is returned still
	 * URL-encoded.
	 */
	private static String getValueFromInputIdUrlEncoded(String[] lines, int eoheaders, String ssInputId)
	{
		String[] vars = lines[eoheaders].split("&");
		for(String var: vars)
		{
			String[] pair = var.split("=",2);
			if(pair.length == 2 && normalizeId(ssInputId).equals(normalizeId(pair[0])))
				return pair[1];
		}
		return "";
	}

}
