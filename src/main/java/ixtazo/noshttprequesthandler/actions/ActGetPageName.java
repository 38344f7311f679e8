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
      newMacro.outParamPageName = BuiltInFunction.getBookmarkableURL();
      // Keeps the last path segment up to its first dot, e.g. "/App/Home.jsf" gives "Home".
      newMacro.outParamPageName = newMacro.outParamPageName.substring(newMacro.outParamPageName.lastIndexOf('/') + 1);
      newMacro.outParamPageName = newMacro.outParamPageName.substring(0, newMacro.outParamPageName.indexOf('.'));
    }

    return newMacro;
  }
}
