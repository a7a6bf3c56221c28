// Stand-in for a Microsoft Dynamics CRM server on loopback: its Organization Service
// (XRMServices/2011/Organization.svc, SOAP 1.2 + WS-Addressing, WSDL on ?wsdl) over an in-memory store, behind
// basic authentication, and the Mule gateway (/gateway) that forwards a request to the organization named by its
// "mule-routing: custom;crm;<organization url>" header. In Kerberos mode the calls are instead protected by a
// SPNEGO-negotiated security context (the WSDL's policy), accepted with the service principal's keytab.
package crmserver;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.namespace.QName;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.apache.cxf.ws.addressing.WSAddressingFeature;
import org.apache.cxf.staxutils.StaxUtils;
import org.apache.cxf.ws.policy.WSPolicyFeature;
import org.eclipse.jetty.ee8.servlet.FilterHolder;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.NetworkConnector;
import org.eclipse.jetty.server.Server;
import org.w3c.dom.Element;

public final class CrmServer implements AutoCloseable {

  static final String PATH = "/XRMServices/2011/Organization.svc";
  private final Server jetty;
  private final Bus bus;
  private final String authorization;
  private final boolean kerberos;
  public final OrganizationServiceImpl service;

  public CrmServer(int port, String username, String password) throws Exception {
    this(port, username, password, null, null);
  }

  /** With a keytab: Windows (Kerberos/SPNEGO) authentication as {@code principal}, instead of basic credentials. */
  public CrmServer(int port, String username, String password, String principal, String keytab) throws Exception {
    kerberos = keytab != null;
    service = new OrganizationServiceImpl();
    authorization = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    bus = BusFactory.newInstance().createBus();
    CXFNonSpringServlet soap = new CXFNonSpringServlet();
    soap.setBus(bus);
    ServletHolder holder = new ServletHolder(soap);
    holder.setInitOrder(1);
    holder.setInitParameter("hide-service-list-page", "true");
    jetty = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    ServletContextHandler context = new ServletContextHandler();
    context.addFilter(new FilterHolder(new Gate()), "/*", EnumSet.of(DispatcherType.REQUEST));
    context.addServlet(holder, "/XRMServices/*");
    jetty.setHandler(context);
    jetty.start();

    JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
    factory.setBus(bus);
    factory.setServiceClass(IOrganizationService.class);
    factory.setServiceBean(service);
    factory.setServiceName(OrganizationService.SERVICE);
    factory.setEndpointName(OrganizationService.CustomBindingIOrganizationService);
    factory.setBindingId(SOAPBinding.SOAP12HTTP_BINDING);
    factory.getFeatures().add(new WSAddressingFeature());
    factory.setAddress("/2011/Organization.svc");
    if (kerberos) {
      KerberosLogin.install(principal, keytab);
      factory.getProperties(true).put("ws-security.kerberos.jaas.context", KerberosLogin.NAME);
    }
    if (kerberos) {
      Element policy = StaxUtils.read(getClass().getResourceAsStream("/kerberos-policy.xml")).getDocumentElement();
      WSPolicyFeature enforced = new WSPolicyFeature();
      enforced.setPolicyElements(List.of(policy));
      factory.getFeatures().add(enforced);
      UnknownExtensibilityElement published = new UnknownExtensibilityElement();
      published.setElement(policy);
      published.setElementType(new QName(policy.getNamespaceURI(), policy.getLocalName()));
      factory.create().getEndpoint().getEndpointInfo().getBinding().addExtensor(published);
    } else {
      factory.create();
    }
  }

  public int port() {
    return ((NetworkConnector) jetty.getConnectors()[0]).getLocalPort();
  }

  public String organizationUrl() {
    return "http://127.0.0.1:" + port() + PATH;
  }

  public String gatewayUrl() {
    return "http://127.0.0.1:" + port() + "/gateway";
  }

  @Override
  public void close() throws Exception {
    jetty.stop();
    bus.shutdown(false);
  }

  /** The WSDL is open; a call needs basic credentials; the gateway forwards by its routing header. */
  private final class Gate extends HttpFilter {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doFilter(HttpServletRequest req, HttpServletResponse res, FilterChain chain) throws IOException, ServletException {
      boolean gateway = req.getRequestURI().equals("/gateway");
      if ("GET".equals(req.getMethod()) && !gateway) {
        chain.doFilter(req, res);
      } else if (!(kerberos && !gateway) && !authorization.equals(req.getHeader("Authorization"))) {
        res.setHeader("WWW-Authenticate", "Basic realm=\"crm\"");
        res.sendError(401);
      } else if (!gateway) {
        chain.doFilter(req, res);
      } else if (!("custom;crm;" + organizationUrl()).equals(req.getHeader("mule-routing"))) {
        res.sendError(502, "No route for " + req.getHeader("mule-routing"));
      } else {
        req.getRequestDispatcher(PATH).forward(req, res);
      }
    }
  }

  /** {@code java crmserver.CrmServer [port] [user] [password] [principal keytab]}: serves until stopped. */
  public static void main(String[] args) throws Exception {
    CrmServer server = new CrmServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : "admin",
                                     args.length > 2 ? args[2] : "secret", args.length > 4 ? args[3] : null,
                                     args.length > 4 ? args[4] : null);
    System.out.println("CRM Organization Service at " + server.organizationUrl() + ", gateway at " + server.gatewayUrl());
    Thread.currentThread().join();
  }
}
