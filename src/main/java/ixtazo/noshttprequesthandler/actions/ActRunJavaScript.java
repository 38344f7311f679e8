package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.AppInfo;

/**
 *        <NsDoc>
 *            <name>RunJavaScript</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Queues the client-side JavaScript to be sent to the client, to be run.</description>
 *            <parameters>
 *              <inp id="inParamScript" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActRunJavaScript {




/**
 * The script is only queued on the current context here. Per the action's contract, it reaches the
 * client later, to be run there.
 */
public static ActRunJavaScript mosRunJavaScript(String inParamScript) throws Exception {
	ActRunJavaScript result = new ActRunJavaScript();
//user code 1 start {1+^1=1-^(}
    AppInfo.getAppInfo().getOsContext().queueJavascript(inParamScript);
//user code end
	return(result);
}  

} /* END class ActRunJavaScript */
