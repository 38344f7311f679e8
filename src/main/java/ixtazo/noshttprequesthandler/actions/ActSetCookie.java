package ixtazo.noshttprequesthandler.actions;

import javax.servlet.http.Cookie;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.util.TimeSpan;

/**
 *        <NsDoc>
 *            <name>SetCookie</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Sets a cookie in the user's browser, with a particular value.</description>
 *            <parameters>
 *              <inp id="inParamCookieName" type="Long Text"/>
 *              <inp id="inParamCookieValue" type="Long Text"/>
 *              <inp id="inParamCookieExpirationSpan" type="Integer"/>
 *              <inp id="inParamCookiePath" type="Long Text"/>
 *              <inp id="inParamCookieDomain" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetCookie {




/**
 * The servlet Cookie constructor throws IllegalArgumentException for names it does not accept.
 */
public static ActSetCookie mosSetCookie(String inParamCookieName,
		String inParamCookieValue, int inParamCookieExpirationSpan,
		String inParamCookiePath, String inParamCookieDomain) throws Exception {
	ActSetCookie result = new ActSetCookie();
//user code 1 start {/%~*)/!(}
    HttpContext oHttpContext = HttpContext.getCurrent();
    Cookie oCookie = null;
    oCookie = new Cookie(inParamCookieName, inParamCookieValue);
    
    // A null path or domain throws NullPointerException here. An empty path scopes the cookie to
    // "/<eSpaceName>/<ptaPath>".
    if (inParamCookiePath.length()!=0){
         oCookie.setPath(inParamCookiePath);
    }else{
         oCookie.setPath("/"+AppInfo.getAppInfo().geteSpaceName()+"/"+AppInfo.getAppInfo().getPtaPath());
    }
    // With an empty domain none is set, so the browser uses the request's host.
    if (inParamCookieDomain.length()!=0){
         oCookie.setDomain(inParamCookieDomain);
    }
    // Zero or negative leaves max age unset, giving a session cookie. Example: 30 minutes gives
    // 1800 seconds.
    if (inParamCookieExpirationSpan > 0){
    //Expiration span is given in minutes
    TimeSpan ts = new TimeSpan(0, 0, inParamCookieExpirationSpan, 0);
    oCookie.setMaxAge((int) ts.getTotalSeconds());
    }
    oHttpContext.getResponse().addCookie(oCookie);
    
//user code end
	return(result);
}  

} /* END class ActSetCookie */
