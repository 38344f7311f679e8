package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

/**
 *        <NsDoc>
 *            <name>SetRequestTimeout</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Sets the amount of time allowed for the current request to be processed, before it should time out.</description>
 *            <parameters>
 *              <inp id="inParamTimeout" type="Integer"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetRequestTimeout {


/**
 * The value goes to RuntimePlatformUtils.setScriptTimeout unchecked. Its units and how zero or
 * negative values behave are decided there.
 */
public static ActSetRequestTimeout mosSetRequestTimeout(int inParamTimeout) {
	ActSetRequestTimeout result = new ActSetRequestTimeout();
//user code 1 start {+/-(|@|}
    RuntimePlatformUtils.setScriptTimeout(inParamTimeout);
//user code end
	return(result);
}  

} /* END class ActSetRequestTimeout */
