/*
 * Reads the authentication settings for a Dynamics CRM online organization out of its
 * OrganizationService WSDL. The constructor downloads the WSDL through DynamicsCrmConnectionUtils
 * with the given proxy settings, then initialize finds the first AuthenticationPolicy whose
 * Authentication value is OnlineFederation and reads the STS values from it with relative XPath
 * queries. An optional MetadataReference element supplies the ACS issuer, and the CRM identifier
 * comes from the WSDL URL itself. Construction either fills the fields or throws, and the setters
 * let callers override parsed values afterwards.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters.ProxySettingsParams;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.AuthenticationPolicyException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online.exception.InvalidWSDLInfoException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.DynamicsCrmConnectionUtils;
import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils.UriUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import joptsimple.internal.Strings;

import org.hamcrest.MatcherAssert;
import org.hamcrest.Matchers;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Class for parsing a WSDL and retrieving all the information needed to perform
 * authentication against Microsoft Online.
 */
public final class MicrosoftOnlineAuthenticationPolicy {

    /**
     * Required relying-party value from OrgTrust/AppliesTo; initialize rejects a null or empty
     * value.
     */
    private String appliesTo;
    /**
     * Built from OrgTrust/LiveEndpoint, which initialize requires to be present and a
     * syntactically valid URI.
     */
    private URI issuerUri;
    private String microsoftOnlineIdentifier;

    /**
     * One XPath instance shared by all queries; a compiled XPath object is not thread-safe, so an
     * instance should not be read by several threads at once.
     */
    private XPath xpath;

    /**
     * Unlike acsIdentifier, this stays null when the WSDL has no MetadataReference element.
     */
    private String acsIdentifier;
    private String acsIssuer;
    private String crmIdentifier;
    private String liveIdPolicy;
    /**
     * Must be assigned before initialize runs, because the WSDL download uses it.
     */
    private final ProxySettingsParams proxySettingsParams;

    public MicrosoftOnlineAuthenticationPolicy(String organizationWsdlUrl, ProxySettingsParams proxySettingsParams)
        throws ParserConfigurationException, SAXException, IOException, URISyntaxException, XPathExpressionException,
        AuthenticationPolicyException, InvalidWSDLInfoException {
        xpath = XPathFactory.newInstance().newXPath();
        this.proxySettingsParams = proxySettingsParams;

        initialize(organizationWsdlUrl);
    }

    /**
     * Initialize the object by downloading and parsing the organization WSDL.
     *
     * @param organizationWsdlUrl
     *            The URL of the OrganizationService WSDL.
     *
     * @throws IOException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws XPathExpressionException
     * @throws URISyntaxException
     * @throws AuthenticationPolicyException
     * @throws InvalidWSDLInfoException
     */
    private void initialize(String organizationWsdlUrl)
        throws IOException, ParserConfigurationException, SAXException, XPathExpressionException, URISyntaxException,
        AuthenticationPolicyException, InvalidWSDLInfoException {

        // Hamcrest throws an AssertionError, not an exception declared by this method, when the
        // URL is null.
        MatcherAssert.assertThat(organizationWsdlUrl, Matchers.is(Matchers.notNullValue()));

        // Get the document from the URL
        Document wsdlDocument = DynamicsCrmConnectionUtils.downloadUrlIntoDocument(organizationWsdlUrl, proxySettingsParams);

        Node onlineFederationAuhtPolicyNode = getOnlineFederationAuthPolicyNode(wsdlDocument);

        // Without the OnlineFederation policy none of the STS values can be located, so
        // construction stops here.
        if (onlineFederationAuhtPolicyNode == null) {
            throw new AuthenticationPolicyException(
                "'OnlineFederation' AuthenticationPolicy not present in the WSDL: " + organizationWsdlUrl);
        }

        // Paths are relative to the policy node. A path that matches nothing evaluates to an empty
        // string rather than null, so optional values such as the identifiers and LivePolicy may
        // end up empty.
        this.appliesTo = readStringValue(onlineFederationAuhtPolicyNode, "SecureTokenService/OrgTrust/AppliesTo");

        if (Strings.isNullOrEmpty(this.appliesTo)) {
            throw new InvalidWSDLInfoException(
                "Unable to read the 'OrgTrust/AppliesTo' from the WSDL in this location: " + organizationWsdlUrl);
        }

        this.microsoftOnlineIdentifier =
            readStringValue(onlineFederationAuhtPolicyNode, "SecureTokenService/OrgTrust/Identifier");

        setAcsIdentifier(readStringValue(onlineFederationAuhtPolicyNode, "SecureTokenService/Identifier"));

        this.liveIdPolicy = readStringValue(onlineFederationAuhtPolicyNode, "SecureTokenService/OrgTrust/LivePolicy");

        String liveEndpoint = readStringValue(onlineFederationAuhtPolicyNode, "SecureTokenService/OrgTrust/LiveEndpoint");
        // The live endpoint becomes issuerUri, so it is checked before parsing; a malformed value
        // still fails in the URI constructor with URISyntaxException.
        if (Strings.isNullOrEmpty(liveEndpoint)) {
            throw new InvalidWSDLInfoException(
                "Unable to read the 'OrgTrust/LiveEndpoint' from the WSDL in this location: " + organizationWsdlUrl);
        }

        this.issuerUri = new URI(liveEndpoint);

        // Get the Metadata Reference
        Node metadataReferenceNode = (Node) xpath.compile("//*[local-name()='MetadataReference']")
            .evaluate(wsdlDocument, XPathConstants.NODE);

        // MetadataReference is searched in the whole document, not under the policy node, and the
        // first match wins.
        if (metadataReferenceNode != null) {
            String metadataReferenceUrl = readStringValue(metadataReferenceNode, "Address");
            String metadataBaseUrl = UriUtils.getRootUri(metadataReferenceUrl);
            // The fixed path is concatenated to the value getRootUri returns, with no separator
            // added here.
            setAcsIssuer(metadataBaseUrl + "/v2/wstrust/13/issuedtoken-asymmetric");
        }
        // A trailing slash is appended to the root of the WSDL URL to form the CRM identifier.
        setCrmIdentifier(UriUtils.getRootUri(organizationWsdlUrl) + "/");
    }

    /**
     * Returns the first policy node whose Authentication child text equals OnlineFederation,
     * ignoring case, or null when none matches or the document has no policies.
     */
    private Node getOnlineFederationAuthPolicyNode(Document wsdlDocument) throws XPathExpressionException {
        // Find 'AuthenticationPolicy' nodes
        NodeList authPolicies = (NodeList) xpath.compile("//*[local-name()='AuthenticationPolicy']")
            .evaluate(wsdlDocument, XPathConstants.NODESET);

        Node onlineFederationAuhtPolicyNode = null;

        // Loop through the policies, to find the 'OnlineFederation'
        for (int i = 0; i < authPolicies.getLength(); i++) {
            Node authPolicy = authPolicies.item(i);

            // The expression is compiled again on each iteration, and a missing Authentication
            // child yields an empty string, which never matches.
            String authenticationPolicyType = xpath.compile("Authentication").evaluate(authPolicy);

            if ("OnlineFederation".equalsIgnoreCase(authenticationPolicyType)) {
                onlineFederationAuhtPolicyNode = authPolicy;
                break;
            }
        }
        return onlineFederationAuhtPolicyNode;
    }

    /**
     * Read one string value from the node, using the XPath expression.
     *
     * @param onlineFederationAuhtPolicyNode
     * @param xpathQueryExpression
     * @return the evaluated string value
     * @throws XPathExpressionException
     */
    private String readStringValue(Node onlineFederationAuhtPolicyNode, String xpathQueryExpression)
        throws XPathExpressionException {
        // Evaluates to the string value of the first matching node, or an empty string when
        // nothing matches.
        return xpath.compile(xpathQueryExpression).evaluate(onlineFederationAuhtPolicyNode);
    }

    public final String getAppliesTo() {
        return appliesTo;
    }

    public final URI getIssuerUri() {
        return issuerUri;
    }

    public String getMicrosoftOnlineIdentifier() {
        return microsoftOnlineIdentifier;
    }

    public void setMicrosoftOnlineIdentifier(String identifier) {
        this.microsoftOnlineIdentifier = identifier;
    }

    public String getAcsIdentifier() {
        return acsIdentifier;
    }

    public void setAcsIdentifier(String acsIdentifier) {
        this.acsIdentifier = acsIdentifier;
    }

    public String getAcsIssuer() {
        return acsIssuer;
    }

    public void setAcsIssuer(String acsIssuer) {
        this.acsIssuer = acsIssuer;
    }

    public String getCrmIdentifier() {
        return crmIdentifier;
    }

    public void setCrmIdentifier(String crmIdentifier) {
        this.crmIdentifier = crmIdentifier;
    }

    public String getLiveIdPolicy() {
        return liveIdPolicy;
    }

    public void setLiveIdPolicy(String liveIdPolicy) {
        this.liveIdPolicy = liveIdPolicy;
    }

}
