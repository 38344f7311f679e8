/*
 * Appends a field whose value is raw bytes to a POST body held as bytes. It copies the existing
 * bytes, then "name=" (or "&name=" when the body is not empty) as UTF-8, then the value bytes with
 * no encoding.
 */
package ixtazo.noshttprequesthandler.actions;

import java.nio.charset.Charset;

public class ActPostRequest_AddBinaryArgument
{
	public ActPostRequest_AddBinaryArgument()
	{
	}

	public byte[] outParamArgumentsOut = new byte[0] ;

	public static ActPostRequest_AddBinaryArgument mosPostRequest_AddBinaryArgument (
					byte[] inParamArgumentsIn,
					String inParamName,
					byte[] inParamValue ) throws Exception {

		ActPostRequest_AddBinaryArgument result = new ActPostRequest_AddBinaryArgument();

		String ssArg;
		if(inParamArgumentsIn.length == 0)
			ssArg = inParamName.trim() + "=";
		else
			ssArg = "&" + inParamName.trim() + "=";

		byte[] binaryArg = ssArg.getBytes(Charset.forName("UTF-8").name());

		// For a body "a=1" (3 bytes), name "f" and a 2-byte value, "&f=" adds 3 bytes for 3+3+2 =
		// 8. The result reads "a=1&f=" followed by the two value bytes.
		result.outParamArgumentsOut = new byte[inParamArgumentsIn.length + binaryArg.length + inParamValue.length];
		System.arraycopy(inParamArgumentsIn, 0, result.outParamArgumentsOut, 0, inParamArgumentsIn.length);
		System.arraycopy(binaryArg, 0, result.outParamArgumentsOut, inParamArgumentsIn.length, binaryArg.length);
		System.arraycopy(inParamValue, 0, result.outParamArgumentsOut, inParamArgumentsIn.length+binaryArg.length, inParamValue.length);

		return result;
	}

}
