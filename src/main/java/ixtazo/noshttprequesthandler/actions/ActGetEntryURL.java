/*
 * Builds a link to an entry page from these parts, in order: an optional space segment, the
 * trimmed entry name and the extension from ActGetPageExtension. Then come the personal-area and
 * session steps, an https rewrite on secure requests, and up to five query arguments. Each
 * argument is appended through ActGetRequest_AddArgument.
 */
package ixtazo.noshttprequesthandler.actions;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.runtimeplatform.BuiltInFunction;
import ixtazo.hubedition.runtimeplatform.RuntimePlatformUtils;

public class ActGetEntryURL
{
  public String outParamURL = "";

  public static ActGetEntryURL mosGetEntryURL(String inParamEntryName, String inParameSpaceName, String inParamFirstParameterName, String inParamFirstParameterValue, String inParamSecondParameterName, String inParamSecondParameterValue, String inParamThirdParameterName, String inParamThirdParameterValue, String inParamFourthParameterName, String inParamFourthParameterValue, String inParamFifthParameterName, String inParamFifthParameterValue) throws Exception
  {
    ActGetEntryURL newMacro = new ActGetEntryURL();

    // Trimming throws NullPointerException on null, so callers pass empty strings to omit a part.
    // For example, space " Shop " and entry "Home" give "/Shop/Home.jsf" before the later steps,
    // while an empty space gives the relative "Home.jsf".
    inParameSpaceName = inParameSpaceName.trim();
    if (inParameSpaceName.length() != 0)
    {
      newMacro.outParamURL += "/" + inParameSpaceName + "/";
    }
    newMacro.outParamURL += inParamEntryName.trim();
    newMacro.outParamURL += ActGetPageExtension.mosGetPageExtension().outParamPageExtension;
    newMacro.outParamURL = BuiltInFunction.addPersonalAreaToURLPath(newMacro.outParamURL);
    // This step throws when the request is cookieless, so the whole call fails in that case.
    newMacro.outParamURL = ActAddSessionToURL.mosAddSessionToURL(newMacro.outParamURL).outParamURLWithSession;

    if (RuntimePlatformUtils.requestIsSecure(HttpContext.getCurrent().getRequest()) && newMacro.outParamURL.startsWith("http://"))
    {
      newMacro.outParamURL = newMacro.outParamURL.replace("http://", "https://");
    }

    String parameters = "";
    // An argument is added only when its name is non-empty; its value may be empty. Names are not
    // trimmed. Each call receives the arguments built so far and returns the extended string.
    if (inParamFirstParameterName.length() != 0)
    {
      parameters = ActGetRequest_AddArgument.mosGetRequest_AddArgument(parameters, inParamFirstParameterName, inParamFirstParameterValue).outParamArgumentsOut;
    }
    if (inParamSecondParameterName.length() != 0)
    {
      parameters = ActGetRequest_AddArgument.mosGetRequest_AddArgument(parameters, inParamSecondParameterName, inParamSecondParameterValue).outParamArgumentsOut;
    }
    if (inParamThirdParameterName.length() != 0)
    {
      parameters = ActGetRequest_AddArgument.mosGetRequest_AddArgument(parameters, inParamThirdParameterName, inParamThirdParameterValue).outParamArgumentsOut;
    }
    if (inParamFourthParameterName.length() != 0)
    {
      parameters = ActGetRequest_AddArgument.mosGetRequest_AddArgument(parameters, inParamFourthParameterName, inParamFourthParameterValue).outParamArgumentsOut;
    }
    if (inParamFifthParameterName.length() != 0)
    {
      parameters = ActGetRequest_AddArgument.mosGetRequest_AddArgument(parameters, inParamFifthParameterName, inParamFifthParameterValue).outParamArgumentsOut;
    }
    // A single "?" separates the path from the built arguments, and it is added only when at least
    // one name was non-empty.
    if (parameters.length() != 0)
    {
      newMacro.outParamURL += "?" + parameters;
    }

    return newMacro;
  }
}
