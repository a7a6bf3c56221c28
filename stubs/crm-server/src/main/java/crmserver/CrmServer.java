// Stand-in for a Microsoft Dynamics CRM server on loopback: its Organization Service
// (XRMServices/2011/Organization.svc, SOAP 1.2 + WS-Addressing, WSDL on ?wsdl) over an in-memory store, behind
// basic authentication, and the Mule gateway (/gateway) that forwards a request to the organization named by its
// "mule-routing: custom;crm;<organization url>" header. In Kerberos mode the calls are instead protected by a
// SPNEGO-negotiated security context (the WSDL's policy), accepted with the service principal's keytab. In claims
// ("Federation") or CRM Online ("OnlineFederation") mode each call must carry a SAML token signed by StsServer.
package crmserver;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationService;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationService;

import java.io.IOException;
import java.io.StringReader;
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
import org.w3c.dom.Node;

public final class CrmServer implements AutoCloseable {

  static final String PATH = "/XRMServices/2011/Organization.svc";
  private static final String XRM = "http://schemas.microsoft.com/xrm/2011/Contracts/Services";
  private final Server jetty;
  private final Bus bus;
  private final String authorization;
  private final boolean kerberos;
  private final boolean tokens;
  public final OrganizationServiceImpl service;

  public CrmServer(int port, String username, String password) throws Exception {
    this(port, username, password, null, null);
  }

  /** With a keytab: Windows (Kerberos/SPNEGO) authentication as {@code principal}, instead of basic credentials. */
  public CrmServer(int port, String username, String password, String principal, String keytab) throws Exception {
    this(port, username, password, principal, keytab, null, null, null);
  }

  /** Claims ({@code Federation}) or Online ({@code OnlineFederation}) sign-in; {@code keystore} holds the STS's certificate. */
  public CrmServer(int port, String authentication, String keystore, String storePassword) throws Exception {
    this(port, "", "", null, null, authentication, keystore, storePassword);
  }

  private CrmServer(int port, String username, String password, String principal, String keytab, String authentication,
                    String keystore, String storePassword) throws Exception {
    kerberos = keytab != null;
    tokens = kerberos || authentication != null;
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
    if (authentication != null) {
      factory.getProperties(true).put("security.signature.properties", StsServer.merlin(keystore, storePassword));
    }
    if (tokens) {
      Element policy = kerberos ? StaxUtils.read(getClass().getResourceAsStream("/kerberos-policy.xml")).getDocumentElement()
          : StaxUtils.read(new StringReader(new String(getClass().getResourceAsStream("/federation-policy.xml").readAllBytes(),
              StandardCharsets.UTF_8).replace("AUTHENTICATION", authentication).replace("APPLIES_TO", organizationUrl())))
          .getDocumentElement();
      if ("OnlineFederation".equals(authentication)) {
        remove(policy, "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702", "Issuer"); // the client gets its token itself
      }
      // the server enforces the token part; the xrm authentication policy is for the client to read
      Element enforcedPolicy = (Element) policy.cloneNode(true);
      remove(enforcedPolicy, XRM, "AuthenticationPolicy");
      WSPolicyFeature enforced = new WSPolicyFeature();
      enforced.setPolicyElements(List.of(enforcedPolicy));
      factory.getFeatures().add(enforced);
      UnknownExtensibilityElement published = new UnknownExtensibilityElement();
      published.setElement(policy);
      published.setElementType(new QName(policy.getNamespaceURI(), policy.getLocalName()));
      factory.create().getEndpoint().getEndpointInfo().getBinding().addExtensor(published);
    } else {
      factory.create();
    }
  }

  private static void remove(Element in, String namespace, String name) {
    Node node = in.getElementsByTagNameNS(namespace, name).item(0);
    if (node != null) {
      node.getParentNode().removeChild(node);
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
      if ("GET".equals(req.getMethod()) && "WSDL=wsdl0".equals(req.getQueryString())) {
        res.sendRedirect(PATH + "?wsdl"); // the document with the policies (one here)
      } else if ("GET".equals(req.getMethod()) && !gateway) {
        chain.doFilter(req, res);
      } else if (!(tokens && !gateway) && !authorization.equals(req.getHeader("Authorization"))) {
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

  /**
   * {@code java crmserver.CrmServer [port] [user] [password] [principal keytab]}, or {@code port Federation|OnlineFederation
   * keystore storepass user password} (with StsServer on 127.0.0.29:443): serves until stopped.
   */
  public static void main(String[] args) throws Exception {
    if (args.length == 6) {
      new StsServer(new InetSocketAddress("127.0.0.29", 443), args[2], args[3], args[4], args[5]);
      CrmServer server = new CrmServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
      System.out.println("CRM Organization Service at " + server.organizationUrl() + ", STS at https://login.microsoftonline.com"
          + "/adfs/services/trust/13/usernamemixed (127.0.0.29:443)");
      Thread.currentThread().join();
    }
    CrmServer server = new CrmServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : "admin",
                                     args.length > 2 ? args[2] : "secret", args.length > 4 ? args[3] : null,
                                     args.length > 4 ? args[4] : null);
    System.out.println("CRM Organization Service at " + server.organizationUrl() + ", gateway at " + server.gatewayUrl());
    Thread.currentThread().join();
  }
}
