// Stand-in for the platform runtime: an outbound web request, made by create(url).
package ixtazo.hubedition.http;

import java.io.IOException;
import java.net.URL;

public abstract class WebRequest
{
	public static WebRequest create(String url) throws IOException
	{
		return new HttpWebRequest(new URL(url));
	}
}
