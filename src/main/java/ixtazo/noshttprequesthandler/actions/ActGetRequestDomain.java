/*
 * Returns the client host as reported by ServletRequest.getRemoteHost for the current request.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActGetRequestDomain
{
  public String outParamDomain;

  public static ActGetRequestDomain mosGetRequestDomain()
  {
    ActGetRequestDomain newMacro = new ActGetRequestDomain();

    newMacro.outParamDomain = HttpContext.getCurrent().getRequest().getRemoteHost();

    return newMacro;
  }
}
