/*
 * Reports whether the current request is an Ajax request, as answered by the context returned from
 * AppInfo.getOsContext().
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.AppInfo;

public class ActIsAjaxRequest
{

	public ActIsAjaxRequest()
	{
	}

	public boolean outParamIsAjaxRequest;
	

	public static ActIsAjaxRequest mosIsAjaxRequest()
	{

		ActIsAjaxRequest result = new ActIsAjaxRequest();

		AppInfo appInfo = AppInfo.getAppInfo();
		
		result.outParamIsAjaxRequest = appInfo.getOsContext().isAjaxRequest();

		return result;
	}
	
}
