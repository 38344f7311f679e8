// Stand-in for the platform runtime: text helpers.
package ixtazo.runtimecommon;

public final class StringUtilities
{
	/**
	 * "\"a\"" gives "a"; text without a quote at both ends stays as it is.
	 */
	public static String withoutSurroundingQuotes(String text)
	{
		if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\""))
			return text.substring(1, text.length() - 1);
		return text;
	}

	/**
	 * The text with the suffix after it, or "" as it is.
	 */
	public static String suffixIfNotEmpty(String text, String suffix)
	{
		return text.isEmpty() ? text : text + suffix;
	}
}
