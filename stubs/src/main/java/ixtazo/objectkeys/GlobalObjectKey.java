// Stand-in for the platform runtime: the key of an object, its owner's and its own, equal by value.
package ixtazo.objectkeys;

public record GlobalObjectKey(String owner, String key)
{
	/**
	 * "owner*key".
	 */
	public static GlobalObjectKey parse(String text)
	{
		String[] parts = text.split("\\*", 2);
		return new GlobalObjectKey(parts[0], parts[1]);
	}
}
