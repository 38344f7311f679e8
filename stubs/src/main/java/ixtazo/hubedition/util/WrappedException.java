// Stand-in for the platform runtime: carries a checked exception out as an unchecked one.
package ixtazo.hubedition.util;

public class WrappedException extends RuntimeException
{
	public WrappedException(Exception cause)
	{
		super(cause);
	}

	/**
	 * Never returns: a RuntimeException is rethrown as it is, anything else inside a
	 * WrappedException. It is declared to return Object so that callers can return its result.
	 */
	public static Object wrapExceptionIfNeeded(Exception e)
	{
		if (e instanceof RuntimeException)
			throw (RuntimeException) e;
		throw new WrappedException(e);
	}
}
