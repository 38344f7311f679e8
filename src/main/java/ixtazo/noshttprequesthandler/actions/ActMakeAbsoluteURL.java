package ixtazo.noshttprequesthandler.actions;

import java.net.URI;

public class ActMakeAbsoluteURL
{

	public ActMakeAbsoluteURL()
	{
	}

	public String outParamAbsoluteURL = "";
	

	public static ActMakeAbsoluteURL mosMakeAbsoluteURL (String inParamURL ) throws Exception
	{
		
		ActMakeAbsoluteURL result = new ActMakeAbsoluteURL();

		inParamURL = inParamURL.trim();

		if (inParamURL.toLowerCase().startsWith("http://") || inParamURL.toLowerCase().startsWith("https://"))
		{
			result.outParamAbsoluteURL = inParamURL;
		}
		else
		{
			// Relative URLs are resolved against the current request URL
			result.outParamAbsoluteURL = (new URI(ActGetURL.mosGetURL().outParamURL)).resolve(inParamURL.trim()).toString();
		}
		return result;
	}
	
}
