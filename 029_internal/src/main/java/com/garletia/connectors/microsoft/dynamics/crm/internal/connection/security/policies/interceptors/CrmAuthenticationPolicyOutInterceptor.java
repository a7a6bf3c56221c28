/*
 * Prepares each outgoing CRM call for the authentication type named in its CRM authentication
 * policy assertions, reading the 2011 and 2012 names together. handleMessage reads the type from
 * each assertion and picks a path. Federation builds an STS client from the metadata WSDL given by
 * the first IssuedToken issuer. ActiveDirectory installs an STS client that configures its own
 * conduit. OnlineFederation gets a Microsoft Online token when the cached one is missing or close
 * to expiry. The STS client and tokens reach later interceptors through message properties. Proxy
 * settings given to the constructor are applied to each conduit configured here and to the
 * metadata download.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.policies.interceptors;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.MicrosoftOnlineAuthenticationPolicy;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.MicrosoftOnlineSecurityHeaderInterceptor;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.Office365ConnectionException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.Office365TokenRetriever;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.RealmInfo;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.DynamicsCrmConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.MessageUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.security.assertors.XrmAuthenticationTypeAssertion;
import com.garletia.connectors.microsoft.dynamics.crm.internal.utils.DynamicsCrmConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import joptsimple.internal.Strings;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.cxf.Bus;
import org.apache.cxf.BusException;
import org.apache.cxf.endpoint.EndpointException;
import org.apache.cxf.helpers.DOMUtils;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.ws.addressing.EndpointReferenceType;
import org.apache.cxf.ws.addressing.EndpointReferenceUtils;
import org.apache.cxf.ws.addressing.VersionTransformer;
import org.apache.cxf.ws.policy.AssertionInfo;
import org.apache.cxf.ws.policy.AssertionInfoMap;
import org.apache.cxf.ws.policy.PolicyEngine;
import org.apache.cxf.ws.security.tokenstore.SecurityToken;
import org.apache.cxf.ws.security.trust.STSClient;
import org.apache.wss4j.policy.SP12Constants;
import org.apache.wss4j.policy.model.IssuedToken;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CrmAuthenticationPolicyOutInterceptor extends AbstractPhaseInterceptor<Message> {

    private static final Log log = LogFactory.getLog(CrmAuthenticationPolicyOutInterceptor.class);
    /**
     * Used for the proxy on STS client conduits and for downloading the federation metadata WSDL.
     */
    private final ProxySettingsParams proxySettingsParams;

    public CrmAuthenticationPolicyOutInterceptor(ProxySettingsParams proxySettingsParams) {
        super(Phase.PREPARE_SEND);
        // Placed ahead of the issued-token interceptor so that the STS client stored on the
        // message here is ready when that interceptor runs.
        addBefore("IssuedTokenOutInterceptor");
        this.proxySettingsParams = proxySettingsParams;
    }

    @Override
    public void handleMessage(Message message) {
        // This code handles authentication type
        AssertionInfoMap aim = message.get(AssertionInfoMap.class);
        if (aim != null) {
            // Read from the message context and false when absent. When true, the STS conduits
            // skip the certificate CN check through DynamicsCrmConnectionUtils.disableCnCheck.
            boolean disableCnCheck = MessageUtils.getContextualBoolean(message, "AuthenticationPolicy.DisableCnCheck",
                                                                       false);

            Collection<AssertionInfo> ais = new ArrayList<>();

            // 2011 Namespace
            Collection<AssertionInfo> ais2011 = aim.get(DynamicsCrmConstants.AUTH_POLICY_2011);
            // Only the 2011 list is fetched here. buildAssertionInfo appends the 2012 list, so ais
            // holds both, in that order.
            buildAssertionInfo(aim, ais, ais2011);

            for (AssertionInfo ai : ais) {
                // The type carried by each assertion picks one of three branches, compared
                // ignoring case.
                XrmAuthenticationTypeAssertion authenticationPolicy = (XrmAuthenticationTypeAssertion) ai.getAssertion();
                if (authenticationPolicy != null && authenticationPolicy.getAuthenticationType() != null) {
                    log.debug("Authentication type from wsdl: " + authenticationPolicy.getAuthenticationType());
                }

                // On the Federation path, a missing metadata WSDL or any error while building the
                // STS client marks this assertion not asserted and returns. Any assertions still
                // left in ais are then not processed.
                if (StringUtils.equalsIgnoreCase(Objects.requireNonNull(authenticationPolicy).getAuthenticationType(),
                                                 "Federation")) {
                    try {
                        String metadataWsdl = getMetadataWsdl(aim, ai);
                        if (metadataWsdl == null) {
                            return;
                        }

                        handleAuthTypeFederation(message, metadataWsdl, disableCnCheck);
                    } catch (Exception e) {
                        log.error(e);
                        ai.setNotAsserted("Error when trying to configure conduit in STS Client: " + e.getMessage());
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(authenticationPolicy.getAuthenticationType(),
                                                        "OnlineFederation")) {
                    handleAuthTypeOnlineFederation(message);
                } else if (StringUtils.equalsIgnoreCase(authenticationPolicy.getAuthenticationType(),
                                                        "ActiveDirectory")) {
                    handleAuthTypeActiveDirectory(message, ai, disableCnCheck);
                }

                // Reached for every assertion that did not return early. This includes types
                // matching none of the three branches, which are asserted without any setup.
                ai.setAsserted(true);
            }
        }
    }

    /**
     * Builds the STS client and stores it under security.sts.client. Calling getClient() creates
     * the CXF client at once, so the proxy and CN settings are on its conduit before any token
     * request. Exceptions go back to handleMessage, which marks the assertion not asserted.
     */
    private void handleAuthTypeFederation(Message message, String metadataWsdl, boolean disableCnCheck)
        throws EndpointException, BusException {
        // Port name found in the downloaded WSDL, or the fixed default when the lookup fails; see
        // getEndpointName.
        String endpointName = getEndpointName(metadataWsdl);
        STSClient client = new STSClient((Bus) message.getExchange().get(Bus.class));
        client.setWsdlLocation(metadataWsdl);
        client
            .setEndpointQName(new QName("http://schemas.microsoft.com/ws/2008/06/identity/securitytokenservice",
                                        endpointName));
        client.setSendRenewing(false);
        client.setWspNamespace("http://schemas.xmlsoap.org/ws/2004/09/policy");
        message.put("security.sts.client", client);
        // configure proxy and CN check on the STS client's conduit
        HTTPConduit conduit = (HTTPConduit) client.getClient().getConduit();
        DynamicsCrmConnectionUtils.setProxyConnection(conduit, proxySettingsParams);
        if (disableCnCheck) {
            DynamicsCrmConnectionUtils.disableCnCheck(conduit);
        }
    }

    /**
     * Keeps the token from the message context unless it is absent, expired, or expires within 30
     * seconds. Otherwise issueToken authenticates again.
     */
    private void handleAuthTypeOnlineFederation(Message message) {
        SecurityToken tok =
        (SecurityToken) MessageUtils.getContextualObject(message, "ws-security.token");

        // Check for expired or about to expire token
        if (tok == null || tok.isExpired() || tok.isAboutToExpire(30L)) {
            Bus bus = (Bus) message.getExchange().get(Bus.class);
            issueToken(message, bus);
        }
    }

    /**
     * No WSDL or endpoint is set on this client. The local subclass overrides createClient, so
     * whenever the base class builds its CXF client, the conduit also gets the proxy settings and
     * the optional CN-check bypass.
     */
    private void handleAuthTypeActiveDirectory(Message message, AssertionInfo ai, boolean disableCnCheck) {
        class CustomSTSClient extends STSClient {

            public CustomSTSClient(Bus b) {
                super(b);
            }

            @Override
            protected void createClient() throws BusException, EndpointException {
                super.createClient();

                try {
                    HTTPConduit conduit = (HTTPConduit) this.getClient().getConduit();
                    DynamicsCrmConnectionUtils.setProxyConnection(conduit, proxySettingsParams);
                    if (disableCnCheck) {
                        DynamicsCrmConnectionUtils.disableCnCheck(conduit);
                    }
                } catch (Exception e) {
                    // A conduit error is logged and recorded on the captured assertion instead of
                    // being thrown, so client creation itself still completes.
                    log.error(e);
                    ai.setNotAsserted("Error when trying to configure conduit in STS Client: " + e.getMessage());
                }
            }
        }
        message.put("security.sts.client", new CustomSTSClient((Bus) message.getExchange().get(Bus.class)));
    }

    /**
     * Adds the 2011 list and then the 2012 list to ais, skipping either one when the map has no
     * entry for it.
     */
    private void buildAssertionInfo(AssertionInfoMap aim, Collection<AssertionInfo> ais,
                                    Collection<AssertionInfo> ais2011) {
        if (ais2011 != null) {
            ais.addAll(ais2011);
        }

        // 2012 Namespace
        Collection<AssertionInfo> ais2012 = aim.get(DynamicsCrmConstants.AUTH_POLICY_2012);
        if (ais2012 != null) {
            ais.addAll(ais2012);
        }
    }

    /**
     * Returns the metadata address of the first IssuedToken assertion's issuer. It returns null,
     * after marking ai not asserted, when there is no IssuedToken assertion or the address found
     * is empty.
     */
    private String getMetadataWsdl(AssertionInfoMap aim, AssertionInfo ai) {
        // The metadata WSDL is taken from the issuer of the first IssuedToken assertion
        String metadataWsdl = "";
        AssertionInfo issuedTokenAssertion;
        Collection xrmAuthenticationPolicyAssertions =
            aim.get(SP12Constants.ISSUED_TOKEN);
        if (xrmAuthenticationPolicyAssertions != null &&
            !xrmAuthenticationPolicyAssertions.isEmpty()) {
            // Looking for the first option from top to bottom
            for (Iterator iterator = xrmAuthenticationPolicyAssertions.iterator(); iterator.hasNext();) {
                issuedTokenAssertion = (AssertionInfo) iterator.next();
                IssuedToken issuedToken = (IssuedToken) issuedTokenAssertion.getAssertion();
                // findMEXLocation prefers a MetadataReference address in the issuer's metadata and
                // otherwise uses the issuer's own address.
                metadataWsdl = findMEXLocation(issuedToken.getIssuer());
                break;
            }
        }

        if (Strings.isNullOrEmpty(metadataWsdl)) {
            ai.setNotAsserted("Unable to get Federation Metadata WSDL from CRM's Authentication Policy");
            return null;
        } else {
            log.debug("Found Federation Metadata WSDL from CRM's Authentication Policy: " + metadataWsdl);
        }

        return metadataWsdl;
    }

    /**
     * Downloads the metadata WSDL and takes the binding name of the port that holds the
     * username-mixed WS-Trust 1.3 address. Any failure falls back to the fixed default name. This
     * includes a missing match, because the null node then throws.
     */
    private String getEndpointName(String metadataWsdl) {
        String endpointName;
        // Trying to find the URL for the ADFS by using an XPATH on the metadata wsdl found
        try {
            Document doc = DynamicsCrmConnectionUtils.downloadUrlIntoDocument(metadataWsdl, proxySettingsParams);
            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            // substring starting at length minus 36 keeps the last 37 characters, which is the
            // exact length of the suffix, so the test works as an ends-with match.
            XPathExpression expr =
            xpath
                .compile("//*[local-name()='Address' and "
                    + "substring(text(), string-length(text()) - 36)='/adfs/services/trust/13/usernamemixed']");
            Node node = (Node) expr.evaluate(doc, XPathConstants.NODE);
            // The element two levels above Address holds the binding attribute. A value of the
            // form prefix:Name gives Name, and a value without a colon is kept whole.
            String[] parts = node.getParentNode().getParentNode().getAttributes().getNamedItem("binding")
                .getTextContent().split(":");
            endpointName = parts.length > 1 ? parts[1] : parts[0];
            log.debug("Found '13/usernamemixed' endpoint in wsdl: " + endpointName);
        } catch (Exception e) {
            log.debug(e.getMessage(), e);
            endpointName = "UserNameWSTrustBinding_IWSTrust13Async1";
        }
        return endpointName;
    }

    /**
     * Looks up the user's realm and then authenticates according to its namespace type. A failed
     * realm lookup throws a Fault at once, without retrying. Managed and Federated realms store a
     * token under ws-security.token. Federated gets an ADFS token from the realm metadata URL and
     * trades it at Microsoft Online. LiveId installs a header interceptor on the bus instead.
     */
    private void issueToken(Message message, Bus bus) {
        log.info("Authenticating against Microsoft Online");

        // The retriever, credentials, online policy and retry count are all read as contextual
        // message properties.
        Office365TokenRetriever tokenRetriever =
        (Office365TokenRetriever) MessageUtils.getContextualObject(message, "AuthenticationPolicy.OnlineTokenRetriever");

        String username = (String) MessageUtils.getContextualObject(message, "security.username");
        String password = (String) MessageUtils.getContextualObject(message, "security.password");

        RealmInfo realmInfo;
        try {
            realmInfo = tokenRetriever.getUserRealmInfo(username);
        } catch (Office365ConnectionException e) {
            throw new Fault(e);
        }

        // If the realm namespace type is unknown and there is a metadata url (from the realm or a custom sts),
        // try federated auth
        setRealmNamespaceType(message, realmInfo);

        // The branches below switch the policy engine on. LiveId turns it off only while it edits
        // the bus interceptor list.
        PolicyEngine policyEngine = bus.getExtension(PolicyEngine.class);

        // Call the Microsoft Token service
        MicrosoftOnlineAuthenticationPolicy onlineAuthenticationPolicy =
        (MicrosoftOnlineAuthenticationPolicy) MessageUtils
            .getContextualObject(message,
                                 "AuthenticationPolicy.OnlineAuthenticationPolicy");

        // Unboxed from the context. When it is zero or less, the loop body never runs and no
        // authentication happens.
        int authenticationRetries =
        (Integer) MessageUtils.getContextualObject(message, "AuthenticationPolicy.AuthenticationRetries");

        // Each branch breaks on success. A namespace type that matches none of them, such as an
        // Unknown realm left unchanged, makes the loop run all its passes and do nothing.
        for (int i = 1; i <= authenticationRetries; i++) {
            try {
                // Managed realms get the token straight from Microsoft Online, using the policy's
                // issuer URI and applies-to value.
                if ("Managed".equalsIgnoreCase(realmInfo.getNamespaceType())) {
                    // enable policy engine
                    policyEngine.setEnabled(true);
                    message
                        .put("ws-security.token",
                             tokenRetriever.getTokenFromOffice365(bus, username, password,
                                                                  onlineAuthenticationPolicy.getIssuerUri().toString(),
                                                                  onlineAuthenticationPolicy
                                                                      .getAppliesTo()));
                    break;
                } else if ("LiveId".equalsIgnoreCase(realmInfo.getNamespaceType())) {
                    // The LiveId token is requested against the organization service URL from the
                    // context, and the interceptor wraps that token.
                    MicrosoftOnlineSecurityHeaderInterceptor securityHeaderInterceptor =
                        new MicrosoftOnlineSecurityHeaderInterceptor(tokenRetriever
                            .getTokenFromLiveId((String) MessageUtils
                                .getContextualObject(message,
                                                     "AuthenticationPolicy.OrganizationServiceUrl"),
                                                username, password,
                                                onlineAuthenticationPolicy));
                    // disable policy engine while adding the security header interceptor, then re-enable it
                    policyEngine.setEnabled(false);
                    // The finally block switches the policy engine back on even if changing the
                    // interceptor list throws.
                    try {
                        // Each LiveId success replaces the header interceptor on the shared bus.
                        bus.getOutInterceptors()
                            .removeIf(interceptor -> interceptor instanceof MicrosoftOnlineSecurityHeaderInterceptor);
                        bus.getOutInterceptors().add(securityHeaderInterceptor);
                    } finally {
                        policyEngine.setEnabled(true);
                    }
                    break;
                } else if ("Federated".equalsIgnoreCase(realmInfo.getNamespaceType())) {
                    // enable policy engine
                    policyEngine.setEnabled(true);
                    // Call ADFS
                    SecurityToken adfsTokenForMicrosoftOnline =
                    tokenRetriever.getTokenFromAdfs(bus, username, password, realmInfo.getMetadataUrl(),
                                                    (String) MessageUtils.getContextualObject(message,
                                                                                              "AuthenticationPolicy.PortName"),
                                                    onlineAuthenticationPolicy.getMicrosoftOnlineIdentifier());
                    // Pass this ADFS token to Microsoft Online
                    SecurityToken microsoftOnlineTokenForCrm =
                    tokenRetriever.getTokenFromMicrosoftOnline(bus, adfsTokenForMicrosoftOnline,
                                                               onlineAuthenticationPolicy.getIssuerUri().toString(),
                                                               onlineAuthenticationPolicy.getAppliesTo());

                    // Set the token into context
                    message.put("ws-security.token", microsoftOnlineTokenForCrm);
                    break;
                }
            } catch (Exception e) {
                log.info("Error trying to authenticate against Microsoft Online.", e);
                // With 3 retries, failures on passes 1 and 2 log 2 and then 1 retries left, and a
                // failure on pass 3 is rethrown as a Fault.
                if (i < authenticationRetries) {
                    log.info("Retries left: " + (authenticationRetries - i));
                } else {
                    throw new Fault(e);
                }
            }
        }
    }

    /**
     * Only an Unknown realm is changed. If it has its own metadata URL, it becomes Federated. If
     * not, a non-empty AuthenticationPolicy.StsMetadataUrl from the context supplies the URL and
     * makes it Federated. Otherwise it stays Unknown, a type that issueToken's loop does not
     * handle.
     */
    private void setRealmNamespaceType(Message message, RealmInfo realmInfo) {
        if ("Unknown".equalsIgnoreCase(realmInfo.getNamespaceType())) {
            log.info("Realm info not provided - will try federated auth if custom sts provided");
            if (Strings.isNullOrEmpty(realmInfo.getMetadataUrl())) {
                String customMetadataUrl = (String) MessageUtils
                    .getContextualObject(message,
                                         "AuthenticationPolicy.StsMetadataUrl");

                if (!Strings.isNullOrEmpty(customMetadataUrl)) {
                    realmInfo.setMetadataUrl(customMetadataUrl);
                    realmInfo.setNamespaceType("Federated");
                }
            } else {
                realmInfo.setNamespaceType("Federated");
            }
        }
    }

    /**
     * Searches each DOM element in the reference's metadata for a MetadataReference address and
     * returns the first one found. With no metadata or no match, it returns the reference's own
     * address.
     */
    @SuppressWarnings("rawtypes")
    private String findMEXLocation(EndpointReferenceType ref) {
        if (ref.getMetadata() != null &&
            ref.getMetadata().getAny() != null) {
            for (Object any : ref.getMetadata().getAny()) {
                if (any instanceof Element) {
                    String addr = findMEXLocation((Element) any);
                    if (addr != null) {
                        return addr;
                    }
                }
            }
        }
        return EndpointReferenceUtils.getAddress(ref);
    }

    /**
     * Depth-first search over child elements. An Address in a supported WS-Addressing namespace
     * counts only when its direct parent is MetadataReference. Otherwise the search goes down into
     * each child in turn and returns the first address found, or null.
     */
    private String findMEXLocation(Element ref) {
        for (Element el = DOMUtils.getFirstElement(ref); el != null; el = DOMUtils.getNextElement(el)) {
            if (el.getLocalName().equals("Address") && VersionTransformer.isSupported(el.getNamespaceURI())) {
                if ("MetadataReference".equals(ref.getLocalName())) {
                    return DOMUtils.getContent(el);
                }
            }
            String ad = findMEXLocation(el);
            if (ad != null) {
                return ad;
            }
        }
        return null;
    }

}
