/*
 * Obtains authentication results for Dynamics CRM online connections in several ways: CXF WS-Trust
 * requests with a username and password, either to a Microsoft Online STS or to an ADFS endpoint
 * described by metadata; exchange of an already issued token with Microsoft Online; Live ID
 * authentication through LiveIDManager; and an HTTP lookup of the user's realm. Every STS method
 * builds a fresh STSClient through createSTSClient, turns off chunking and then requests the
 * token, so no client state carries over between calls. The injected HttpClientService is the only
 * shared state and is used by the Live ID and realm lookups.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ConnectorErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.DeviceRegistrationFailedException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.onpremise.PasswordCallbackHandler;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors.XrmFaultInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.HttpClientService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.concurrent.TimeoutException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.Bus;
import org.apache.cxf.BusException;
import org.apache.cxf.endpoint.EndpointException;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.policy.PolicyBuilder;
import org.apache.cxf.ws.security.tokenstore.SecurityToken;
import org.apache.cxf.ws.security.trust.STSClient;
import org.apache.neethi.Policy;
import org.apache.wss4j.policy.SPConstants;
import org.apache.wss4j.policy.model.Trust10;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.xml.sax.SAXException;

public class Office365TokenRetriever {

  private static final Log log = LogFactory.getLog(Office365TokenRetriever.class);

  private static final String MICROSOFT_ONLINE_GET_USER_REALM_INFO = "https://login.microsoftonline.com/GetUserRealm.srf";
  private static final String REQUEST_OBTAINING_HTTP_CONDUIT_EXCEPTION = "Error obtaining HTTP conduit from STS Client";
  private static final String REQUEST_SECURITY_TOKEN_EXCEPTION = "Error requesting a Security Token from STS Client";

  /**
   * Used by getTokenFromLiveId and getUserRealmInfo; the STS methods use CXF's own HTTP conduit
   * instead.
   */
  private final HttpClientService httpClientService;

  public Office365TokenRetriever(HttpClientService httpClientService) {
    this.httpClientService = httpClientService;
  }

  /**
   * Username and password flow: the policy loaded from the classpath tells CXF how to secure the
   * request, and issuerUrl is used directly as the STS address.
   */
  public SecurityToken getTokenFromOffice365(Bus bus, String username, String password, String issuerUrl, String appliesTo)
      throws Office365ConnectionException {
    Policy microsoftOnlineUsernamePolicy;

    try {
      microsoftOnlineUsernamePolicy = loadPolicy("MicrosoftOnlineUsernamePolicy.xml", bus);
    } catch (IOException | ParserConfigurationException | SAXException e) {
      throw new Office365ConnectionException("Error reading the Microsoft Online Username Policy", e);
    }

    STSClient stsClient = createSTSClient(bus);

    // Configure the STS client
    stsClient.setTrust(new Trust10(SPConstants.SPVersion.SP11, new Policy()));
    // The address is set directly, so no WSDL is fetched for this STS.
    stsClient.setLocation(issuerUrl);
    // The request is sent without a KeyType element.
    stsClient.setSendKeyType(false);
    stsClient.setSoap12();
    stsClient.setPolicy(microsoftOnlineUsernamePolicy);

    // Username and password
    stsClient.getRequestContext().put("security.username", username);
    // WSS4J obtains the password through this handler when it builds the username token, so the
    // password is not stored as a plain property.
    stsClient.getRequestContext().put("security.callback-handler", new PasswordCallbackHandler(password));

    try {
      // Runs after the location is set, because getClient creates the underlying CXF client from
      // the configured endpoint.
      disableAllowChunking(stsClient);
    } catch (BusException | EndpointException e) {
      throw new Office365ConnectionException(REQUEST_OBTAINING_HTTP_CONDUIT_EXCEPTION, e);
    }

    // Request a security token
    SecurityToken token;
    try {
      // Any exception, including runtime ones thrown by CXF, is wrapped with the same message; the
      // policy-loading and conduit steps use their own messages.
      token = stsClient.requestSecurityToken(appliesTo);
    } catch (Exception e) {
      throw new Office365ConnectionException(REQUEST_SECURITY_TOKEN_EXCEPTION, e);
    }

    log.info("Successfully authenticated against Microsoft Online: " + issuerUrl);

    return token;
  }

  /**
   * Do a Live ID Authentication and return the MicrosoftOnlineSecurityData
   * object that represents it.
   *
   * @param organizationServiceUrl
   *          The URL of the organization service.
   * @param username
   *          The complete username.
   * @param password
   *          The user password.
   * @param organizationPolicy
   *          The Microsoft Online Authentication object parsed from the WSDL.
   * @return The security data obtained from the Live ID authentication.
   * @throws Office365ConnectionException
   * @throws TransformerException
   */
  public MicrosoftOnlineSecurityData getTokenFromLiveId(String organizationServiceUrl, String username, String password,
                                                        MicrosoftOnlineAuthenticationPolicy organizationPolicy)
      throws Office365ConnectionException, TransformerException {
    // A new manager is created per call; it receives the HttpClientService so Live ID traffic goes
    // through the same client as the realm lookup.
    LiveIDManager onlineManager = new LiveIDManager();

    try {
      MicrosoftOnlineSecurityData securityData = onlineManager.authenticateWithLiveID(organizationServiceUrl, username,
                                                                                      password, organizationPolicy.getAppliesTo(),
                                                                                      organizationPolicy.getLiveIdPolicy(),
                                                                                      organizationPolicy.getIssuerUri(),
                                                                                      httpClientService);

      log.info("Authenticated against Live ID for user: " + username);

      return securityData;
    } catch (IllegalStateException | XPathExpressionException | SAXException | ParserConfigurationException
        | DeviceRegistrationFailedException | IOException | TimeoutException e) {
      throw new Office365ConnectionException("Error authenticating against Live ID for user " + username, e);
    }
  }

  /**
   * Get the User Realm information. This method uses the Microsoft Online
   * endpoint directly.
   *
   * @param username
   *          The complete username.
   * @return The UserRealmInfo for this username.
   * @throws Office365ConnectionException
   */
  public RealmInfo getUserRealmInfo(String username) throws Office365ConnectionException {
    JAXBContext jaxbContext;
    Unmarshaller jaxbUnmarshaller;
    try {
      StringBuilder requestBody = new StringBuilder();
      // Builds a form-encoded body; for the username "a b" the body is login=a+b&xml=1, with the
      // name URL-encoded as UTF-8.
      requestBody.append("login").append("=").append(username == null ? null : URLEncoder.encode(username, "UTF-8"))
          .append("&").append("xml").append("=").append("1");
      InputStream response = httpClientService.sendPost(MICROSOFT_ONLINE_GET_USER_REALM_INFO, requestBody.toString(), null, null);
      // A JAXB context is created on every call rather than cached.
      jaxbContext = JAXBContext.newInstance(RealmInfo.class);
      jaxbUnmarshaller = jaxbContext.createUnmarshaller();

      // The XML response is bound to RealmInfo through its JAXB annotations.
      return (RealmInfo) jaxbUnmarshaller.unmarshal(response);
    } catch (JAXBException e) {
      throw new Office365ConnectionException("Error parsing response for getting User Realm Information", e);
    } catch (IOException | TimeoutException e) {
      throw new Office365ConnectionException("Error reading User Realm Information", e);
    }
  }

  /**
   * ADFS flow: unlike the Microsoft Online flows no policy file is loaded, and the STS address
   * comes from the WSDL at metadataUrl and the chosen port.
   */
  public SecurityToken getTokenFromAdfs(Bus bus, String username, String password, String metadataUrl, String portName,
                                        String appliesTo)
      throws Office365ConnectionException {
    STSClient stsClient = createSTSClient(bus);

    // Configure the STS client
    stsClient.getRequestContext().put("security.username", username);
    stsClient.getRequestContext().put("security.callback-handler", new PasswordCallbackHandler(password));
    // Requests a bearer token, one issued without a proof key.
    stsClient.setKeyType("http://docs.oasis-open.org/ws-sx/ws-trust/200512/Bearer");
    stsClient.setSendRenewing(false);
    stsClient.setWspNamespace("http://schemas.xmlsoap.org/ws/2004/09/policy");
    // The WSDL location and endpoint name replace setLocation, so getClient resolves the address
    // from the metadata when chunking is disabled below.
    stsClient.setWsdlLocation(metadataUrl);
    stsClient.setEndpointName(portName);
    log.debug("Selected port name: '" + portName + "' to get a username token with the metadata url '" + metadataUrl + "'.");

    try {
      disableAllowChunking(stsClient);
    } catch (BusException | EndpointException e) {
      throw new Office365ConnectionException(REQUEST_OBTAINING_HTTP_CONDUIT_EXCEPTION, e);
    }

    // Request a security token
    SecurityToken token;
    try {
      token = stsClient.requestSecurityToken(appliesTo);
    } catch (Exception e) {
      throw new Office365ConnectionException(REQUEST_SECURITY_TOKEN_EXCEPTION, e);
    }

    log.info("Successfully authenticated against STS: " + metadataUrl);

    return token;
  }

  /**
   * Exchanges a previously issued token with the Microsoft Online STS; the issued-token policy and
   * the token placed in the request context take the place of a username and password.
   */
  public SecurityToken getTokenFromMicrosoftOnline(Bus bus, SecurityToken issuedToken, String issuerUrl, String appliesTo)
      throws Office365ConnectionException {
    // Create the Microsoft Online Issued Token policy from the file stored as a
    // classpath resource
    Policy microsoftOnlineIssuedTokenPolicy;

    try {
      // The policy file is looked up at the root of the classpath by loadPolicy.
      microsoftOnlineIssuedTokenPolicy = loadPolicy("MicrosoftOnlineIssuedTokenPolicy.xml", bus);
    } catch (IOException | ParserConfigurationException | SAXException e) {
      throw new Office365ConnectionException("Error reading the Microsoft Online Issued Token Policy", e);
    }

    STSClient stsClient = createSTSClient(bus);

    // Configure the STS client
    stsClient.setTrust(new Trust10(SPConstants.SPVersion.SP11, new Policy()));
    stsClient.setLocation(issuerUrl);
    stsClient.setSendKeyType(false);
    stsClient.setSoap12();
    stsClient.setPolicy(microsoftOnlineIssuedTokenPolicy);

    // Save the issued token in the request context
    stsClient.getRequestContext().put("ws-security.token", issuedToken);

    try {
      disableAllowChunking(stsClient);
    } catch (BusException | EndpointException e) {
      throw new Office365ConnectionException(REQUEST_OBTAINING_HTTP_CONDUIT_EXCEPTION, e);
    }

    // Request a security token
    SecurityToken token;
    try {
      token = stsClient.requestSecurityToken(appliesTo);
    } catch (Exception e) {
      throw new Office365ConnectionException(REQUEST_SECURITY_TOKEN_EXCEPTION, e);
    }

    log.info("Successfully authenticated against Microsoft Online: " + issuerUrl);

    return token;
  }

  /**
   * Runtime failures from the bus or the policy builder become a Mule ModuleException of
   * CONNECTIVITY type, while checked parse and I/O exceptions pass to callers that wrap them as
   * Office365ConnectionException.
   */
  private Policy loadPolicy(String policy, Bus bus) throws IOException, ParserConfigurationException, SAXException {
    try {
      // All Policies are loaded from the classpath base folder
      return ((PolicyBuilder) bus.getExtension(PolicyBuilder.class))
          .getPolicy(Thread.currentThread().getContextClassLoader().getResourceAsStream(policy));
    } catch (RuntimeException e) {
      throw new ModuleException(ConnectorErrorType.CONNECTIVITY, new ConnectionException(e));
    }
  }

  /**
   * Holds the defaults that every STS flow shares; each call returns a new client, so settings
   * from one request never leak into another.
   */
  private STSClient createSTSClient(Bus bus) {

    STSClient stsClient = new STSClient(bus);
    // Adds XrmFaultInterceptor to the client's inbound interceptors, so STS responses pass through
    // it.
    stsClient.getInInterceptors().add(new XrmFaultInterceptor());
    stsClient.setAddressingNamespace("http://www.w3.org/2005/08/addressing");
    stsClient.setSendRenewing(false);
    stsClient.setWspNamespace("http://schemas.xmlsoap.org/ws/2004/09/policy");

    return stsClient;
  }

  /**
   * Casts the conduit to HTTPConduit and turns off chunked transfer encoding for the STS requests;
   * getConduit may create the CXF client, which is why it throws BusException and
   * EndpointException.
   */
  private void disableAllowChunking(STSClient stsClient) throws BusException, EndpointException {
    // Disable Allow Chunking
    ((HTTPConduit) stsClient.getClient().getConduit()).getClient().setAllowChunking(false);
  }

  /**
   * This interceptor forces UTF-8 as the encoding of incoming messages.
   */
  private class ForceUTF8EncodingInInterceptor extends AbstractPhaseInterceptor<Message> {

    public ForceUTF8EncodingInInterceptor() {
      super(Phase.RECEIVE);

      addAfter("PolicyInInterceptor");
    }

    @Override
    public void handleMessage(Message message) {
      message.put(Message.ENCODING, "UTF-8");
    }
  }
}
