/*
 * Gets an OAuth token by proving identity with a signed SAML 2.0 bearer assertion instead of a
 * password. preAuthorize builds the assertion from the configured principal, consumer key and
 * token endpoint, and signs it with a certificate from the configured keystore. It then marshals
 * the assertion to XML, base64url-encodes it and POSTs it to the token endpoint as a saml2-bearer
 * grant. It returns the raw response body stream. Every value comes from the injected
 * oAuthSamlParams group and is read again on each call, so nothing is kept between calls.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.provider;

import com.google.common.collect.ImmutableMap;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.connection.param.OAuthSamlParams;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.service.connection.oauth.SignerService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import net.shibboleth.utilities.java.support.xml.SerializeSupport;

import org.apache.commons.codec.binary.Base64;
import org.joda.time.DateTime;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.http.api.HttpConstants;
import org.opensaml.core.config.InitializationException;
import org.opensaml.core.config.InitializationService;
import org.opensaml.core.xml.XMLObjectBuilderFactory;
import org.opensaml.core.xml.config.XMLObjectProviderRegistrySupport;
import org.opensaml.core.xml.io.Marshaller;
import org.opensaml.core.xml.io.MarshallerFactory;
import org.opensaml.core.xml.io.MarshallingException;
import org.opensaml.saml.common.SAMLObjectBuilder;
import org.opensaml.saml.common.SAMLVersion;
import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.saml2.core.Audience;
import org.opensaml.saml.saml2.core.AudienceRestriction;
import org.opensaml.saml.saml2.core.AuthnContext;
import org.opensaml.saml.saml2.core.AuthnContextClassRef;
import org.opensaml.saml.saml2.core.AuthnStatement;
import org.opensaml.saml.saml2.core.Conditions;
import org.opensaml.saml.saml2.core.Issuer;
import org.opensaml.saml.saml2.core.NameID;
import org.opensaml.saml.saml2.core.Subject;
import org.opensaml.saml.saml2.core.SubjectConfirmation;
import org.opensaml.saml.saml2.core.SubjectConfirmationData;
import org.w3c.dom.Element;

/**
 * Connection provider exposed under the "oauth-saml" alias; this class only overrides preAuthorize
 * and adds its own parameter group, and everything else comes from the bearer base class.
 */
@Alias("oauth-saml")
@DisplayName("OAuth SAML")
public class OAuthSamlConnectionProvider extends AbstractOAuthBearerConnectionProvider implements CachedConnectionProvider<SalesforceCompositeConnection> {

  /**
   * Holds the principal, consumer key, token endpoint, keystore, store password and certificate
   * alias that preAuthorize reads when it builds, signs and sends the assertion.
   */
  @ParameterGroup(name = "Connection")
  @Placement(order = 2)
  private OAuthSamlParams oAuthSamlParams;


  /**
   * Only the five checked exceptions in the catch below are wrapped; a TimeoutException from the
   * HTTP call passes out unchanged.
   */
  @Override
  protected InputStream preAuthorize() throws TimeoutException {
    // The keystore stream stays open across the whole try so the signer can read it, and it is
    // closed on both success and failure.
    try (InputStream keyStoreStream = getKeyStoreResourceStream(oAuthSamlParams.getKeyStore())) {
      // Initialize OpenSAML
      InitializationService.initialize();
      // this is the beginning of the Assertion stuff
      XMLObjectBuilderFactory xmlObjectBuilderFactory = XMLObjectProviderRegistrySupport.getBuilderFactory();

      // NameId Object
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<NameID> nameIdBuilder = (SAMLObjectBuilder<NameID>) xmlObjectBuilderFactory
          .getBuilder(NameID.DEFAULT_ELEMENT_NAME);
      NameID nameId = nameIdBuilder.buildObject();
      // The configured principal becomes the assertion's subject identity, with the unspecified
      // name format so the receiver interprets the value as given.
      nameId.setValue(oAuthSamlParams.getPrincipal());
      nameId.setFormat("urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified");

      // Create the subject Confirmations
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<SubjectConfirmationData> confirmationMethodBuilder = (SAMLObjectBuilder<SubjectConfirmationData>) xmlObjectBuilderFactory
          .getBuilder(SubjectConfirmationData.DEFAULT_ELEMENT_NAME);
      SubjectConfirmationData confirmationMethod = confirmationMethodBuilder.buildObject();
      // All timestamps derive from one instant backdated by a minute, so a receiver whose clock
      // runs up to a minute behind already sees the assertion as valid; e.g. at 10:00:00 this is
      // 09:59:00 and the expiry below is 10:04:00.
      DateTime oneMinuteEarly = new DateTime().minusMinutes(1);
      DateTime oneMinuteEarlyPlus5 = oneMinuteEarly.plusMinutes(5);
      // Uses the same expiry as Conditions, so both checks stop accepting the assertion at the
      // same instant, four minutes after creation.
      confirmationMethod.setNotOnOrAfter(oneMinuteEarlyPlus5);
      // Recipient takes the base URL computed from the token endpoint, as does the Audience below.
      confirmationMethod.setRecipient(computeBaseUrl(oAuthSamlParams.getTokenEndpoint()));

      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<SubjectConfirmation> subjectConfirmationBuilder = (SAMLObjectBuilder<SubjectConfirmation>) xmlObjectBuilderFactory
          .getBuilder(SubjectConfirmation.DEFAULT_ELEMENT_NAME);
      SubjectConfirmation subjectConfirmation = subjectConfirmationBuilder.buildObject();
      // Bearer confirmation means presenting the assertion is enough; no proof of holding a key is
      // required beyond the signature on the assertion itself.
      subjectConfirmation.setMethod("urn:oasis:names:tc:SAML:2.0:cm:bearer");
      subjectConfirmation.setSubjectConfirmationData(confirmationMethod);

      // Create the Subject
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<Subject> subjectBuilder = (SAMLObjectBuilder<Subject>) xmlObjectBuilderFactory
          .getBuilder(Subject.DEFAULT_ELEMENT_NAME);
      Subject subject = subjectBuilder.buildObject();
      subject.setNameID(nameId);
      subject.getSubjectConfirmations().add(subjectConfirmation);

      // Create the AuthnStatement Components
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<AuthnContextClassRef> authContextClassRefBuilder = (SAMLObjectBuilder<AuthnContextClassRef>) xmlObjectBuilderFactory
          .getBuilder(AuthnContextClassRef.DEFAULT_ELEMENT_NAME);
      AuthnContextClassRef authnContextClassRef = authContextClassRefBuilder.buildObject();
      authnContextClassRef.setAuthnContextClassRef("urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified");

      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<AuthnContext> authContextBuilder = (SAMLObjectBuilder<AuthnContext>) xmlObjectBuilderFactory
          .getBuilder(AuthnContext.DEFAULT_ELEMENT_NAME);
      AuthnContext authnContext = authContextBuilder.buildObject();
      authnContext.setAuthnContextClassRef(authnContextClassRef);

      // Create the AuthnStatement
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<AuthnStatement> authStatementBuilder = (SAMLObjectBuilder<AuthnStatement>) xmlObjectBuilderFactory
          .getBuilder(AuthnStatement.DEFAULT_ELEMENT_NAME);
      AuthnStatement authnStatement = authStatementBuilder.buildObject();
      // AuthnInstant, IssueInstant and NotBefore all share the backdated instant, so they stay
      // consistent with one another.
      authnStatement.setAuthnInstant(oneMinuteEarly);
      authnStatement.setAuthnContext(authnContext);

      // Builder Audience
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<Audience> audienceBuilder = (SAMLObjectBuilder<Audience>) xmlObjectBuilderFactory
          .getBuilder(Audience.DEFAULT_ELEMENT_NAME);
      Audience audience = audienceBuilder.buildObject();
      // The audience is the base URL computed from the token endpoint, which the receiving server
      // recognises.
      audience.setAudienceURI(computeBaseUrl(oAuthSamlParams.getTokenEndpoint()));

      // Create the AudienceRestriction
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<AudienceRestriction> audienceRestrictionBuilder = (SAMLObjectBuilder<AudienceRestriction>) xmlObjectBuilderFactory
          .getBuilder(AudienceRestriction.DEFAULT_ELEMENT_NAME);
      AudienceRestriction audienceRestriction = audienceRestrictionBuilder.buildObject();
      audienceRestriction.getAudiences().add(audience);

      // Create Conditions
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<Conditions> conditionsBuilder = (SAMLObjectBuilder<Conditions>) xmlObjectBuilderFactory
          .getBuilder(Conditions.DEFAULT_ELEMENT_NAME);
      Conditions conditions = conditionsBuilder.buildObject();
      conditions.setNotBefore(oneMinuteEarly);
      conditions.setNotOnOrAfter(oneMinuteEarlyPlus5);
      // The audience restriction sits inside Conditions, so the assertion is only valid for the
      // base URL derived from the token endpoint.
      conditions.getConditions().add(audienceRestriction);

      // Create Issuer
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<Issuer> issuerBuilder = (SAMLObjectBuilder<Issuer>) xmlObjectBuilderFactory
          .getBuilder(Issuer.DEFAULT_ELEMENT_NAME);
      Issuer issuerXmlObject = issuerBuilder.buildObject();
      issuerXmlObject.setFormat("urn:oasis:names:tc:SAML:2.0:nameid-format:entity");
      // The consumer key is sent as the Issuer in entity format, which ties the assertion to the
      // client that requests the token.
      issuerXmlObject.setValue(oAuthSamlParams.getConsumerKey());

      // Create the assertion
      @SuppressWarnings("unchecked")
      SAMLObjectBuilder<Assertion> assertionBuilder = (SAMLObjectBuilder<Assertion>) xmlObjectBuilderFactory
          .getBuilder(Assertion.DEFAULT_ELEMENT_NAME);
      Assertion assertion = assertionBuilder.buildObject();

      assertion.setIssuer(issuerXmlObject);
      assertion.setIssueInstant(oneMinuteEarly);
      assertion.setVersion(SAMLVersion.VERSION_20);
      assertion.setSubject(subject);
      assertion.getAuthnStatements().add(authnStatement);
      assertion.setConditions(conditions);
      // Gives each call a fresh random ID, so no two assertions share an identifier.
      assertion.setID(UUID.randomUUID().toString());

      // Sign the Assertion
      SignerService signerService = new SignerService();
      // Signing comes after every field is set because an XML signature covers the content, and a
      // later change would not match it. The keystore must be in the JVM's default KeyStore type,
      // and a null store password fails on toCharArray.
      signerService.signSAMLObject(assertion, keyStoreStream, KeyStore.getDefaultType(), oAuthSamlParams.getStorePassword().toCharArray(),
                                   oAuthSamlParams.getCertificateAlias());

      // Transform it into a saml xml document
      MarshallerFactory marshallerFactory = XMLObjectProviderRegistrySupport.getMarshallerFactory();
      Marshaller marshaller = marshallerFactory.getMarshaller(assertion);
      // The DOM element is serialized to a string, encoded as UTF-8 bytes, then base64url-encoded
      // (URL-safe alphabet, no padding) so it can travel as a form value.
      Element element = marshaller.marshall(assertion);

      // Send authorization request to token endpoint
      return sendAuthorizationRequest(oAuthSamlParams.getTokenEndpoint(), "urn:ietf:params:oauth:grant-type:saml2-bearer",
                                      Base64.encodeBase64URLSafeString(SerializeSupport.nodeToString(element)
                                          .getBytes(StandardCharsets.UTF_8)));
    } catch (MarshallingException | InitializationException | IOException | NoSuchAlgorithmException | KeyManagementException e) {
      // Turns marshalling, initialization, keystore and crypto failures into one connectivity
      // error, keeping the cause attached.
      throw new ModuleException("Failed generating SAML token", CompositeErrorType.CONNECTIVITY, e);
    }
  }


  /**
   * POSTs the grant type and the encoded assertion as form parameters; the assertion arrives in
   * the jwtToken argument.
   */
  private InputStream sendAuthorizationRequest(final String tokenEndpoint, final String grantType, final String jwtToken)
      throws IOException, TimeoutException {
    // The header set is fixed and does not depend on the arguments.
    final Map<String, String> headers =
        ImmutableMap.of("Content-Type", "application/x-www-form-urlencoded", "charset", StandardCharsets.UTF_8.name(),
                        "Accept-Encoding", "gzip, deflate, sdch");

    final Map<String, Object> basicAuthParams = ImmutableMap.of("grant_type", grantType,
                                                                "assertion", jwtToken);
    // The response body is returned as a stream without inspection; the caller interprets the
    // token response.
    return getHttpClientService().sendRequest(tokenEndpoint, HttpConstants.Method.POST, mapToInputStreamTransformer.transform(basicAuthParams),
                                              headers)
        .getContent();
  }

}
