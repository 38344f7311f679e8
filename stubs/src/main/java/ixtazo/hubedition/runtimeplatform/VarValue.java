// Stand-in for the platform runtime: the platform debugger's view of a value, as an org.w3c.dom tree.
package ixtazo.hubedition.runtimeplatform;

import java.lang.reflect.InvocationTargetException;
import java.util.Base64;

import org.w3c.dom.Element;

import ixtazo.hubedition.runtimeplatform.db.IRecord;
import ixtazo.runtimecommon.TypeKind;

public class VarValue
{
	private boolean found;
	private boolean optimized;
	private Object value;
	private String fieldName;

	public static Element appendChild(Element parent, String name)
	{
		Element child = parent.getOwnerDocument().createElement(name);
		parent.appendChild(child);
		return child;
	}

	public static void appendAttribute(Element element, String name, Object value)
	{
		element.setAttribute(name, String.valueOf(value));
	}

	/**
	 * Binary data is written as Base64 text.
	 */
	public static void appendAttribute(Element element, String name, Object value, int detailLevel, TypeKind kind)
	{
		appendAttribute(element, name, kind == TypeKind.BinaryData ? Base64.getEncoder().encodeToString((byte[]) value) : value);
	}

	/**
	 * Marks a field that was left out of the value.
	 */
	public static void appendOptimizedAttribute(Element element, String name)
	{
		element.setAttribute(name, "(optimized)");
	}

	/**
	 * Stands for what the detail level cut off, to be evaluated on demand.
	 */
	public static void appendDeferredEvaluationElement(Element element)
	{
		appendChild(element, "DeferredEvaluation");
	}

	/**
	 * This runtime reads whole rows and leaves no field out (no record's OptimizedAttributes is
	 * ever set), so no field is optimized.
	 */
	public static boolean fieldIsOptimized(Object parent, String name)
	{
		return false;
	}

	/**
	 * "a.b.c" gives "a".
	 */
	public static String getHead(String fields)
	{
		int dot = fields.indexOf('.');
		return dot < 0 ? fields : fields.substring(0, dot);
	}

	/**
	 * "a.b.c" gives "b.c"; null after the last field.
	 */
	public static String getTail(String fields)
	{
		int dot = fields.indexOf('.');
		return dot < 0 ? null : fields.substring(dot + 1);
	}

	public void setFound(boolean found)
	{
		this.found = found;
	}

	public boolean isFound()
	{
		return found;
	}

	/**
	 * The field was found, with that value.
	 */
	public void setValue(Object value)
	{
		this.value = value;
		this.found = true;
	}

	public Object getValue()
	{
		return value;
	}

	public void setOptimized(boolean optimized)
	{
		this.optimized = optimized;
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	/**
	 * Goes on into the value found, a record or structure, through its own evaluateFields; in a
	 * value of another kind nothing more is found.
	 */
	public void evaluateFields(Object parent, String head, String tail) throws InvocationTargetException, IllegalAccessException
	{
		if (value instanceof IRecord)
			((IRecord) value).evaluateFields(this, parent, head, tail);
		else
			found = false;
	}
}
