// Stand-in for the sign-in services of Dynamics CRM Online and of claims-based CRM (ADFS), on a loopback address
// that login.microsoftonline.com is mapped to: GetUserRealm.srf (the user's realm, Managed) and a WS-Trust 1.3
// security token service (Apache CXF STS) at /adfs/services/trust/13/usernamemixed, its metadata on ?wsdl
// (sts.wsdl). It checks the user's name and password over HTTPS and issues SAML tokens signed with its key.
package crmserver;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Properties;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.helpers.DOMUtils;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.staxutils.StaxUtils;
import org.apache.cxf.sts.StaticSTSProperties;
import org.apache.cxf.sts.operation.TokenIssueOperation;
import org.apache.cxf.sts.service.StaticService;
import org.apache.cxf.sts.token.provider.SAMLTokenProvider;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.apache.cxf.ws.addressing.WSAddressingFeature;
import org.apache.cxf.ws.policy.WSPolicyFeature;
import org.apache.cxf.ws.security.sts.provider.SecurityTokenServiceProvider;
import org.apache.wss4j.common.ext.WSPasswordCallback;
import org.eclipse.jetty.ee8.servlet.ServletContextHandler;
import org.eclipse.jetty.ee8.servlet.ServletHolder;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.util.ssl.SslContextFactory;

public final class StsServer implements AutoCloseable {

  static final String NS = "http://schemas.microsoft.com/ws/2008/06/identity/securitytokenservice";
  private static final String TRUST_2005 = "http://schemas.xmlsoap.org/ws/2005/02/trust";
  private static final String TRUST_13 = "http://docs.oasis-open.org/ws-sx/ws-trust/200512";
  private final Server jetty;
  private final Bus bus;

  /** On {@code address} (HTTPS); {@code keystore} (PKCS12) holds the key "sts" for TLS and for signing tokens. */
  public StsServer(InetSocketAddress address, String keystore, String storePassword, String username, String password)
      throws Exception {
    bus = BusFactory.newInstance().createBus();
    SslContextFactory.Server tls = new SslContextFactory.Server();
    tls.setKeyStorePath(keystore);
    tls.setKeyStorePassword(storePassword);
    HttpConfiguration http = new HttpConfiguration();
    http.addCustomizer(new SecureRequestCustomizer());
    jetty = new Server();
    ServerConnector connector = new ServerConnector(jetty, new SslConnectionFactory(tls, "http/1.1"), new HttpConnectionFactory(http));
    connector.setHost(address.getHostString());
    connector.setPort(address.getPort());
    jetty.addConnector(connector);
    CXFNonSpringServlet soap = new CXFNonSpringServlet();
    soap.setBus(bus);
    ServletHolder holder = new ServletHolder(soap);
    holder.setInitOrder(1);
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(holder, "/adfs/services/trust/*");
    context.addServlet(new ServletHolder(new Realm()), "/GetUserRealm.srf");
    jetty.setHandler(context);
    jetty.start();

    CallbackHandler passwords = (Callback[] callbacks) -> {
      for (Callback callback : callbacks) {
        WSPasswordCallback known = (WSPasswordCallback) callback;
        known.setPassword("sts".equals(known.getIdentifier()) ? storePassword
            : username.equals(known.getIdentifier()) ? password : null);
      }
    };
    StaticSTSProperties sts = new StaticSTSProperties();
    sts.setSignatureCryptoProperties(merlin(keystore, storePassword));
    sts.setSignatureUsername("sts");
    sts.setCallbackHandler(passwords);
    sts.setIssuer("https://login.microsoftonline.com/");
    TokenIssueOperation issue = new TokenIssueOperation();
    issue.setStsProperties(sts);
    issue.setReturnReferences(false);
    StaticService anyService = new StaticService();
    // The pattern .* lets tokens be issued for any AppliesTo address, whereas a Microsoft Online
    // or ADFS token service issues them only for relying parties it has registered.
    anyService.setEndpoints(List.of(".*"));
    issue.setServices(List.of(anyService));
    // a request that names no token type (Microsoft Online's) gets a SAML token too
    issue.setTokenProviders(List.of(new SAMLTokenProvider() {
      @Override
      public boolean canHandleToken(String tokenType, String realm) {
        return tokenType == null || super.canHandleToken(tokenType, realm);
      }
    }));
    SecurityTokenServiceProvider provider = new SecurityTokenServiceProvider() {
      // Microsoft Online's sign-in speaks WS-Trust of February 2005, the CXF STS WS-Trust 1.3: the one is read as the other
      @Override
      public Source invoke(Source request) {
        String rst = text(request);
        boolean feb2005 = rst.contains(TRUST_2005);
        Source response = super.invoke(source(rst.replace(TRUST_2005, TRUST_13)));
        // and answered with the one response of the collection
        return feb2005 ? new DOMSource(DOMUtils.getFirstElement(((DOMSource) source(text(response).replace(TRUST_13, TRUST_2005)))
            .getNode().getFirstChild())) : response;
      }
    };
    provider.setIssueOperation(issue);

    JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
    factory.setBus(bus);
    factory.setServiceBean(provider);
    factory.setWsdlLocation(getClass().getResource("/sts.wsdl").toString());
    factory.setServiceName(new QName(NS, "SecurityTokenService"));
    factory.setEndpointName(new QName(NS, "UserNameWSTrustBinding_IWSTrust13Async"));
    factory.setAddress("/13/usernamemixed");
    factory.getProperties(true).put("security.callback-handler", passwords);
    factory.getFeatures().addAll(List.of(new WSAddressingFeature(), new WSPolicyFeature()));
    factory.create();
  }

  /** WSS4J's keystore settings for the key and certificate in {@code keystore}. */
  static Properties merlin(String keystore, String storePassword) {
    Properties merlin = new Properties();
    merlin.put("org.apache.wss4j.crypto.provider", "org.apache.wss4j.common.crypto.Merlin");
    merlin.put("org.apache.wss4j.crypto.merlin.keystore.type", "pkcs12");
    merlin.put("org.apache.wss4j.crypto.merlin.keystore.file", keystore);
    merlin.put("org.apache.wss4j.crypto.merlin.keystore.password", storePassword);
    return merlin;
  }

  private static String text(Source source) {
    try {
      StringWriter text = new StringWriter();
      TransformerFactory.newInstance().newTransformer().transform(source, new StreamResult(text));
      return text.toString();
    } catch (TransformerException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static Source source(String xml) {
    try {
      return new DOMSource(StaxUtils.read(new StringReader(xml)));
    } catch (XMLStreamException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  public void close() throws Exception {
    jetty.stop();
    bus.shutdown(false);
  }

  /** Microsoft Online's realm look-up: every user here is a cloud (Managed) one. */
  private static final class Realm extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /**
     * Every request gets the same Managed answer whatever login it names. The real
     * GetUserRealm.srf looks up the user's domain and answers Federated, with the federation
     * endpoint, for a federated one.
     */
    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
      res.setContentType("text/xml");
      res.getWriter().write("<RealmInfo Success=\"true\"><State>4</State><UserState>1</UserState>"
          + "<NameSpaceType>Managed</NameSpaceType></RealmInfo>");
    }
  }
}
