/*
 * Appends one name=value pair to a GET query string and returns the longer string in a new result
 * object. The name is only trimmed, while the value is trimmed and then form-encoded as UTF-8.
 */
package ixtazo.noshttprequesthandler.actions;

import java.net.URLEncoder;

import ixtazo.hubedition.util.StringUtils;

public class ActGetRequest_AddArgument
{
	
	public ActGetRequest_AddArgument()
	{
	}

	public String outParamArgumentsOut = "" ; 
	

	public static ActGetRequest_AddArgument mosGetRequest_AddArgument (String inParamArgumentsIn, 
				String inParamName,
				String inParamValue ) throws Exception {
		
		ActGetRequest_AddArgument result = new ActGetRequest_AddArgument();
		
		result.outParamArgumentsOut = inParamArgumentsIn;
		
		// An empty input gets the pair with no leading "&". For example, "" plus a and "1" gives
		// "a=1", and "a=1" plus b and "x y" gives "a=1&b=x+y".
		if (StringUtils.equals(result.outParamArgumentsOut,"") )
		{
			result.outParamArgumentsOut = inParamName.trim() + "=" + (URLEncoder.encode(inParamValue.trim(),"UTF-8"));
		}
		else
		{
			result.outParamArgumentsOut = result.outParamArgumentsOut + "&" + inParamName.trim() + "=" + (URLEncoder.encode(inParamValue.trim(),"UTF-8"));
		}
		return result;
	}	
	
	
}
