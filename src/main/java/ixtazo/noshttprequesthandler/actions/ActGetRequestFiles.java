/*
 * Collects the files uploaded in a multipart request into an RLRequestFileRecordList, one
 * RCRequestFileRecord per file holding its bytes, name, content type and size. The request is
 * found through the Faces context or HttpContext and unwrapped one layer at a time. A request that
 * is not multipart yields an empty list rather than null.
 */
package ixtazo.noshttprequesthandler.actions;

import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.http.MultipartRequestWrapper;
import ixtazo.hubedition.util.StringUtils;
import ixtazo.noshttprequesthandler.recordlists.RLRequestFileRecordList;
import ixtazo.noshttprequesthandler.records.RCRequestFileRecord;

public class ActGetRequestFiles
{
  public RLRequestFileRecordList outParamRequestFiles;

  /**
   * Prefers the Faces external request and falls back to HttpContext only when no Faces context is
   * active on this thread.
   */
  private static ServletRequest getServletRequest()
  {
    FacesContext context = FacesContext.getCurrentInstance();

    if (context != null)
    {
      return (ServletRequest) context.getExternalContext().getRequest();
    }
    else
    {
      return HttpContext.getCurrent().getRequest();
    }
  }

  /**
   * Returns null when the chain ends at a request that is neither a multipart wrapper nor an
   * HttpServletRequestWrapper, or when the starting request is null.
   */
  private static MultipartRequestWrapper getMultipartRequest()
  {
    ServletRequest request = getServletRequest();

    while (request != null && !(request instanceof MultipartRequestWrapper))
    {
      if (request instanceof HttpServletRequestWrapper)
      {
        request = ((HttpServletRequestWrapper) request).getRequest();
      }
      else
      {
        return null;
      }
    }

    return (MultipartRequestWrapper) request;
  }

  public static ActGetRequestFiles mosGetRequestFiles()
  {
    ActGetRequestFiles newMacro = new ActGetRequestFiles();

    // The list is created before the lookup, so callers get an empty list when nothing was
    // uploaded.
    newMacro.outParamRequestFiles = new RLRequestFileRecordList();
    MultipartRequestWrapper multipartRequest = getMultipartRequest();
    if (multipartRequest != null)
    {
      Map<String, FileItem> fileMap = multipartRequest.getFiles();
      for (FileItem fi : fileMap.values())
      {
        // Items with a null or empty file name are left out of the list.
        if (StringUtils.isNullOrEmpty(fi.getName()))
        {
          continue;
        }

        RCRequestFileRecord rec = new RCRequestFileRecord();
        System.out.println(rec.ssSTRequestFile.ssFileName);
        rec.ssSTRequestFile.ssBinaryContent = fi.get();
        rec.ssSTRequestFile.ssFileName = fi.getName();
        rec.ssSTRequestFile.ssFileType = fi.getContentType();
        // The long size is narrowed to int by a plain cast.
        rec.ssSTRequestFile.ssFileSize = (int) fi.getSize();

        // If appending fails, the stack trace is printed, that file is dropped, and the loop
        // continues with the remaining items.
        try
        {
          newMacro.outParamRequestFiles.append(rec);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    return newMacro;
  }
}
