// Stand-in for the platform runtime: the type of a screen.
package ixtazo.hubedition.runtimeplatform.web;

public interface IWebScreen
{
}
