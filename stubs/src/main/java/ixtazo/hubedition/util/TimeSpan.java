// Stand-in for the platform runtime: a span of time.
package ixtazo.hubedition.util;

import java.time.Duration;

public class TimeSpan
{
	private final Duration duration;

	public TimeSpan(int days, int hours, int minutes, int seconds)
	{
		duration = Duration.ofDays(days).plusHours(hours).plusMinutes(minutes).plusSeconds(seconds);
	}

	public long getTotalSeconds()
	{
		return duration.getSeconds();
	}
}
