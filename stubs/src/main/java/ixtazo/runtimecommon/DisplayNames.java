// Stand-in for the platform runtime: the names shown for the platform's own identifiers.
package ixtazo.runtimecommon;

public final class DisplayNames
{
	/**
	 * Identifiers cannot hold dots, so a version kept as "3_6_0" is shown as "3.6.0"; a name
	 * that holds no underscore is shown as it is.
	 */
	public static String displayName(String name)
	{
		return name.replace('_', '.');
	}
}
