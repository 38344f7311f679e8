// Stand-in for the platform runtime: a protocol version such as 1.1.
package ixtazo.hubedition.util;

public class Version
{
	private final int major;
	private final int minor;

	public Version(int major, int minor)
	{
		this.major = major;
		this.minor = minor;
	}

	public int getMajor()
	{
		return major;
	}

	public int getMinor()
	{
		return minor;
	}
}
