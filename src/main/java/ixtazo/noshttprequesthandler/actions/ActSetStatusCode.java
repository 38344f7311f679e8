package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;

/**
 *        <NsDoc>
 *            <name>SetStatusCode</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Sets the HTTP response's status code.</description>
 *            <parameters>
 *              <inp id="inParamStatusCode" type="Integer"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetStatusCode {


/**
 * The status is set with no range check. Like any servlet status, it only takes effect before the
 * response is committed.
 */
public static ActSetStatusCode mosSetStatusCode(int inParamStatusCode) {
	ActSetStatusCode result = new ActSetStatusCode();
//user code 1 start {200(#_=}
	HttpContext.getCurrent().getResponse().setStatus(inParamStatusCode);
//user code end
	return(result);
}  

} /* END class ActSetStatusCode */
