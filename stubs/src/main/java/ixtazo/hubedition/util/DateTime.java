// Stand-in for the platform runtime: a date and time value.
package ixtazo.hubedition.util;

import java.util.Date;

public class DateTime
{
	private final Date date;

	public DateTime(Date date)
	{
		this.date = date;
	}

	public DateTime getDate()
	{
		return this;
	}

	public Date toDate()
	{
		return date;
	}
}
