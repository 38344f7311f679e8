/*
 * Sets a response header from a name and value. The exact pair X-Robots-Tag "noindex,nofollow" is
 * set at most once per request, tracked by a flag kept as a request attribute.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

public class ActAddHeader
{
  public static ActAddHeader mosAddHeader(String inParamName, String inParamValue)
  {
    ActAddHeader newMacro = new ActAddHeader();

    final String HEADER_X_ROBOT_TAG = "X-Robots-Tag";
    final String HEADER_X_ROBOT_VALUE = "noindex,nofollow";
    final String HAS_ROBOT_HEADER_FLAG_KEY = "hasRobotHeader";

    // Only this exact, case-sensitive pair is deduplicated. Any other X-Robots-Tag value, or the
    // same value in other letter case, goes straight to the response. A null name or value throws
    // NullPointerException here.
    if (inParamName.equals(HEADER_X_ROBOT_TAG) && inParamValue.equals(HEADER_X_ROBOT_VALUE))
    {
      if (HttpContext.getCurrent().getRequest().getAttribute(HAS_ROBOT_HEADER_FLAG_KEY) != null)
      {
        return newMacro; // Do not add duplicate X-Robot header
      }
      else
      {
        // First X-Robot header
        HttpContext.getCurrent().getRequest().setAttribute(HAS_ROBOT_HEADER_FLAG_KEY, true);
      }
    }

    HttpContext.getCurrent().getResponse().setHeader(inParamName, inParamValue);

    return newMacro;
  }
}
