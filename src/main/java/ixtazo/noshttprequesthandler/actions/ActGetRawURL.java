package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActGetRawURL
{
  public String outParamRawURL;

  public static ActGetRawURL mosGetRawURL()
  {
    ActGetRawURL newMacro = new ActGetRawURL();

    // The servlet request URI is the path part only, without the query string.
    newMacro.outParamRawURL = HttpContext.getCurrent().getRequest().getRequestURI();

    if (RuntimePlatformUtils.requestIsSecure(HttpContext.getCurrent().getRequest()) && newMacro.outParamRawURL.startsWith("http://"))
    {
      newMacro.outParamRawURL = newMacro.outParamRawURL.replace("http://", "https://");
    }
    return newMacro;
  }
}
