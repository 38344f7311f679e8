/*
 * Registers a link tag through HeaderUtils with the given rel, href and type, and no charset.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddLinkTag
{
  public static ActAddLinkTag mosAddLinkTag(String inParamRel, String inParamHref, String inParamType)
  {
    ActAddLinkTag newMacro = new ActAddLinkTag();

    HeaderUtils.addLinkTag(inParamType, inParamRel, inParamHref, null);

    return newMacro;
  }
}
