// Stand-in for the platform runtime: a multipart/form-data request, parsed with commons-fileupload.
package ixtazo.hubedition.http;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class MultipartRequestWrapper extends HttpServletRequestWrapper
{
	private final Map<String, FileItem> files = new LinkedHashMap<String, FileItem>();
	private final Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();

	/**
	 * The query string's parameters come first, then the plain fields in request order; the
	 * fields are decoded with the request's charset.
	 */
	public MultipartRequestWrapper(HttpServletRequest request) throws FileUploadException, UnsupportedEncodingException
	{
		super(request);
		parameters.putAll(request.getParameterMap());
		for (FileItem item : new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request))
		{
			if (item.isFormField())
			{
				String[] values = parameters.getOrDefault(item.getFieldName(), new String[0]);
				values = Arrays.copyOf(values, values.length + 1);
				values[values.length - 1] = item.getString(request.getCharacterEncoding());
				parameters.put(item.getFieldName(), values);
			}
			else
			{
				files.put(item.getFieldName(), item);
			}
		}
	}

	/**
	 * The file parts, field name to item, in request order.
	 */
	public Map<String, FileItem> getFiles()
	{
		return files;
	}

	@Override
	public String getParameter(String name)
	{
		String[] values = parameters.get(name);
		return values == null ? null : values[0];
	}

	@Override
	public Enumeration<String> getParameterNames()
	{
		return Collections.enumeration(parameters.keySet());
	}

	@Override
	public String[] getParameterValues(String name)
	{
		return parameters.get(name);
	}

	@Override
	public Map<String, String[]> getParameterMap()
	{
		return Collections.unmodifiableMap(parameters);
	}
}
