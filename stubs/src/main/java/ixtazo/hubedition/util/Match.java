// Stand-in for the platform runtime: the result of RegexUtils.match.
package ixtazo.hubedition.util;

import java.util.regex.Matcher;

public class Match
{
	private final Matcher matcher;
	private final boolean success;

	Match(Matcher matcher)
	{
		this.matcher = matcher;
		this.success = matcher != null && matcher.find();
	}

	boolean isSuccess()
	{
		return success;
	}

	public Group group(int index)
	{
		return new Group(matcher.group(index));
	}

	public static final class Group
	{
		private final String value;

		Group(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}
	}
}
