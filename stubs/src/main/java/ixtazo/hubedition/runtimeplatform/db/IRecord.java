// Stand-in for the platform runtime: a record or structure whose attributes are read by key.
package ixtazo.hubedition.runtimeplatform.db;

import java.lang.reflect.InvocationTargetException;

import ixtazo.hubedition.runtimeplatform.VarValue;
import ixtazo.objectkeys.GlobalObjectKey;

public interface IRecord
{
	Object attributeGet(GlobalObjectKey key) throws Exception;

	void evaluateFields(VarValue value, Object parent, String baseName, String fieldName) throws InvocationTargetException, IllegalAccessException;
}
