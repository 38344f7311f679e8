// Stand-in for the platform runtime: reads columns of the current database row.
package ixtazo.hubedition.runtimeplatform;

import java.sql.ResultSet;
import java.sql.SQLException;

import ixtazo.hubedition.util.OSResultSet;

public final class DataReaderUtils
{
	private interface Column<T>
	{
		T read(ResultSet resultSet, int column) throws SQLException;
	}

	/**
	 * index counts columns from 0; SQL NULL gives the default; name goes into an error's message.
	 */
	private static <T> T read(OSResultSet r, int index, String name, T defaultValue, Column<T> column)
	{
		try
		{
			T value = column.read(r.getResultSet(), index + 1);
			return r.getResultSet().wasNull() ? defaultValue : value;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("Cannot read " + name + ": " + e.getMessage(), e);
		}
	}

	public static String readText(OSResultSet r, int index, String name, String defaultValue)
	{
		return read(r, index, name, defaultValue, ResultSet::getString);
	}

	public static int readInteger(OSResultSet r, int index, String name, int defaultValue)
	{
		return read(r, index, name, defaultValue, ResultSet::getInt);
	}

	public static byte[] readBinaryData(OSResultSet r, int index, String name, byte[] defaultValue)
	{
		return read(r, index, name, defaultValue, ResultSet::getBytes);
	}
}
