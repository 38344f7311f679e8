/*
 * Adds a meta tag through HeaderUtils. A robots "noindex,nofollow" tag is emitted at most once per
 * request, tracked by a flag stored as a request attribute.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddMetaTag
{
  public static ActAddMetaTag mosAddMetaTag(String inParamName, String inParamContent)
  {
    ActAddMetaTag newMacro = new ActAddMetaTag();

    final String META_ROBOT_NAME = "robots";
    final String META_ROBOT_VALUE = "noindex,nofollow";
    final String HAS_ROBOT_META_TAG_FLAG_KEY = "hasRobotMetaTag";

    // Only the exact, case-sensitive pair is checked. Other robots values are added every time
    // they are requested. The flag is separate from the one ActAddHeader uses, so a robots header
    // and a robots meta tag can both appear.
    if (inParamName.equals(META_ROBOT_NAME) && inParamContent.equals(META_ROBOT_VALUE))
    {
      if (HttpContext.getCurrent().getRequest().getAttribute(HAS_ROBOT_META_TAG_FLAG_KEY) != null)
      {
        return newMacro; // Do not add duplicate meta robot tag
      }
      else
      {
        // First meta robot tag
        HttpContext.getCurrent().getRequest().setAttribute(HAS_ROBOT_META_TAG_FLAG_KEY, true);
      }
    }
    HeaderUtils.addMetaTag(inParamName, inParamContent);

    return newMacro;
  }
}
