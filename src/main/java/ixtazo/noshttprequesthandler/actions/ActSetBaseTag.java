package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

/**
 *        <NsDoc>
 *            <name>SetBaseTag</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Sets the value of the >base< HTML tag, which is used in the header of all static pages. In case multiple values are provided for the same, the last value entered takes precedence.</description>
 *            <parameters>
 *              <inp id="inParamHREF" type="Long Text"/>
 *              <inp id="inParamTarget" type="Long Text"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetBaseTag {


/**
 * Delegates to HeaderUtils.setBaseTag. Per the action's contract, when it is called more than once
 * the last href and target given take precedence.
 */
public static ActSetBaseTag mosSetBaseTag(String inParamHREF,
		String inParamTarget) {
	ActSetBaseTag result = new ActSetBaseTag();
//user code 1 start {!2@>2^(}
    HeaderUtils.setBaseTag(inParamHREF, inParamTarget);
//user code end
	return(result);
}  

} /* END class ActSetBaseTag */
