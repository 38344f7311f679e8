/*
 * Registers a link tag with type "text/css", rel "stylesheet", the given URL and the given charset
 * through HeaderUtils.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddStyleSheetTag
{
  public static ActAddStyleSheetTag mosAddStyleSheetTag(String inParamStyleSheetURL, String inParamCharset)
  {
    ActAddStyleSheetTag newMacro = new ActAddStyleSheetTag();

    HeaderUtils.addLinkTag("text/css", "stylesheet", inParamStyleSheetURL, inParamCharset);

    return newMacro;
  }
}
