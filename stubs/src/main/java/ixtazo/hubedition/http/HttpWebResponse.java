// Stand-in for the platform runtime: the response to an HttpWebRequest.
package ixtazo.hubedition.http;

import java.io.IOException;
import java.net.HttpURLConnection;

import ixtazo.hubedition.util.Stream;

public class HttpWebResponse
{
	private final HttpURLConnection connection;

	HttpWebResponse(HttpURLConnection connection)
	{
		this.connection = connection;
	}

	/**
	 * Null when the server sends none.
	 */
	public String getContentType()
	{
		return connection.getContentType();
	}

	/**
	 * -1 when unknown.
	 */
	public long getContentLength()
	{
		return connection.getContentLengthLong();
	}

	public Stream getResponseStream() throws IOException
	{
		return new Stream(connection.getInputStream());
	}
}
