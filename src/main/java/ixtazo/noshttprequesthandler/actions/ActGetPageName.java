package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.runtimeplatform.BuiltInFunction;

public class ActGetPageName
{
  public String outParamPageName = "";

  public static ActGetPageName mosGetPageName() throws Exception
  {
    ActGetPageName newMacro = new ActGetPageName();

    // Without a current screen, the name stays an empty string.
    boolean currentPage = AppInfo.getAppInfo().getOsContext().CurrentScreen != null;

    if (currentPage)
    {
      // Keeps the last path segment, before any query, up to its first dot if it has one, e.g.
      // "/App/Home.jsf?next=/a" gives "Home".
      newMacro.outParamPageName = BuiltInFunction.getBookmarkableURL().split("\\?", 2)[0];
      newMacro.outParamPageName = newMacro.outParamPageName.substring(newMacro.outParamPageName.lastIndexOf('/') + 1);
      newMacro.outParamPageName = newMacro.outParamPageName.split("\\.", 2)[0];
    }

    return newMacro;
  }
}
