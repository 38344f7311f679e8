// Stand-in for the platform runtime: a runtime type, to make arrays of it.
package ixtazo.hubedition.util;

import java.lang.reflect.Array;

public class TypeInformation<T>
{
	private final Class<T> type;

	private TypeInformation(Class<T> type)
	{
		this.type = type;
	}

	public static <T> TypeInformation<T> get(Class<T> type)
	{
		return new TypeInformation<T>(type);
	}

	@SuppressWarnings("unchecked")
	public T[] newArray(int length)
	{
		return (T[]) Array.newInstance(type, length);
	}
}
