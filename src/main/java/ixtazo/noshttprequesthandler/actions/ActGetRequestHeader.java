/*
 * Returns the named request header, or an empty string when the request does not carry it.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActGetRequestHeader
{
  public String outParamValue;

  public static ActGetRequestHeader mosGetRequestHeader(String inParamHeaderName)
  {
    ActGetRequestHeader newMacro = new ActGetRequestHeader();

    newMacro.outParamValue = HttpContext.getCurrent().getRequest().getHeader(inParamHeaderName);
    if(newMacro.outParamValue == null)
    {
      newMacro.outParamValue = "";
    }

    return newMacro;
  }
}
