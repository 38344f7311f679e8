package ixtazo.noshttprequesthandler.actions;

import java.io.IOException;
import java.net.URLDecoder;

import ixtazo.hubedition.http.HttpContext;

public class ActGetValueFromInputIdDecoded
{

	public ActGetValueFromInputIdDecoded()
	{
	}

	
	public String outParamValue;
	
	
	public static ActGetValueFromInputIdDecoded mosGetValueFromInputIdDecoded (String inParamInputId ) throws IOException {
		
		ActGetValueFromInputIdDecoded result = new ActGetValueFromInputIdDecoded();
		
		result.outParamValue = ActGetValueFromInputId.mosGetValueFromInputId(inParamInputId).outParamValue;
		// A URL-encoded value is decoded as UTF-8, so "+" becomes a space and "%2F" becomes "/".
		// Multipart values are not encoded, so they stay as they are.
		String contentType = HttpContext.getCurrent().getRequest().getContentType();
		if (contentType == null || !contentType.startsWith("multipart/"))
			result.outParamValue = URLDecoder.decode(result.outParamValue, "UTF-8");
		return result;
	}
}
