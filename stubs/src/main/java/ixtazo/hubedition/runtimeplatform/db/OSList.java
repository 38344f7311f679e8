// Stand-in for the platform runtime: a list of records, walked one row at a time, kept in session state.
package ixtazo.hubedition.runtimeplatform.db;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import ixtazo.hubedition.util.TypeInformation;

public abstract class OSList<T> implements Externalizable
{
	/**
	 * An alternate way of reading rows from the database.
	 */
	public interface ReadDBMethodDelegate<T>
	{
	}

	protected ReadDBMethodDelegate<T> alternateReadDBMethod;

	/**
	 * The record at the current row of a walk, null past the end.
	 */
	public T currentRec;

	private final List<T> records = new ArrayList<T>();
	private int currentRow;

	public OSList(TypeInformation<T> type)
	{
	}

	public OSList(TypeInformation<T> type, DbTransaction transaction)
	{
	}

	protected abstract T getElementDefaultValue();

	protected abstract OSList<T> newList();

	public void append(T record)
	{
		records.add(record);
	}

	public int getLength()
	{
		return records.size();
	}

	private void moveTo(int row)
	{
		currentRow = row;
		currentRec = row < records.size() ? records.get(row) : null;
	}

	public void startIteration()
	{
		moveTo(0);
	}

	public boolean isEof()
	{
		return currentRow >= records.size();
	}

	public int getCurrentRowNumber()
	{
		return currentRow;
	}

	public void advance()
	{
		moveTo(currentRow + 1);
	}

	public void endIteration()
	{
		moveTo(0);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeInt(records.size());
		for (T record : records)
		{
			out.writeObject(record);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		records.clear();
		for (int count = in.readInt(); count > 0; count--)
		{
			records.add((T) in.readObject());
		}
		moveTo(0);
	}
}
