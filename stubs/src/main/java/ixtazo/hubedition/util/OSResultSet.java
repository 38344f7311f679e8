// Stand-in for the platform runtime: the current row of a java.sql.ResultSet.
package ixtazo.hubedition.util;

import java.sql.ResultSet;

public class OSResultSet
{
	private final ResultSet resultSet;

	public OSResultSet(ResultSet resultSet)
	{
		this.resultSet = resultSet;
	}

	public ResultSet getResultSet()
	{
		return resultSet;
	}
}
