// Stand-in for the platform runtime: type helpers.
package ixtazo.hubedition.util;

public final class ClassUtils
{
	/**
	 * The object when it is of that type, else null.
	 */
	public static <T> T safeCast(Object object, Class<T> type)
	{
		return type.isInstance(object) ? type.cast(object) : null;
	}
}
