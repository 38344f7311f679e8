// Stand-in for the platform runtime: function delegates.
package ixtazo.hubedition.util.delegates;

public final class Func
{
	public interface Func1<A, R>
	{
		R execute(A a);
	}
}
