/*
 * Sends a POST with content type application/x-www-form-urlencoded to a URL made absolute by
 * ActMakeAbsoluteURL, writing the given bytes as the body. It returns the response body as bytes,
 * its content type, and text decoded with the Content-Type charset or US-ASCII. The send stream,
 * response stream and reader are each closed in a finally block.
 */
package ixtazo.noshttprequesthandler.actions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import ixtazo.hubedition.http.HttpWebRequest;
import ixtazo.hubedition.http.HttpWebResponse;
import ixtazo.hubedition.http.WebRequest;
import ixtazo.hubedition.util.Match;
import ixtazo.hubedition.util.RegexUtils;
import ixtazo.hubedition.util.Stream;
import ixtazo.hubedition.util.StreamUtils;
import ixtazo.hubedition.util.Version;

public class ActPostRequest_Submit
{

	public ActPostRequest_Submit()
	{
	}
	
	// outParams
	public String outParamTextContent = "";
	public byte[] outParamBinaryContent = new byte[0];
	public String outParamBinaryContentType = ""; 

	
	
	public static ActPostRequest_Submit mosPostRequest_Submit (String inParamURL, 
				byte[] inParamArguments,
				int inParamTimeout,
				boolean inParamKeepAlive ) throws Exception {
		
		ActPostRequest_Submit result = new ActPostRequest_Submit();
		
		inParamURL = ActMakeAbsoluteURL.mosMakeAbsoluteURL(inParamURL).outParamAbsoluteURL;
		HttpWebRequest req = ((HttpWebRequest)WebRequest.create(inParamURL));
		req.setMethod("POST");
		req.setContentType("application/x-www-form-urlencoded");
		// A timeout of zero keeps the request's default.
		if (inParamTimeout != 0)
		{
			req.setTimeout(inParamTimeout);
		}
		// Unlike the GET action, keep-alive is set explicitly in both branches: on with HTTP/1.1,
		// off with HTTP/1.0.
		if (inParamKeepAlive)
		{
			req.setProtocolVersion(new Version(1, 1));
			req.setKeepAlive(true);
		}
		else
		{
			req.setProtocolVersion(new Version(1, 0));
			req.setKeepAlive(false);
		}
		// An empty argument array never opens the request stream, so the POST goes out with no
		// body.
		if (inParamArguments.length > 0)
		{
			Stream sendStream = req.getRequestStream();
			try
			{
				sendStream.write(inParamArguments, 0, inParamArguments.length);
			}
			finally
			{
				if (sendStream != null)
					sendStream.dispose();
			}
		}
		HttpWebResponse resp = ((HttpWebResponse)req.getResponse());
		
		// This is the same charset pattern as the GET action, compiled here on every call.
		// "charset=\"utf-8\"" yields utf-8.
		Pattern re = Pattern.compile("charset=\"?([^\";\\s]*)", Pattern.CASE_INSENSITIVE);
				
		Match cap = RegexUtils.match(re, resp.getContentType());
		Charset encoding = null;
		if(RegexUtils.isSucess(cap))
			encoding = Charset.forName(cap.group(1).getValue());
		if(encoding == null)
			encoding = Charset.forName("US-ASCII");

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		Stream responseStream = resp.getResponseStream();

		try
		{
			byte[] buffer = new byte[256];
			int numberOfBytesRead = 0;
			// Reads 256-byte chunks until read returns 0 or -1. The declared content length is not
			// used here.
			while ((numberOfBytesRead = responseStream.read(buffer, 0, buffer.length)) > 0)
			{
				stream.write(buffer, 0, numberOfBytesRead);
			}
			result.outParamBinaryContent = stream.toByteArray();
			result.outParamBinaryContentType = resp.getContentType();
		}
		finally
		{
			responseStream.close();
		}

		// Decodes from the bytes already in memory, after the response stream is closed.
		ByteArrayInputStream input = new ByteArrayInputStream(result.outParamBinaryContent);
		InputStreamReader reader = new InputStreamReader(input, encoding);
		try
		{
			result.outParamTextContent = StreamUtils.readToEnd(reader);
		}
		finally
		{
			reader.close();
		}
		
		return result;
	}	
	
 
}
