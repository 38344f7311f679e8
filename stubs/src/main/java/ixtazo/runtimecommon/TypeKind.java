// Stand-in for the platform runtime: the kinds of a value's type.
package ixtazo.runtimecommon;

public enum TypeKind
{
	Text, Integer, BinaryData
}
