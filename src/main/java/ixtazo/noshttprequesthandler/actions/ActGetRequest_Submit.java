/*
 * Sends an HTTP GET to a URL, first made absolute by ActMakeAbsoluteURL, with an optional query
 * string appended. It returns the response body as raw bytes, the response's content type, and the
 * body decoded as text. The text is decoded with the charset named in the Content-Type header, or
 * with US-ASCII when none is found. The body is read in full, by its declared length when that is
 * positive, otherwise by readUnknownSize. The charset pattern is compiled on the first call and
 * kept in a static field.
 */
package ixtazo.noshttprequesthandler.actions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import ixtazo.hubedition.http.HttpWebRequest;
import ixtazo.hubedition.http.HttpWebResponse;
import ixtazo.hubedition.http.WebRequest;
import ixtazo.hubedition.util.Match;
import ixtazo.hubedition.util.RegexUtils;
import ixtazo.hubedition.util.Stream;
import ixtazo.hubedition.util.StreamUtils;
import ixtazo.hubedition.util.Version;

public class ActGetRequest_Submit
{

	public ActGetRequest_Submit()
	{
	}

	public String outParamTextContent = "";
	public byte[] outParamBinaryContent = new byte[0];
	public String outParamBinaryContentType = ""; 

	/**
	 * Reads 1024-byte chunks until read returns -1. A full chunk is kept as is and a short one is
	 * trimmed with copyOf, so each stored buffer's length equals the bytes it holds, which the
	 * final copy relies on. totalRead is added at the top of the loop, so each read is counted on
	 * the following pass. Reads of 1024, 300 and then -1 give totalRead 1324.
	 */
	private static byte[] readUnknownSize(Stream stream) throws IOException
	{
		ArrayList<byte[]> buffers = new ArrayList<byte[]>();

		int read = 0;
		int totalRead = 0;
		while ((read != -1))
		{
			totalRead += read;

			byte[] buffer = new byte[1024];
			read = stream.read(buffer, 0, buffer.length);
			if (read == -1)
			{
				break;
			}
			if (read == buffer.length)
			{
				buffers.add(buffer);
			}
			else
			{
				buffers.add(Arrays.copyOf(buffer, read));
			}
		}

		byte[] result = new byte[totalRead];
		int currentIndex = 0;
		for (byte[] buffer : buffers)
		{
			System.arraycopy(buffer, 0, result, currentIndex, buffer.length);
			currentIndex += buffer.length;
		}
		return result;
	}
	
	private static Pattern charsetRegex; 
	

	private static void initCharsetRegex()
	{
		// Later calls reuse the compiled pattern. It captures the text after "charset=",
		// case-insensitively, skipping an optional opening quote and stopping at a quote,
		// semicolon or whitespace; "text/html; Charset=\"utf-8\"" yields utf-8.
		if(charsetRegex == null){
			charsetRegex = Pattern.compile("charset=\"?([^\";\\s]*)", Pattern.CASE_INSENSITIVE);
		}
	}

	public static ActGetRequest_Submit mosGetRequest_Submit (String inParamURL, 
				String inParamArguments,
				int inParamTimeout,
				boolean inParamKeepAlive ) throws Exception {
		
		ActGetRequest_Submit result = new ActGetRequest_Submit();
		
		inParamURL = ActMakeAbsoluteURL.mosMakeAbsoluteURL(inParamURL).outParamAbsoluteURL;
		// The arguments are trimmed, and "?" is added only when something remains, so empty
		// arguments request the bare URL.
		String args = inParamArguments.trim();
		if(args.length() != 0)
			args = "?" + args;
		HttpWebRequest client = (HttpWebRequest) WebRequest.create(inParamURL + args);
		client.setAllowAutoRedirect(true);
		client.setMethod("GET");
		// A timeout of zero leaves the request's own default in place.
		if (inParamTimeout != 0)
		{
			client.setTimeout(inParamTimeout);
		}
		// With keep-alive, HTTP/1.1 is used and keep-alive is switched on; otherwise HTTP/1.0 is
		// used and keep-alive is left untouched.
		if (inParamKeepAlive)
		{
			client.setProtocolVersion(new Version(1, 1));
			client.setKeepAlive(true);
		}
		else
		{
			client.setProtocolVersion(new Version(1, 0));
		}

		HttpWebResponse resp = (HttpWebResponse) client.getResponse();
		
		initCharsetRegex();
		Match cap = RegexUtils.match(charsetRegex, resp.getContentType());
		Charset encoding = null;
		if(RegexUtils.isSucess(cap))
			encoding = Charset.forName(cap.group(1).getValue());
		// This fallback covers only the case where no charset parameter matched, since
		// Charset.forName throws for an unknown name rather than returning null.
		if(encoding == null)
			encoding = Charset.forName("US-ASCII");
		
		Stream responseStream = resp.getResponseStream();

		// The declared length is narrowed to int for readBytes.
		if (resp.getContentLength() > 0)
		{
			result.outParamBinaryContent = responseStream.readBytes((int) resp.getContentLength());
		}
		else
		{
			result.outParamBinaryContent = readUnknownSize(responseStream);
		}
		responseStream.close();
		result.outParamBinaryContentType = resp.getContentType();
		

		ByteArrayInputStream stream = new ByteArrayInputStream(result.outParamBinaryContent);
		InputStreamReader reader = new InputStreamReader(stream, encoding);
		result.outParamTextContent = StreamUtils.readToEnd(reader);
		reader.close();
		stream.close();
		
		return result;
	}	
	
}
