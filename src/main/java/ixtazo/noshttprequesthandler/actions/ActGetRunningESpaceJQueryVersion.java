/*
 * Returns the jQuery version held in the running application's AppInfo, passed through
 * DisplayNames.displayName, in a new result object.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.runtimecommon.DisplayNames;

public class ActGetRunningESpaceJQueryVersion
{

	public ActGetRunningESpaceJQueryVersion()
	{
	}

	public String outParamJQueryVersion;

	public static ActGetRunningESpaceJQueryVersion mosGetRunningESpaceJQueryVersion()
	{

		ActGetRunningESpaceJQueryVersion result = new ActGetRunningESpaceJQueryVersion();

		AppInfo appInfo = AppInfo.getAppInfo();

		result.outParamJQueryVersion = DisplayNames.displayName(appInfo.getJQueryVersion());
		return result;
	}

}
