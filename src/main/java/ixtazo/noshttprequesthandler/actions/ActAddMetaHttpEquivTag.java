/*
 * Passes an http-equiv name and content to HeaderUtils.addMetaHttpEquivTag and returns an empty
 * result object.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddMetaHttpEquivTag
{
  public static ActAddMetaHttpEquivTag mosAddMetaHttpEquivTag(String inParamHttpEquiv, String inParamContent)
  {
    ActAddMetaHttpEquivTag newMacro = new ActAddMetaHttpEquivTag();

    HeaderUtils.addMetaHttpEquivTag(inParamHttpEquiv, inParamContent);

    return newMacro;
  }
}
