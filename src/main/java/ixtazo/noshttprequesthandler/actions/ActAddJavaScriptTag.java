package ixtazo.noshttprequesthandler.actions;

import ixtazo.noshttprequesthandler.util.HeaderUtils;

public class ActAddJavaScriptTag
{
  public static ActAddJavaScriptTag mosAddJavaScriptTag(String inParamJavaScriptURL, boolean inParamDefer, String inParamCharset)
  {
    ActAddJavaScriptTag newMacro = new ActAddJavaScriptTag();

    // The type is fixed to text/javascript, and defer and the charset are passed through as given.
    HeaderUtils.addScriptTag("text/javascript", inParamJavaScriptURL, inParamDefer, inParamCharset);

    return newMacro;
  }
}
