/*
 * Returns the request's Referer header, spelled as in HTTP, or an empty string when the header is
 * missing.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActGetReferrerURL
{
  public String outParamReferrerURL;

  public static ActGetReferrerURL mosGetReferrerURL()
  {
    ActGetReferrerURL newMacro = new ActGetReferrerURL();

    newMacro.outParamReferrerURL = HttpContext.getCurrent().getRequest().getHeader("Referer");
    if(newMacro.outParamReferrerURL == null)
    {
      newMacro.outParamReferrerURL = "";
    }

    return newMacro;
  }
}
