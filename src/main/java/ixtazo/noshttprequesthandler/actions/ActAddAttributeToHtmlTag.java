/*
 * Passes an attribute name and value to HeaderUtils.addHtmlAttribute and returns a new, empty
 * ActAddAttributeToHtmlTag as the result.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddAttributeToHtmlTag
{
  public static ActAddAttributeToHtmlTag mosAddAttributeToHtmlTag(String inParamName, String inParamValue)
  {
    ActAddAttributeToHtmlTag newMacro = new ActAddAttributeToHtmlTag();

    HeaderUtils.addHtmlAttribute(inParamName, inParamValue);

    return newMacro;
  }
}
