/*
 * Declares a single action taking a pattern and a replacement; calling it always throws
 * UnsupportedOperationException.
 */
package ixtazo.noshttprequesthandler.actions;

public class ActAddPostProcessingFilter
{
  public static ActAddPostProcessingFilter mosAddPostProcessingFilter(String inParammatchingRegexp, String inParamreplacement)
  {
    throw new UnsupportedOperationException("Not implemented in Java");
  }
}
