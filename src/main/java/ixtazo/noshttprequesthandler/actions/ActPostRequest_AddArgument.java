/*
 * Appends a name=value pair to a POST body held as bytes and returns a new array. Unlike the GET
 * version, the name and value are only trimmed, not URL-encoded, before being turned into UTF-8
 * bytes.
 */
package ixtazo.noshttprequesthandler.actions;

import java.nio.charset.Charset;

public class ActPostRequest_AddArgument
{
	public ActPostRequest_AddArgument()
	{
	}

	public byte[] outParamArgumentsOut = new byte[0] ;

	public static ActPostRequest_AddArgument mosPostRequest_AddArgument (
					byte[] inParamArgumentsIn,
					String inParamName,
					String inParamValue ) throws Exception {

		ActPostRequest_AddArgument result = new ActPostRequest_AddArgument();

		String ssArg;
		// An empty body gets no leading "&": adding a and 1 to nothing gives "a=1" (3 bytes), and
		// then adding b and 2 gives "a=1&b=2" (7 bytes).
		if(inParamArgumentsIn.length == 0)
			ssArg = inParamName.trim() + "=" + inParamValue.trim();
		else
			ssArg = "&" + inParamName.trim() + "=" + inParamValue.trim();
		
		
		byte[] binaryArg = ssArg.getBytes(Charset.forName("UTF-8").name());

		// The new array holds exactly the old bytes followed by the new pair. The input array
		// itself is not changed.
		result.outParamArgumentsOut = new byte[inParamArgumentsIn.length + binaryArg.length];
		System.arraycopy(inParamArgumentsIn, 0, result.outParamArgumentsOut, 0, inParamArgumentsIn.length);
		System.arraycopy(binaryArg, 0, result.outParamArgumentsOut, inParamArgumentsIn.length, binaryArg.length);

		return result;
	}
	
}
