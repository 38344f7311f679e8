package ixtazo.noshttprequesthandler.actions;

import java.net.URI;
import java.net.URISyntaxException;

import ixtazo.hubedition.http.HttpContext;

/**
 *        <NsDoc>
 *            <name>ReplaceURLDomain</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Receives a URL and replaces its domain. Optionally receives the domain to apply to the resulting URL. If the domain is not provided, the host of the current request is used.</description>
 *            <parameters>
 *              <inp id="inParamURL" type="Long Text"/>
 *              <inp id="inParamDomain" type="Long Text"/>
 *  
 *              <out id="outParamSafeURL" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActReplaceURLDomain {

public String outParamSafeURL;


/**
 * Returns the URL with its host replaced. Only http and https URLs are rebuilt. URLs with no
 * scheme or another scheme come back unchanged. Unparsable, protocol-relative ("//host/url") and
 * javascript URLs come back as "INVALID_URL".
 */
public static ActReplaceURLDomain mosReplaceURLDomain(String inParamURL,
		String inParamDomain) {
	ActReplaceURLDomain result = new ActReplaceURLDomain();
//user code 1 start {)-(=^)-(}
    //Check if the domain is sent. If not, use the request's host.
    if (inParamDomain == null || inParamDomain.trim().length() == 0) {
        // A blank or all-whitespace domain falls back to the host that the current request was sent to.
        inParamDomain = HttpContext.getCurrent().getRequest().getServerName();
    }
    
    //Default value for URL
    result.outParamSafeURL = inParamURL;
    
    //Uri could not be parsed. Set default to error value.
    URI tempURI;
    try {
        // A parse failure returns the "INVALID_URL" marker instead of throwing.
        tempURI = new URI(inParamURL);
    } catch (URISyntaxException e) {
        result.outParamSafeURL = "INVALID_URL";
        return result;
    }
    
    //URI has no scheme (for example: myapp.com/url). Protocol-relative URLs ("//host/url") go on to the check below.
    if (tempURI.getScheme() == null && !inParamURL.trim().startsWith("//")) {
    	// Relative URLs have no host to replace, so they are returned exactly as given.
    	return result;
    }
    
    //URI protocol is javascript. Set default to error string.
    //The first condition checks whether the string starts with "//", as these will work too, on the host they name.
    if (inParamURL.trim().startsWith("//") || tempURI.getScheme().compareToIgnoreCase("javascript") == 0) {
        result.outParamSafeURL = "INVALID_URL";
        return result;
    }
    
    //These are the only supported protocols.
    if (tempURI.getScheme().compareToIgnoreCase("http") == 0 || tempURI.getScheme().compareToIgnoreCase("https") == 0) {
        URI finalURI = null;
        try {
            finalURI = new URI(tempURI.getScheme(), tempURI.getUserInfo(), inParamDomain, tempURI.getPort(),
                    tempURI.getPath(), tempURI.getQuery(), tempURI.getFragment());
        } catch (URISyntaxException e) {
            result.outParamSafeURL = "INVALID_URL";
            return result;
        }
        result.outParamSafeURL = finalURI.toString();
    }
    
//user code end
	return(result);
}  

} /* END class ActReplaceURLDomain */
