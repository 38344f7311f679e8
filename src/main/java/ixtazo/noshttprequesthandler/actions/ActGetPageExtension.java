/*
 * Always reports ".jsf". ActGetEntryURL appends this extension to every entry URL it builds.
 */
package ixtazo.noshttprequesthandler.actions;

public class ActGetPageExtension
{
  public String outParamPageExtension = "";

  public static ActGetPageExtension mosGetPageExtension()
  {
    ActGetPageExtension newMacro = new ActGetPageExtension();

    newMacro.outParamPageExtension = ".jsf";

    return newMacro;
  }
}
