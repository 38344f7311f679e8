/*
 * Rebuilds the current HTTP request as text, optionally starting with a request line and headers
 * in HTTP layout. The request comes from the Faces context, unwrapped toward a
 * MultipartRequestWrapper, or from HttpContext when no Faces context exists. POST and PUT form
 * bodies are regenerated from the parsed parameters, plus the uploaded files for multipart. Any
 * other body with a known length is read from the input stream once and cached as a request
 * attribute, so later calls return the same text.
 */
package ixtazo.noshttprequesthandler.actions;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.http.MultipartRequestWrapper;
import ixtazo.hubedition.runtimeplatform.BuiltInFunction;
import ixtazo.hubedition.util.StreamUtils;
import ixtazo.hubedition.util.StringUtils;

public class ActGetRequestContent
{
  /**
   * Holds the rebuilt text; it is empty when no request is available.
   */
  public String outParamRawContent;

  /**
   * URL-encodes with the request charset. A missing or unsupported charset name falls back to the
   * platform encoder.
   */
  private static String encodeRequest(String str, String charSet)
  {
    try
    {
      return charSet == null ? BuiltInFunction.encodeUrl(str) : URLEncoder.encode(str, charSet);
    }
    catch (UnsupportedEncodingException e)
    {
      return BuiltInFunction.encodeUrl(str);
    }
  }

  public static ActGetRequestContent mosGetRequestContent(boolean inParamIncludeHeaders) throws IOException
  {
    ServletRequest request = null;
    HttpServletRequest req = null;

    // FacesContext.getCurrentInstance is bound to the current thread and is null outside a Faces
    // request. In that case the HttpContext request is used and no unwrapping happens.
    FacesContext context = FacesContext.getCurrentInstance();
    if (context != null)
    {
      request = (ServletRequest) context.getExternalContext().getRequest();
      // Strips HttpServletRequestWrapper layers down to the MultipartRequestWrapper, or else to the
      // innermost request, and request and req refer to that.
      while (request != null && request instanceof HttpServletRequestWrapper && !(request instanceof MultipartRequestWrapper))
      {
        request = ((HttpServletRequestWrapper) request).getRequest();
      }
      // From here, request and req are the same object. request keeps its ServletRequest type so
      // the multipart instanceof check below can see the wrapper.
      req = (HttpServletRequest) request;
    }
    else
    {
      req = HttpContext.getCurrent().getRequest();
      request = HttpContext.getCurrent().getRequest();
    }

    ActGetRequestContent newMacro = new ActGetRequestContent();

    // This happens when the Faces external request is null. The result is an empty string rather
    // than an exception.
    if (req == null)
    {
      newMacro.outParamRawContent = "";
      return newMacro;
    }

    String method = req.getMethod();
    StringBuilder content = new StringBuilder();
    String lineEnd = "\r\n";

    // Produces lines such as "POST /app/page.jsf?x=1 HTTP/1.1\r\n". Each header follows as "Name:
    // value\r\n", with one line per value for repeated headers. A blank line then ends the header
    // block.
    if (inParamIncludeHeaders)
    {
      content.append(method + " ");        //Method
      content.append(req.getContextPath() + req.getServletPath()); //UrlPath
      String queryStr = req.getQueryString();    //QueryString
      if (queryStr != null)
      {
        content.append("?" + queryStr);
      }
      content.append(" " + request.getProtocol());     //Protocol
      content.append(lineEnd);

      Enumeration<?> headerNames = req.getHeaderNames();
      if (headerNames != null)
      {
        while (headerNames.hasMoreElements())
        {
          String name = (String) headerNames.nextElement();
          Enumeration<?> headerValues = req.getHeaders(name);
          while (headerValues.hasMoreElements())
          {
            String value = (String) headerValues.nextElement();
            content.append(name + ": " + value + lineEnd);
          }
        }
      }
      content.append(lineEnd);
    }

    // This is true only when unwrapping stopped at the multipart wrapper, or when the HttpContext
    // request is one itself.
    boolean isMultipart = request instanceof MultipartRequestWrapper;
    String contentType = req.getContentType();
    // Form bodies are rebuilt from the parsed parameters instead of being read from the stream. In
    // servlets getParameterNames also includes query-string parameters, so those can appear in the
    // rebuilt body too. A PUT or POST with another content type falls to the raw-stream branch.
    if ((method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("PUT"))
        && contentType != null
        && (contentType.contains("application/x-www-form-urlencoded")
            || contentType.contains("multipart/form-data")))
    {
      String partDelimiter = "";
      if (isMultipart)
      {
        partDelimiter = contentType;
        if (partDelimiter != null)
        {
          String boundaryTxt = "boundary=";
          int index = partDelimiter.indexOf(boundaryTxt);
          // For example, "multipart/form-data; boundary=XyZ" gives the delimiter "--XyZ". When
          // "boundary=" is absent, the delimiter is empty and each part starts with just a line
          // end.
          partDelimiter = index >= 0 ? "--" + partDelimiter.substring(index + boundaryTxt.length()) : "";
        }
        else
        {
          partDelimiter = "";
        }
        // Each part begins with the delimiter followed by CRLF. The closing line below strips that
        // CRLF again.
        partDelimiter += lineEnd;
      }

      String requestCharSet = req.getCharacterEncoding();
      Enumeration<?> parameterNames = req.getParameterNames();
      if (parameterNames != null)
      {
        while (parameterNames.hasMoreElements())
        {
          String name = (String) parameterNames.nextElement();
          String[] parameterValues = req.getParameterValues(name);
          // Multipart fields become parts with a Content-Disposition line, a blank line and the
          // value. Urlencoded fields become name=value pairs, encoded with the request charset
          // through encodeRequest.
          for (int i = 0; i < parameterValues.length; i++)
          {
            String value = parameterValues[i];
            if (isMultipart)
            {
              content.append(partDelimiter);
              //Add content disposition
              content.append("Content-Disposition: form-data; name=\"");
              content.append(name + "\"" + lineEnd + lineEnd);
              content.append(value + lineEnd);
            }
            else
            {
              content.append(encodeRequest(name, requestCharSet));
              content.append("=");
              content.append(encodeRequest(value, requestCharSet));

              // An ampersand follows every pair except the very last one. The test checks both the
              // remaining values of this name and the remaining names. For example, a=[1,2] and
              // b=[3] give "a=1&a=2&b=3".
              if (i < parameterValues.length - 1 || parameterNames.hasMoreElements())
              {
                content.append("&");
              }
            }
          }
        }
      }

      if (isMultipart)
      {
        MultipartRequestWrapper multipartRequest = (MultipartRequestWrapper) request;
        Map<String, FileItem> fileMap = multipartRequest.getFiles();

        if (fileMap != null)
        {
          for (FileItem fi : fileMap.values())
          {
            // File parts follow all field parts. Each one carries the field name, the file name
            // (left blank when it is null or empty), the item's content type, and the file bytes.
            content.append(partDelimiter);

            content.append("Content-Disposition: form-data; name=\"" + fi.getFieldName() + "\"; filename=\"");

            if (!StringUtils.isNullOrEmpty(fi.getName()))
            {
              content.append(fi.getName());
            }

            content.append("\"" + lineEnd + "Content-Type: " + fi.getContentType() + lineEnd + lineEnd);

            // File bytes are decoded as text using the request charset, or the platform default
            // charset when the request declares none.
            String fileContent = new String(fi.get(), requestCharSet == null ? Charset.defaultCharset() : Charset.forName(requestCharSet));
            content.append(fileContent + lineEnd);
          }
        }

        // This turns "--XyZ\r\n" into "--XyZ" so the closing line reads "--XyZ--\r\n". It also
        // runs when the file map is null.
        partDelimiter = partDelimiter.substring(0, partDelimiter.length() - lineEnd.length());
        content.append(partDelimiter + "--" + lineEnd);
      }
    }
    else if (req.getContentLength() != -1)
    {
      // This key caches the decoded body on the request. A servlet input stream can be read only
      // once, so a repeated call in the same request reuses the first result.
      String contentAttributeKey = "rawRequestContent";
      String rawContent = null;

      if (req.getAttribute(contentAttributeKey) == null)
      {
        String charSet = req.getCharacterEncoding();

        InputStream in = req.getInputStream();
        byte[] b = StreamUtils.readToEnd(in);

        // Without a declared charset, new String(byte[]) decodes with the platform default
        // charset. An unknown charset name throws UnsupportedEncodingException, which is an
        // IOException.
        if (charSet == null)
        {
          rawContent = new String(b);
        }
        else
        {
          rawContent = new String(b, charSet);
        }
        req.setAttribute(contentAttributeKey, rawContent);
      }
      else
      {
        rawContent = (String) req.getAttribute(contentAttributeKey);
      }
      content.append(rawContent);
    }

    newMacro.outParamRawContent = content.toString();

    return newMacro;
  }
}
