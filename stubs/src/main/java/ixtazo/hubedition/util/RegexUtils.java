// Stand-in for the platform runtime: regular expression helpers.
package ixtazo.hubedition.util;

import java.util.regex.Pattern;

public final class RegexUtils
{
	/**
	 * The first match of the pattern in the text; a null text finds none.
	 */
	public static Match match(Pattern pattern, String text)
	{
		return new Match(text == null ? null : pattern.matcher(text));
	}

	public static boolean isSucess(Match match)
	{
		return match.isSuccess();
	}
}
