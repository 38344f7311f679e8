// Stand-in for the platform runtime: text helpers.
package ixtazo.hubedition.util;

import java.util.Objects;
import java.util.regex.Pattern;

public final class StringUtils
{
	public static boolean isNullOrEmpty(String text)
	{
		return text == null || text.isEmpty();
	}

	public static boolean equals(String a, String b)
	{
		return Objects.equals(a, b);
	}

	/**
	 * Splits on that character alone; nothing is trimmed and empty parts stay.
	 */
	public static String[] split(String text, char separator)
	{
		return text.split(Pattern.quote(String.valueOf(separator)), -1);
	}
}
