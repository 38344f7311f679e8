/*
 * Looks up a cookie by name on the request of the current HttpContext and wraps its value in a
 * result object, leaving an empty string when no cookie matches.
 */
package ixtazo.noshttprequesthandler.actions;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import ixtazo.hubedition.http.HttpContext;

public class ActGetCookie {

    public static ActGetCookie mosGetCookie(String inParamCookieName) {
        ActGetCookie result = new ActGetCookie();
        Cookie oCookie = getCookieByName(inParamCookieName);
        if(oCookie != null){
            result.outParamCookieValue = oCookie.getValue();
        }

        return result;

    }

    /**
     * Returns the first cookie, in request order, whose name matches; null when there is no
     * request, no cookie array, or no match.
     */
    protected static Cookie getCookieByName(String inParamCookieName){

        HttpContext oHttpContext = HttpContext.getCurrent();
        HttpServletRequest oRequest = oHttpContext.getRequest();
        
        if (oRequest != null) {
            Cookie[] oCookies =  oRequest.getCookies();
            if (oCookies != null){
                for(int i = 0; i < oCookies.length ; i++) {
                    Cookie cookie = oCookies[i];
                    if (cookie != null) {
                        // Calling equals on the argument means the name must be non-null whenever
                        // a non-null cookie exists.
                        if(inParamCookieName.equals(cookie.getName())) {
                            return cookie;
                        } 
                    }

                }
                return null;
            }
        }
              
        return null;
    }

	/* Output Parameters */ 
	public String outParamCookieValue = "";

}
