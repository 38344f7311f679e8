package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.util.DateTime;

/**
 *        <NsDoc>
 *            <name>SetLastModified</name>
 *            <app>NOSHTTPRequestHandler</app>
 *            <description>Pushes a date/time to the last-modified HTTP header.</description>
 *            <parameters>
 *              <inp id="inParamLastModifiedDate" type="DateTime"/>
 *            </parameters>
 *            </NsDoc>
 */

public class ActSetLastModified {




/**
 * The date becomes epoch milliseconds, and setDateHeader writes it as an HTTP date. A null date
 * throws NullPointerException.
 */
public static ActSetLastModified mosSetLastModified(
		DateTime inParamLastModifiedDate) {
	ActSetLastModified result = new ActSetLastModified();
//user code 1 start {/#>/(|!@(}
    HttpContext.getCurrent().getResponse().setDateHeader("Last-Modified", inParamLastModifiedDate.getDate().toDate().getTime());
//user code end
	return(result);
}  

} /* END class ActSetLastModified */
