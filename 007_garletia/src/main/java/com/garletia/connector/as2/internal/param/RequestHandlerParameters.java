/*
 * Holds the AS2 request-handler settings that a Mule extension fills from configuration: partner
 * and own PEM text, the private key password, an optional separate MDN signing key, certificate
 * date checking, a required security level, MDN subject and message-ID options, and
 * duplicate-message checking. Values are read through the getters. equals and hashCode both cover
 * all nine fields, so two instances with identical settings compare equal and hash alike.
 */
package com.garletia.connector.as2.internal.param;

import com.garletia.connector.as2.api.CheckForDuplicateMessages;
import com.garletia.connector.as2.api.MdnKeyDetail;
import com.garletia.connector.as2.api.ReceiveMessageSecurityLevel;

import java.util.Objects;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class RequestHandlerParameters {

  /**
   * Optional with no default, so this stays null when the partner's PEM text is not configured.
   */
  @Parameter
  @DisplayName("Partner Pem Content")
  @Summary("Should include the certs/public key of the partner. This will be used for both signature verification and encryption")
  @Optional
  private String partnerPemContent;

  @Parameter
  @Password
  @DisplayName("Self Private Key Password")
  @Summary("Private key password in self pem content")
  @Optional
  private String privateKeyPassword;

  @Parameter
  @DisplayName("Self Pem Content")
  @Summary("Must include any certificates or public key and private key of the organisation. These will both be used for signing and the private key for decryption.")
  @Optional
  private String selfPemContent;

  /**
   * NOT_SUPPORTED means the value must be fixed configuration, not a runtime expression.
   * allowReferences = false requires it to be declared inline rather than by reference to a global
   * element.
   */
  @Parameter
  @DisplayName("Use different Private Key for MDN Signature")
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @ParameterDsl(allowReferences = false)
  @Summary("Allow to use a different private key on KeyStore to use with MDN Signature.")
  private MdnKeyDetail mdnKeyDetail;

  /**
   * A primitive with a default of false, so the expiration check is off unless it is switched on
   * explicitly.
   */
  @Parameter
  @DisplayName("Validate certificate date")
  @Summary("If set to TRUE, it won't be possible to receive or send messages if the certificate is expired. If set to FALSE, the console will only log the expiration date.")
  @Optional(defaultValue = "false")
  private boolean validateCertificate;

  /**
   * Has no default, so it is null when unset, and readers of getSecurityLevel must allow for that.
   */
  @Parameter
  @Optional
  @DisplayName("Security Requirement Level")
  @Summary("The security level required for any AS2 Listener using this config for all incoming messages. Should the security requirement not be met, an error MDN response shall result.")
  private ReceiveMessageSecurityLevel securityLevel;

  /**
   * Primitive with a default of true, so the original message id is included unless it is turned
   * off.
   */
  @Parameter
  @DisplayName("Include original message id in MDN Subject")
  @Optional(defaultValue = "true")
  private boolean includeOriginalMessageId;

  /**
   * Also defaults to true.
   */
  @Parameter
  @DisplayName("Include AS2 server names in the MND Message ID")
  @Optional(defaultValue = "true")
  private boolean includeAS2ServerNames;

  /**
   * For example, from name A, to name B and message id 123 give the token A-B-123. Like
   * mdnKeyDetail, it must be a literal, inline value.
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("When enabled, this parameter allows you to check for duplicate messages by 'message identity token', which is generated with the following pattern: `{as2FromName}-{as2ToName}-{as2MessageId}`.")
  @ParameterDsl(allowReferences = false)
  @DisplayName("Check for duplicate messages")
  private CheckForDuplicateMessages checkForDuplicateMessages;

  public String getPartnerPemContent() {
    return partnerPemContent;
  }

  public String getSelfPemContent() {
    return selfPemContent;
  }

  public String getPrivateKeyPassword() {
    return privateKeyPassword;
  }

  public boolean getValidateCertificate() {
    return validateCertificate;
  }

  public void setPartnerPemContent(String partnerPemContent) {
    this.partnerPemContent = partnerPemContent;
  }

  public void setPrivateKeyPassword(String privateKeyPassword) {
    this.privateKeyPassword = privateKeyPassword;
  }

  public void setSelfPemContent(String selfPemContent) {
    this.selfPemContent = selfPemContent;
  }

  public void setValidateCertificate(boolean validateCertificate) {
    this.validateCertificate = validateCertificate;
  }

  public boolean isIncludeOriginalMessageId() {
    return includeOriginalMessageId;
  }

  public boolean isIncludeAS2ServerNames() {
    return includeAS2ServerNames;
  }

  public CheckForDuplicateMessages getCheckForDuplicateMessages() {
    return checkForDuplicateMessages;
  }

  public void setCheckForDuplicateMessages(CheckForDuplicateMessages checkForDuplicateMessages) {
    this.checkForDuplicateMessages = checkForDuplicateMessages;
  }

  /**
   * Despite the Partner in its name, this writes the same mdnKeyDetail field that getMdnKeyDetail
   * returns.
   */
  public void setPartnerMdnKeyDetail(MdnKeyDetail mdnKeyDetail) {
    this.mdnKeyDetail = mdnKeyDetail;
  }

  public MdnKeyDetail getMdnKeyDetail() {
    return mdnKeyDetail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      RequestHandlerParameters that = (RequestHandlerParameters) o;
      // Object fields go through Objects.equals, which counts two nulls as equal. The booleans and
      // securityLevel are compared with ==.
      return Objects.equals(partnerPemContent, that.partnerPemContent)
          && Objects.equals(privateKeyPassword, that.privateKeyPassword)
          && Objects.equals(selfPemContent, that.selfPemContent)
          && Objects.equals(checkForDuplicateMessages, that.checkForDuplicateMessages)
          && Objects.equals(mdnKeyDetail, that.mdnKeyDetail)
          && validateCertificate == that.validateCertificate
          && securityLevel == that.securityLevel
          && includeOriginalMessageId == that.includeOriginalMessageId
          && includeAS2ServerNames == that.includeAS2ServerNames;
    }
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal objects get equal hashes. The differing field
    // order does not affect that consistency. The booleans are autoboxed.
    return Objects.hash(partnerPemContent, privateKeyPassword, selfPemContent,
			checkForDuplicateMessages, mdnKeyDetail,
			validateCertificate, securityLevel, includeAS2ServerNames, includeOriginalMessageId);
  }

  public ReceiveMessageSecurityLevel getSecurityLevel() {
    return securityLevel;
  }

	/**
	 * Despite the different parameter name, this sets the securityLevel field that
	 * getSecurityLevel reads.
	 */
	public void setSecurityLevel(ReceiveMessageSecurityLevel securityRequirementLevel) {
		this.securityLevel = securityRequirementLevel;
	}
}
