// Stand-in for the platform runtime: a stream over a java.io input or output stream.
package ixtazo.hubedition.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Stream
{
	private final InputStream input;
	private final OutputStream output;

	public Stream(InputStream input)
	{
		this.input = input;
		this.output = null;
	}

	public Stream(OutputStream output)
	{
		this.input = null;
		this.output = output;
	}

	/**
	 * Answers -1 at the end of the stream.
	 */
	public int read(byte[] buffer, int offset, int count) throws IOException
	{
		return input.read(buffer, offset, count);
	}

	/**
	 * Reads exactly count bytes; an earlier end of the stream throws EOFException.
	 */
	public byte[] readBytes(int count) throws IOException
	{
		byte[] bytes = new byte[count];
		new DataInputStream(input).readFully(bytes);
		return bytes;
	}

	public void write(byte[] buffer, int offset, int count) throws IOException
	{
		output.write(buffer, offset, count);
	}

	public void close() throws IOException
	{
		if (input != null)
			input.close();
		else
			output.close();
	}

	public void dispose() throws IOException
	{
		close();
	}
}
