/*
 * Registers a link tag through HeaderUtils with rel "shortcut icon", the given icon file and MIME
 * type, and no charset.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddFaviconTag
{
  public static ActAddFaviconTag mosAddFaviconTag(String inParamIconFilename, String inParamMimeType)
  {
    ActAddFaviconTag newMacro = new ActAddFaviconTag();

    HeaderUtils.addLinkTag(inParamMimeType, "shortcut icon", inParamIconFilename, null);

    return newMacro;
  }
}
