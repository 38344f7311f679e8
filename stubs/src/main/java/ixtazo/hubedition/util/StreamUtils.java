// Stand-in for the platform runtime: reads streams to their end.
package ixtazo.hubedition.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;

public final class StreamUtils
{
	public static byte[] readToEnd(InputStream input) throws IOException
	{
		return input.readAllBytes();
	}

	public static String readToEnd(Reader reader) throws IOException
	{
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		return text.toString();
	}
}
