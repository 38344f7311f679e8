/*
 * Builds a record list with one RCUserLanguageRecord per comma-separated entry of the current
 * request's Accept-Language header. Each entry is stored as split, with no further parsing of
 * quality values here.
 */
package ixtazo.noshttprequesthandler.actions;

import javax.servlet.http.HttpServletRequest;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.util.StringUtils;
import ixtazo.noshttprequesthandler.recordlists.RLUserLanguageRecordList;
import ixtazo.noshttprequesthandler.records.RCUserLanguageRecord;

public class ActGetUserLanguages
{

	public ActGetUserLanguages()
	{
	}

	public RLUserLanguageRecordList outParamLanguages;

	public static ActGetUserLanguages mosGetUserLanguages() throws Exception
	{

		ActGetUserLanguages result = new ActGetUserLanguages();

		result.outParamLanguages = new RLUserLanguageRecordList();

		RCUserLanguageRecord ssLanguage;

		HttpContext oHttpContext = HttpContext.getCurrent();
		HttpServletRequest oRequest = oHttpContext.getRequest();
		String[] userLang = getUserLanguages(oRequest);
		if (userLang != null)
		{
			for (int i = 0; i < userLang.length; i++)
			{
				// A record is filled in and then duplicated when appended to the list.
				ssLanguage = new RCUserLanguageRecord().duplicate();
				ssLanguage.ssSTUserLanguage.ssValue = userLang[i];
				result.outParamLanguages.append(ssLanguage.duplicate());
			}
		}
		return result;
	}


	/**
	 * Returns an empty array when the header is missing, so the caller builds an empty list.
	 * Otherwise it splits on commas, and "en-US,en;q=0.9" gives "en-US" and "en;q=0.9".
	 */
	public static String[] getUserLanguages(HttpServletRequest oRequest)
	{
		String acceptLanguage = oRequest.getHeader("Accept-Language");
		if(acceptLanguage == null)
		{
			return new String[0];
		}

		return StringUtils.split(acceptLanguage, ',');
	}
}
