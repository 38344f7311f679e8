// Stand-in for the platform's server: a small Jetty server that serves one page of an app for each
// request to /<eSpace>/<Action>.jsf, running the extension's action inside it as the platform would.
package ixtazo.hubedition.host;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.eclipse.jetty.server.ForwardedRequestCustomizer;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

import ixtazo.hubedition.http.HttpContext;
import ixtazo.hubedition.http.MultipartRequestWrapper;
import ixtazo.hubedition.http.OSResponse;
import ixtazo.hubedition.runtimeplatform.AppInfo;
import ixtazo.hubedition.runtimeplatform.OsContext;
import ixtazo.hubedition.runtimeplatform.db.IRecord;
import ixtazo.hubedition.runtimeplatform.db.OSList;
import ixtazo.hubedition.runtimeplatform.web.IWebScreen;
import ixtazo.hubedition.util.DateTime;

public class PlatformHost extends HttpServlet
{
	private static final String ACTIONS = "ixtazo.noshttprequesthandler.actions.Act";

	/**
	 * The screen that a page request renders.
	 */
	public static class Screen implements IWebScreen
	{
		public String title;
	}

	public static void main(String[] args) throws Exception
	{
		start(Integer.getInteger("port", 8080)).join();
	}

	/**
	 * Starts the server on 127.0.0.1; port 0 takes any free port.
	 */
	public static Server start(int port) throws Exception
	{
		HttpConfiguration configuration = new HttpConfiguration();
		configuration.addCustomizer(new ForwardedRequestCustomizer());
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server, new HttpConnectionFactory(configuration));
		connector.setHost("127.0.0.1");
		connector.setPort(port);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(PlatformHost.class, "*.jsf");
		server.setHandler(context);
		server.start();
		return server;
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		String[] path = request.getServletPath().split("/");
		String actionName = path.length == 3 ? path[2].substring(0, path[2].length() - ".jsf".length()) : "";
		Method action = findAction(actionName);
		if (action == null)
		{
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		if (request.getCharacterEncoding() == null)
			request.setCharacterEncoding("UTF-8");
		request.getSession(true);

		OSResponse osResponse = new OSResponse(response);
		Screen screen = new Screen();
		screen.title = actionName;
		OsContext osContext = new OsContext("XMLHttpRequest".equals(request.getHeader("X-Requested-With")));
		osContext.CurrentScreen = screen;
		try
		{
			if (ServletFileUpload.isMultipartContent(request))
				request = new MultipartRequestWrapper(request);
			HttpContext.setCurrent(new HttpContext(request, osResponse));
			AppInfo.setAppInfo(new AppInfo(path[1], System.getProperty("pta", ""), System.getProperty("jquery.version", "3.6.0"), osContext));
			Object result = action.invoke(null, arguments(action, request));
			writePage(response, result, osResponse, screen, osContext);
		}
		catch (Exception e)
		{
			Throwable failure = e instanceof InvocationTargetException ? e.getCause() : e;
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			response.setContentType("text/plain; charset=UTF-8");
			response.getWriter().print(failure.getClass().getName() + ": " + failure.getMessage());
		}
		finally
		{
			HttpContext.setCurrent(null);
			AppInfo.setAppInfo(null);
		}
	}

	private static Method findAction(String name)
	{
		try
		{
			for (Method method : Class.forName(ACTIONS + name).getMethods())
			{
				if (method.getName().equals("mos" + name))
					return method;
			}
		}
		catch (ClassNotFoundException e)
		{
		}
		return null;
	}

	/**
	 * Each parameter comes from the request parameter of its name less "inParam".
	 */
	private static Object[] arguments(Method action, HttpServletRequest request)
	{
		List<Object> arguments = new ArrayList<Object>();
		for (Parameter parameter : action.getParameters())
		{
			String text = request.getParameter(parameter.getName().substring("inParam".length()));
			text = text == null ? "" : text;
			Class<?> type = parameter.getType();
			if (type == int.class)
				arguments.add(text.isEmpty() ? 0 : Integer.parseInt(text));
			else if (type == boolean.class)
				arguments.add(Boolean.parseBoolean(text));
			else if (type == byte[].class)
				arguments.add(text.getBytes(StandardCharsets.UTF_8));
			else if (type == DateTime.class)
				arguments.add(text.isEmpty() ? null : new DateTime(Date.from(Instant.parse(text))));
			else
				arguments.add(text);
		}
		return arguments.toArray();
	}

	private static void writePage(HttpServletResponse response, Object result, OSResponse osResponse, Screen screen, OsContext osContext) throws IllegalAccessException, IOException
	{
		StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html").append(osResponse.getHtmlAttributes()).append(">\n<head>\n<title>")
				.append(escape(screen.title)).append("</title>\n").append(osResponse.getHeadTags()).append("</head>\n<body>\n");
		for (Field field : result.getClass().getFields())
		{
			if (field.getName().startsWith("outParam"))
				page.append("<h2>").append(field.getName()).append("</h2>\n<pre>").append(escape(text(field.get(result)))).append("</pre>\n");
		}
		if (!osContext.getQueuedJavascript().isEmpty())
			page.append("<script>\n").append(String.join("\n", osContext.getQueuedJavascript())).append("\n</script>\n");
		response.setContentType("text/html; charset=UTF-8");
		response.getWriter().print(page.append("</body>\n</html>\n"));
	}

	/**
	 * A value as text: binary data as UTF-8, a record list one line per record, a record or
	 * structure as its fields.
	 */
	private static String text(Object value) throws IllegalAccessException
	{
		StringBuilder text = new StringBuilder();
		if (value instanceof byte[])
			text.append(new String((byte[]) value, StandardCharsets.UTF_8));
		else if (value instanceof OSList)
		{
			OSList<?> list = (OSList<?>) value;
			for (list.startIteration(); !list.isEof(); list.advance())
				text.append(text(list.currentRec)).append('\n');
			list.endIteration();
		}
		else if (value instanceof IRecord)
		{
			for (Field field : value.getClass().getFields())
			{
				if (!field.getName().startsWith("ss"))
					continue;
				Object fieldValue = field.get(value);
				text.append(text.length() == 0 ? "" : ", ");
				text.append(fieldValue instanceof IRecord ? "" : field.getName().substring(2) + "=").append(text(fieldValue));
			}
		}
		else if (value != null)
			text.append(value);
		return text.toString();
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
