// Stand-in for the SAP SuccessFactors OData v2 API on loopback: Apache Olingo's OData v2 server (annotation
// model, in-memory store, its ListsProcessor for $filter/$orderby/$top/$skip) in an embedded Jetty, behind basic
// authentication, with SuccessFactors' `in` and `like` filter forms and error codes naming the failure.
package odataserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.apache.olingo.odata2.annotation.processor.core.ListsProcessor;
import org.apache.olingo.odata2.annotation.processor.core.datasource.AnnotationInMemoryDs;
import org.apache.olingo.odata2.annotation.processor.core.datasource.AnnotationValueAccess;
import org.apache.olingo.odata2.annotation.processor.core.edm.AnnotationEdmProvider;
import org.apache.olingo.odata2.api.ODataCallback;
import org.apache.olingo.odata2.api.ODataService;
import org.apache.olingo.odata2.api.ODataServiceFactory;
import org.apache.olingo.odata2.api.commons.HttpStatusCodes;
import org.apache.olingo.odata2.api.ep.EntityProvider;
import org.apache.olingo.odata2.api.exception.ODataException;
import org.apache.olingo.odata2.api.processor.ODataContext;
import org.apache.olingo.odata2.api.processor.ODataErrorCallback;
import org.apache.olingo.odata2.api.processor.ODataErrorContext;
import org.apache.olingo.odata2.api.processor.ODataResponse;
import org.apache.olingo.odata2.core.servlet.ODataServlet;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;

/** Serves {@code User} and {@code EmpJob} at {@code http://127.0.0.1:<port>/odata/v2}. */
public final class ODataServer implements AutoCloseable {

  private static final Pattern IN = Pattern.compile("(\\w+) in ('(?:[^']|'')*'(?:\\s*,\\s*'(?:[^']|'')*')*)");
  private static final Pattern VALUE = Pattern.compile("'(?:[^']|'')*'");
  private static final Pattern LIKE = Pattern.compile("(\\w+) like '((?:[^']|'')*)'");

  private final Server jetty;
  private final String authorization;
  private final List<String> filters = new CopyOnWriteArrayList<>();
  private final ODataServiceFactory factory;

  public ODataServer(int port, String username, String password) throws Exception {
    List<Class<?>> model = List.of(User.class, EmpJob.class);
    // The in-memory store starts empty, so no User or EmpJob exists until one is posted, unlike a
    // SuccessFactors tenant.
    ListsProcessor processor = new ListsProcessor(new AnnotationInMemoryDs(model, false), new AnnotationValueAccess());
    AnnotationEdmProvider edm = new AnnotationEdmProvider(model);
    factory = new ODataServiceFactory() {
      private final ODataService service = createODataSingleProcessorService(edm, processor);

      @Override
      public ODataService createService(ODataContext context) {
        return service;
      }

      @Override
      @SuppressWarnings("unchecked")
      public <T extends ODataCallback> T getCallback(Class<T> type) {
        return type.isAssignableFrom(ErrorCodes.class) ? (T) new ErrorCodes() : null;
      }
    };
    authorization = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    ServletContextHandler context = new ServletContextHandler();
    context.setContextPath("/odata/v2");
    context.addServlet(new ServletHolder(new Servlet()), "/*");
    jetty.setHandler(context);
    jetty.start();
  }

  public int port() {
    return ((org.eclipse.jetty.server.NetworkConnector) jetty.getConnectors()[0]).getLocalPort();
  }

  public String serviceRoot() {
    return "http://127.0.0.1:" + port() + "/odata/v2";
  }

  /** Every {@code $filter} received, as sent (before the `in`/`like` forms are rewritten). */
  public List<String> filters() {
    return filters;
  }

  @Override
  public void close() throws Exception {
    jetty.stop();
  }

  /** SuccessFactors' `f in 'a','b'` and `f like 'x%'` as OData v2 expressions Olingo evaluates. */
  static String rewrite(String filter) {
    Matcher in = IN.matcher(filter);
    StringBuilder out = new StringBuilder();
    while (in.find()) {
      List<String> eqs = new ArrayList<>();
      Matcher v = VALUE.matcher(in.group(2));
      while (v.find()) {
        eqs.add(in.group(1) + " eq " + v.group());
      }
      in.appendReplacement(out, Matcher.quoteReplacement("(" + String.join(" or ", eqs) + ")"));
    }
    in.appendTail(out);
    Matcher like = LIKE.matcher(out.toString());
    out = new StringBuilder();
    while (like.find()) {
      String f = like.group(1);
      String p = like.group(2);
      // Only a % at the start or end of the pattern acts as a wildcard; a % inside stays in the
      // text and is compared literally, whereas SuccessFactors' like treats % anywhere as a
      // wildcard.
      boolean lead = p.startsWith("%");
      boolean trail = p.length() > 1 && p.endsWith("%");
      String core = p.substring(lead ? 1 : 0, p.length() - (trail ? 1 : 0));
      String e = lead && trail ? "substringof('" + core + "'," + f + ")"
          : trail ? "startswith(" + f + ",'" + core + "')"
          : lead ? "endswith(" + f + ",'" + core + "')"
          : f + " eq '" + core + "'";
      like.appendReplacement(out, Matcher.quoteReplacement(e));
    }
    like.appendTail(out);
    return out.toString();
  }

  /** Error documents whose code names the failure, e.g. {@code NotFoundException}. */
  static final class ErrorCodes implements ODataErrorCallback {
    @Override
    public ODataResponse handleError(ODataErrorContext context) {
      context.setErrorCode(code(context.getHttpStatus()));
      return EntityProvider.writeErrorDocument(context);
    }
  }

  static String code(HttpStatusCodes status) {
    StringBuilder b = new StringBuilder();
    for (String word : status.name().split("_")) {
      b.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
    }
    return b.append("Exception").toString();
  }

  private final class Servlet extends ODataServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
      if (!authorization.equals(req.getHeader("Authorization"))) {
        ODataErrorContext error = new ODataErrorContext();
        error.setContentType("application/json");
        error.setHttpStatus(HttpStatusCodes.UNAUTHORIZED);
        error.setErrorCode(code(HttpStatusCodes.UNAUTHORIZED));
        error.setMessage("Invalid credentials");
        error.setLocale(Locale.ENGLISH);
        res.setHeader("WWW-Authenticate", "Basic realm=\"SFOData\"");
        createResponse(res, EntityProvider.writeErrorDocument(error));
        return;
      }
      super.service(new HttpServletRequestWrapper(req) {
        @Override
        public String getQueryString() {
          String query = super.getQueryString();
          if (query == null) {
            return null;
          }
          List<String> parts = new ArrayList<>();
          for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8);
            if (name.equals("$filter")) {
              String filter = URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
              filters.add(filter);
              part = "$filter=" + URLEncoder.encode(rewrite(filter), StandardCharsets.UTF_8).replace("+", "%20");
            }
            parts.add(part);
          }
          return String.join("&", parts);
        }
      }, res);
    }

    @Override
    protected ODataServiceFactory getServiceFactory(HttpServletRequest req) {
      return factory;
    }
  }

  /** {@code ODataServer [port [user [password]]]}: 8042, admin@ACME, secret by default. */
  public static void main(String[] args) throws Exception {
    ODataServer server = new ODataServer(args.length > 0 ? Integer.parseInt(args[0]) : 8042,
        args.length > 1 ? args[1] : "admin@ACME", args.length > 2 ? args[2] : "secret");
    System.out.println("OData v2 service at " + server.serviceRoot());
  }
}
