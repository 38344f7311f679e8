/*
 * Reads a named request parameter, giving an empty string when it is absent. The servlet
 * getParameter returns the first value when the name repeats.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActGetFormValue
{
  public String outParamValue;

  public static ActGetFormValue mosGetFormValue(String inParamName)
  {
    ActGetFormValue newMacro = new ActGetFormValue();

    newMacro.outParamValue = HttpContext.getCurrent().getRequest().getParameter(inParamName);
    newMacro.outParamValue = newMacro.outParamValue == null ? "" : newMacro.outParamValue;

    return newMacro;
  }
}
