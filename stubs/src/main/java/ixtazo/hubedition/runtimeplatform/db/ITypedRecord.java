// Stand-in for the platform runtime: a record that copies itself and others of its type.
package ixtazo.hubedition.runtimeplatform.db;

public interface ITypedRecord<T> extends IRecord
{
	void readIM(T other) throws Exception;

	T duplicate() throws Exception;
}
