package ixtazo.noshttprequesthandler.actions;

import java.net.URLEncoder;
import java.nio.charset.Charset;

import ixtazo.hubedition.util.StringUtils;

/**
 *        <NsDoc>
 *            <name>URLEncode</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Encodes the provided string with a particular encoding type and outputs the encoded value. For the full list of possible values for the encoding type, please refer to the implementation.</description>
 *            <parameters>
 *              <inp id="inParamStrIn" type="Long Text"/>
 *              <inp id="inParamEncoding" type="Long Text"/>
 *  
 *              <out id="outParamStrOut" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActURLEncode {
	public String outParamStrOut = "";


/**
 * An empty encoding means UTF-8. Names match case-insensitively, and "UNICODE" also maps to UTF-8.
 * Spaces become "+", e.g. "a b&c" gives "a+b%26c".
 */
public static ActURLEncode mosURLEncode(String inParamStrIn,
		String inParamEncoding) throws Exception {
	ActURLEncode result = new ActURLEncode();
//user code 1 start {+&3([)*(}
	if(StringUtils.equals(inParamEncoding,""))
	result.outParamStrOut = URLEncoder.encode(inParamStrIn,"UTF-8");
	else{
	Charset encode;
	if(StringUtils.equals(inParamEncoding.toUpperCase(),"ASCII"))
	{
	encode = Charset.forName("US-ASCII");
	}
	else if(StringUtils.equals(inParamEncoding.toUpperCase(),"UNICODE"))
	{
	encode = Charset.forName("UTF-8");
	}
	else
	if(StringUtils.equals(inParamEncoding.toUpperCase(),"UTF7"))
	{
	// Charset.forName throws UnsupportedCharsetException if the runtime provides no UTF-7 charset.
	encode = Charset.forName("UTF-7");
	}
	else
	if(StringUtils.equals(inParamEncoding.toUpperCase(),"UTF8"))
	{
	encode = Charset.forName("UTF-8");
	}
	else
	{
	// Any other name is rejected rather than passed to URLEncoder.
	throw new IllegalArgumentException("Invalid encoding type.");
    }
	result.outParamStrOut = URLEncoder.encode(inParamStrIn,encode.name());
	}
//user code end
	return(result);
}  

} /* END class ActURLEncode */
