package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.runtimeplatform.web.IWebScreen;

/**
 *        <NsDoc>
 *            <name>SetPageTitle</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Receives a title for the current page.</description>
 *            <parameters>
 *              <inp id="inParamTitle" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetPageTitle {




/**
 * Sets the public "title" field of the current screen through reflection. It does nothing when
 * there is no current screen. A screen class without that field throws NoSuchFieldException.
 */
public static ActSetPageTitle mosSetPageTitle(String inParamTitle)
		throws Exception {
	ActSetPageTitle result = new ActSetPageTitle();
//user code 1 start {?+@)@&(}
    if (AppInfo.getAppInfo().getOsContext().CurrentScreen != null) {
        //Get a reference to the class running the form
        Class<? extends IWebScreen> tp = AppInfo.getAppInfo().getOsContext().CurrentScreen.getClass();
        //Get the "title" property of the form and set its value
        tp.getField("title").set(AppInfo.getAppInfo().getOsContext().CurrentScreen, inParamTitle);
    }
//user code end
	return(result);
}  

} /* END class ActSetPageTitle */
