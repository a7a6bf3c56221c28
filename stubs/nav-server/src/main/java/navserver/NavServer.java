// Stand-in for a Microsoft Dynamics NAV server on loopback: its SOAP web services (Apache CXF JAX-WS: page
// Customer, codeunit Calc, SystemService, the /services discovery document, WSDL on a plain GET) and its OData v2
// service (Apache Olingo: $metadata, Company('name')/Customer with $select/$filter/$orderby/$top/$skip) on one
// in-memory store, in an embedded Jetty, behind basic authentication.
package navserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import navserver.page.Customer;
import navserver.page.CustomerPage;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.apache.olingo.odata2.annotation.processor.core.ListsProcessor;
import org.apache.olingo.odata2.annotation.processor.core.datasource.AnnotationInMemoryDs;
import org.apache.olingo.odata2.annotation.processor.core.datasource.AnnotationValueAccess;
import org.apache.olingo.odata2.annotation.processor.core.datasource.DataStore;
import org.apache.olingo.odata2.annotation.processor.core.edm.AnnotationEdmProvider;
import org.apache.olingo.odata2.api.ODataService;
import org.apache.olingo.odata2.api.ODataServiceFactory;
import org.apache.olingo.odata2.api.processor.ODataContext;
import org.apache.olingo.odata2.core.servlet.ODataServlet;
import org.eclipse.jetty.ee8.servlet.FilterHolder;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;

/**
 * Serves {@code http://127.0.0.1:<port>/DynamicsNAV/WS} (SOAP) and {@code .../DynamicsNAV/OData}; company CRONUS,
 * which is also the default one (paths without a company).
 */
public final class NavServer implements AutoCloseable {

  private static final Pattern COMPANY = Pattern.compile("/Company\\('((?:[^']|'')*)'\\)");
  private static final List<String> COMPANIES = List.of("CRONUS");

  private final Server jetty;
  private final Bus bus;
  private final String authorization;

  public NavServer(int port, String username, String password) throws Exception {
    authorization = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    List<Class<?>> model = List.of(Customer.class);
    AnnotationInMemoryDs ds = new AnnotationInMemoryDs(model, false);
    DataStore<Customer> customers = ds.getDataStore(Customer.class);
    String[] cities = {"Oslo", "Bergen", "Oslo", "Oslo", "Trondheim", "Oslo", "Oslo", "Oslo", "Bergen", "Oslo", "Oslo"};
    for (int i = 0; i < cities.length; i++) {
      customers.create(new Customer("C" + (10 + i), "Customer " + (char) ('A' + (i * 7) % 11), cities[i], 100 * i));
    }
    OData odata = new OData(new AnnotationEdmProvider(model), new ListsProcessor(ds, new AnnotationValueAccess()));

    bus = BusFactory.newInstance().createBus();
    CXFNonSpringServlet soap = new CXFNonSpringServlet();
    soap.setBus(bus);
    ServletHolder soapHolder = new ServletHolder(soap);
    soapHolder.setInitOrder(1);
    soapHolder.setInitParameter("hide-service-list-page", "true");

    jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    ServletContextHandler context = new ServletContextHandler();
    context.setContextPath("/DynamicsNAV");
    context.addFilter(new FilterHolder(new Gate()), "/*", EnumSet.of(DispatcherType.REQUEST));
    context.addServlet(soapHolder, "/WS/*");
    context.addServlet(new ServletHolder(odata), "/OData/*");
    jetty.setHandler(context);
    jetty.start();

    publish("/SystemService", new SystemService(COMPANIES));
    for (String company : List.of("", "/" + COMPANIES.get(0))) {
      publish(company + "/Page/Customer", new CustomerPage(customers));
      publish(company + "/Codeunit/Calc", new CalcCodeunit());
    }
  }

  private void publish(String address, Object service) {
    JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
    factory.setBus(bus);
    factory.setServiceBean(service);
    factory.setAddress(address);
    factory.create();
  }

  public int port() {
    return ((NetworkConnector) jetty.getConnectors()[0]).getLocalPort();
  }

  public String soapUrl() {
    return "http://127.0.0.1:" + port() + "/DynamicsNAV/WS";
  }

  public String odataUrl() {
    return "http://127.0.0.1:" + port() + "/DynamicsNAV/OData";
  }

  @Override
  public void close() throws Exception {
    jetty.stop();
    bus.shutdown(false);
  }

  /** Basic authentication, the discovery document, and the WSDL of a service on a plain GET of its URL. */
  private final class Gate extends HttpFilter {
    private static final long serialVersionUID = 1L;

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain) throws IOException, ServletException {
      String path = req.getRequestURI().substring(req.getContextPath().length());
      if (!authorization.equals(req.getHeader("Authorization"))) {
        res.setStatus(401);
        res.setHeader("WWW-Authenticate", "Basic realm=\"NAV\"");
        res.setContentType("text/xml; charset=utf-8");
        res.getWriter().write("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
            + "<faultcode>s:Client</faultcode><faultstring>The server has rejected the client credentials.</faultstring>"
            + "</s:Fault></s:Body></s:Envelope>");
        return;
      }
      if (path.equalsIgnoreCase("/WS/services")) {
        String base = req.getRequestURL().toString().replaceAll("(?i)/services$", "");
        StringBuilder disco = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<discovery xmlns=\"http://schemas.xmlsoap.org/disco/\">");
        disco.append(contract(base + "/SystemService"));
        for (String company : COMPANIES) {
          for (String service : List.of("Page/Customer", "Codeunit/Calc", "Codeunit/Retired")) {
            disco.append(contract(base + "/" + company + "/" + service));
          }
        }
        res.setContentType("text/xml; charset=utf-8");
        res.getWriter().write(disco.append("</discovery>").toString());
        return;
      }
      if (path.startsWith("/WS/") && req.getMethod().equals("GET") && req.getQueryString() == null) {
        req = new HttpServletRequestWrapper(req) {
          @Override
          public String getQueryString() {
            return "wsdl";
          }
        };
      }
      chain.doFilter(req, res);
    }

    private String contract(String ref) {
      return "<contractRef ref=\"" + ref + "\" docRef=\"" + ref + "\" xmlns=\"http://schemas.xmlsoap.org/disco/scl/\"/>";
    }
  }

  /** Olingo's servlet with the company segment taken out of the path; an unknown company is not found. */
  private static final class OData extends ODataServlet {
    private static final long serialVersionUID = 1L;
    private final transient ODataServiceFactory factory;

    OData(AnnotationEdmProvider edm, ListsProcessor processor) {
      factory = new ODataServiceFactory() {
        private final ODataService service = createODataSingleProcessorService(edm, processor);

        @Override
        public ODataService createService(ODataContext context) {
          return service;
        }
      };
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
      Matcher m = COMPANY.matcher(req.getRequestURI());
      if (m.find() && !COMPANIES.contains(m.group(1).replace("''", "'"))) {
        res.sendError(404, "Company '" + m.group(1) + "' does not exist.");
        return;
      }
      super.service(new HttpServletRequestWrapper(req) {
        @Override
        public String getRequestURI() {
          return COMPANY.matcher(super.getRequestURI()).replaceFirst("");
        }

        @Override
        public StringBuffer getRequestURL() {
          return new StringBuffer(COMPANY.matcher(super.getRequestURL()).replaceFirst(""));
        }

        @Override
        public String getPathInfo() {
          String p = super.getPathInfo();
          return p == null ? null : COMPANY.matcher(p).replaceFirst("");
        }
      }, res);
    }

    @Override
    protected ODataServiceFactory getServiceFactory(HttpServletRequest req) {
      return factory;
    }
  }

  /** {@code NavServer [port [user [password]]]}: 7047, nav, secret by default. */
  public static void main(String[] args) throws Exception {
    NavServer server = new NavServer(args.length > 0 ? Integer.parseInt(args[0]) : 7047,
        args.length > 1 ? args[1] : "nav", args.length > 2 ? args[2] : "secret");
    System.out.println("NAV SOAP services at " + server.soapUrl() + ", OData at " + server.odataUrl());
  }
}
