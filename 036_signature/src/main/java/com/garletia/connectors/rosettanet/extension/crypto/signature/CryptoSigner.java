/*
 * Contract for producing and checking S/MIME signatures on MIME multiparts: sign, detect a
 * signature, extract signed content and verify signers.
 */
package com.garletia.connectors.rosettanet.extension.crypto.signature;

import java.util.List;

import javax.mail.internet.MimeMultipart;

public interface CryptoSigner {

  public MimeMultipart sign(MimeMultipart mimeMultipart);

  public boolean isSigned(MimeMultipart mimeMultipart);

  public MimeMultipart getSignedContent(MimeMultipart mimeMultipart);

  public List<MultiPartCryptoSigner.ValidationInformation> validateSignature(MimeMultipart mimeMultipart);
}
