// Stand-in for the platform runtime: the app whose page this thread serves.
package ixtazo.hubedition.runtimeplatform;

public class AppInfo
{
	private static final ThreadLocal<AppInfo> current = new ThreadLocal<AppInfo>();

	private final String eSpaceName;
	private final String ptaPath;
	private final String jQueryVersion;
	private final OsContext osContext;

	public AppInfo(String eSpaceName, String ptaPath, String jQueryVersion, OsContext osContext)
	{
		this.eSpaceName = eSpaceName;
		this.ptaPath = ptaPath;
		this.jQueryVersion = jQueryVersion;
		this.osContext = osContext;
	}

	public static AppInfo getAppInfo()
	{
		return current.get();
	}

	/**
	 * Set by the host when a request starts; null clears it when the request ends.
	 */
	public static void setAppInfo(AppInfo appInfo)
	{
		current.set(appInfo);
	}

	public OsContext getOsContext()
	{
		return osContext;
	}

	public String geteSpaceName()
	{
		return eSpaceName;
	}

	/**
	 * The personal area, "" when none.
	 */
	public String getPtaPath()
	{
		return ptaPath;
	}

	public String getJQueryVersion()
	{
		return jQueryVersion;
	}
}
