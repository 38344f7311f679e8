// Stand-in for the platform runtime: an outbound HTTP request over java.net.HttpURLConnection.
package ixtazo.hubedition.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import ixtazo.hubedition.util.Stream;
import ixtazo.hubedition.util.Version;

public class HttpWebRequest extends WebRequest
{
	private final HttpURLConnection connection;

	HttpWebRequest(URL url) throws IOException
	{
		connection = (HttpURLConnection) url.openConnection();
	}

	public void setAllowAutoRedirect(boolean allow)
	{
		connection.setInstanceFollowRedirects(allow);
	}

	public void setMethod(String method) throws ProtocolException
	{
		connection.setRequestMethod(method);
	}

	/**
	 * In milliseconds, for connecting and for each read.
	 */
	public void setTimeout(int timeout)
	{
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
	}

	/**
	 * HttpURLConnection always speaks HTTP/1.1; a version below it keeps HTTP/1.0's rule of one
	 * request a connection.
	 */
	public void setProtocolVersion(Version version)
	{
		setKeepAlive(version.getMajor() > 1 || version.getMinor() >= 1);
	}

	public void setKeepAlive(boolean keepAlive)
	{
		if (!keepAlive)
		{
			connection.setRequestProperty("Connection", "close");
		}
	}

	public void setContentType(String contentType)
	{
		connection.setRequestProperty("Content-Type", contentType);
	}

	public Stream getRequestStream() throws IOException
	{
		connection.setDoOutput(true);
		return new Stream(connection.getOutputStream());
	}

	/**
	 * Sends the request.
	 */
	public HttpWebResponse getResponse() throws IOException
	{
		connection.getResponseCode();
		return new HttpWebResponse(connection);
	}
}
