// Stand-in for the platform runtime: the type of a simple structure.
package ixtazo.hubedition.runtimeplatform;

public interface ISimpleRecord
{
}
