/*
 * Gets the client address through RuntimePlatformUtils.getRequestRealIP. Any exception is
 * swallowed, and the result stays an empty string.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActGetIP
{
  public String outParamUserIP = "";

  public static ActGetIP mosGetIP()
  {
    ActGetIP newMacro = new ActGetIP();

    try {
      newMacro.outParamUserIP = RuntimePlatformUtils.getRequestRealIP(HttpContext.getCurrent().getRequest());
    } catch (Exception e) {
    }

    return newMacro;
  }
}
