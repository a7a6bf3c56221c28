/*
 * Verifies the signatures of a multipart/signed part against one public key, which must be set
 * beforehand through withPublicKey. Any failure, including a body that is not multipart or a
 * library error, surfaces as AS2ExtensionException with an authentication-failed disposition and
 * the security error type.
 */
package com.garletia.connector.as2.internal.mime.validate;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;

import java.security.PublicKey;

import jakarta.mail.internet.MimeMultipart;

import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.mail.smime.SMIMESigned;

/** Checks every signature of a multipart/signed entity against the partner's public key. */
public class SignedMimeMultipartValidator {

  private PublicKey publicKey;

  public SignedMimeMultipartValidator withPublicKey(PublicKey publicKey) {
    this.publicKey = publicKey;
    return this;
  }

  public void validate(MimePart part) {
    boolean valid;
    try {
      SMIMESigned signed = new SMIMESigned((MimeMultipart) part.getBodyPart().getContent());
      // Starting from false when there are no signers makes a structure with no signatures fail
      // instead of passing by default.
      valid = !signed.getSignerInfos().getSigners().isEmpty();
      for (SignerInformation signer : signed.getSignerInfos().getSigners()) {
        // The &= keeps the result false once any signer fails, so every signer must verify with
        // the same key.
        valid &= signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider("BC").build(publicKey));
      }
    } catch (Exception e) {
      throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_AUTHENTICATION_FAILED,
                                      "The signature could not be verified: " + e.getMessage(), AS2ErrorType.SECURITY, e);
    }
    if (!valid) {
      throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_AUTHENTICATION_FAILED,
                                      "The signature does not match the partner certificate", AS2ErrorType.SECURITY);
    }
  }
}
