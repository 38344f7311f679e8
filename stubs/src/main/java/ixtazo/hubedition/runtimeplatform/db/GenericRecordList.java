// Stand-in for the platform runtime: the base of the generated record lists.
package ixtazo.hubedition.runtimeplatform.db;

import ixtazo.hubedition.util.TypeInformation;

public abstract class GenericRecordList<T> extends OSList<T>
{
	public GenericRecordList(TypeInformation<T> type)
	{
		super(type);
	}

	public GenericRecordList(TypeInformation<T> type, DbTransaction transaction)
	{
		super(type, transaction);
	}
}
