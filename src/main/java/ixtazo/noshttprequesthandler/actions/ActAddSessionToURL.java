/*
 * Checks whether the current request is cookieless. It throws an Exception in that case; otherwise
 * it returns the trimmed URL unchanged.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.noshttprequesthandler.util.CookieUtil;

public class ActAddSessionToURL
{
  public String outParamURLWithSession = "";

  public static ActAddSessionToURL mosAddSessionToURL(String inParamURL) throws Exception
  {
    ActAddSessionToURL newMacro = new ActAddSessionToURL();

    // Whitespace is trimmed before the cookie check. A null URL throws NullPointerException.
    inParamURL = inParamURL.trim();

    if (CookieUtil.isCookieless(HttpContext.getCurrent()))
    {
      throw new Exception("Not supported");
    }
    else
    {
      newMacro.outParamURLWithSession = inParamURL;
    }
    return newMacro;
  }
}
