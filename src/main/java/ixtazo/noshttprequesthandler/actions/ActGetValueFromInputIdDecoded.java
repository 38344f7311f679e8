package ixtazo.noshttprequesthandler.actions;

import java.io.IOException;
import java.net.URLDecoder;

public class ActGetValueFromInputIdDecoded
{

	public ActGetValueFromInputIdDecoded()
	{
	}

	
	public String outParamValue;
	
	
	public static ActGetValueFromInputIdDecoded mosGetValueFromInputIdDecoded (String inParamInputId ) throws IOException {
		
		ActGetValueFromInputIdDecoded result = new ActGetValueFromInputIdDecoded();
		
		result.outParamValue = ActGetValueFromInputId.mosGetValueFromInputId(inParamInputId).outParamValue;
		// The value is URL-decoded as UTF-8, so "+" becomes a space and "%2F" becomes "/".
		result.outParamValue = URLDecoder.decode(result.outParamValue, "UTF-8");
		return result;
	}
}
