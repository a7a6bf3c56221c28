/*
 * Handles one inbound AS2 message from start to finish. receiveAS2Message reads the party and ID
 * headers, prepares an MDN builder and parses the body. unpack then removes encryption,
 * compression and the signature in that order, and records what it found in a shared
 * SignedMimeMessageAttributes. The resulting disposition, MIC and payload go to exactly one
 * callback result method, chosen from the request headers. The two generator factories are handed
 * to the MDN builder as they were set, and stay null if the with methods are not called first.
 */
package com.garletia.connector.as2.internal.receive;

import com.garletia.connector.as2.internal.crypto.ValidCertificate;
import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.enums.RequiredSecurityLevel;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.mime.builder.AS2MDNBuilder;
import com.garletia.connector.as2.internal.mime.builder.AS2MessageIdGeneratorFactory;
import com.garletia.connector.as2.internal.mime.builder.BoundaryIdentifierGeneratorFactory;
import com.garletia.connector.as2.internal.mime.parse.MimeParserController;
import com.garletia.connector.as2.internal.mime.validate.SignedMimeMultipartValidator;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;

import jakarta.mail.internet.ContentType;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;

import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;
import org.bouncycastle.mail.smime.SMIMECompressed;
import org.bouncycastle.mail.smime.SMIMEEnveloped;
import org.bouncycastle.mail.smime.SMIMEUtil;
import org.mule.runtime.api.util.MultiMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unpacks a received AS2 message (decrypt, decompress, verify), checks the required security level and
 * tells the callback the outcome with an MDN builder: sync, async or no MDN, as the sender asked.
 */
public class ReceiveHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(ReceiveHandler.class);

  /**
   * Creates handlers with the two naming flags. The generators still have to be set on the handler
   * it returns.
   */
  public static class ReceiveHandlerFactory {

    public ReceiveHandler createReceiveHandler(MultiMap<String, String> httpHeaders, boolean includeAS2ServerNames,
                                               boolean includeOriginalMessageId) {
      return new ReceiveHandler(includeAS2ServerNames, includeOriginalMessageId);
    }
  }

  private final boolean includeAS2ServerNames;
  private final boolean includeOriginalMessageId;
  private BoundaryIdentifierGeneratorFactory boundaryIdentifierGeneratorFactory;
  private AS2MessageIdGeneratorFactory as2MessageIdGeneratorFactory;

  /**
   * Package-private, so code in other packages obtains handlers through ReceiveHandlerFactory.
   */
  ReceiveHandler(boolean includeAS2ServerNames, boolean includeOriginalMessageId) {
    this.includeAS2ServerNames = includeAS2ServerNames;
    this.includeOriginalMessageId = includeOriginalMessageId;
  }

  public ReceiveHandler withBoundaryIdentifierGeneratorFactory(BoundaryIdentifierGeneratorFactory factory) {
    this.boundaryIdentifierGeneratorFactory = factory;
    return this;
  }

  public ReceiveHandler withAS2MessageIdGeneratorFactory(AS2MessageIdGeneratorFactory factory) {
    this.as2MessageIdGeneratorFactory = factory;
    return this;
  }

  /**
   * @param okResponseFirst tell the callback it may answer the HTTP request before the message is processed
   * @param securityLevel   null when any message is accepted
   * @param duplicated      the message was received before; the MDN says so
   */
  public void receiveAS2Message(MultiMap<String, String> headers, InputStream content,
                                AbstractReceiveAttributesBuilder<?> attributes, RequestKeyStore keys,
                                ReceiveHandlerCallback callback, boolean okResponseFirst,
                                RequiredSecurityLevel securityLevel, boolean duplicated) {
    // Names containing spaces may arrive quoted; unquote strips one surrounding pair of quotes, so
    // a quoted My Co becomes My Co.
    String from = unquote(headers.get("AS2-From"));
    String to = unquote(headers.get("AS2-To"));
    String messageId = headers.get("Message-ID");
    // The attributes are filled before parsing, so they carry the names and ID even when unpacking
    // fails.
    attributes.withFromName(from).withToName(to).withAs2MessageId(messageId).withHeaders(headers);
    String options = headers.get("Disposition-Notification-Options");
    // Resolved once and used both for the MIC of the received content and for signing the MDN.
    HashAlgorithm micAlg = requestedMicAlgorithm(options);
    AS2MDNBuilder mdnBuilder = new AS2MDNBuilder().withOriginalMessage(messageId, from, to)
        .withNames(includeAS2ServerNames, includeOriginalMessageId)
        .withGenerators(boundaryIdentifierGeneratorFactory, as2MessageIdGeneratorFactory);
    // The MDN is set up for signing only when the options mention pkcs7-signature, compared
    // case-insensitively. Otherwise the builder stays unsigned.
    if (options != null && options.toLowerCase().contains("pkcs7-signature")) {
      mdnBuilder.withSignature(micAlg, keys.getSelfPrivateKeyForMDN(), keys.getSelfCertificateForMDN());
    }
    // Shared with unpack, which marks the message as signed or encrypted and stores the MIC as it
    // goes.
    SignedMimeMessageAttributes signedAttributes = new SignedMimeMessageAttributes();
    // Starts as processed; the branches below may change it to a warning or to an error
    // disposition.
    DispositionType disposition = DispositionType.PROCESSED;
    MimePart part = null;
    InputStream payload = null;
    try {
      // Sent before parsing, so the callback may answer the HTTP request while the body is still
      // being unpacked.
      if (okResponseFirst) {
        callback.notifyReadyForOkHttpResponse();
      }
      // Runs the parser in AS2-message mode, so a missing AS2-From or AS2-To fails here with a
      // MIME parse error.
      part = unpack(new MimeParserController(true, false).parse(headers, content), keys, signedAttributes, micAlg);
      // A null level accepts any message. Otherwise the flags set by unpack must meet the level,
      // or the payload is withheld and the MDN reports insufficient security.
      if (securityLevel != null && !securityLevel.isMetBy(signedAttributes.isSigned(), signedAttributes.isEncrypted())) {
        disposition = DispositionType.PROCESSED_ERROR_INSUFFICIENT_MESSAGE_SECURITY;
      } else {
        // A duplicate is still processed and its payload passed on; only the disposition changes
        // to a warning.
        if (duplicated) {
          disposition = DispositionType.PROCESSED_WARNING_DUPLICATE_DOCUMENT;
        }
        payload = part.getDecodedContent();
      }
      // The file name and base MIME type are recorded even when the payload is withheld. For
      // example, text/plain; charset=utf-8 gives text/plain.
      attributes.withFileName(part.getFileName())
          .withMimeType(new ContentType(part.getContentType()).getBaseType());
    } catch (AS2ExtensionException e) {
      // An exception without a disposition cannot be reported in an MDN. The callback handles it,
      // and no result method is called.
      if (e.getDispositionType() == null) {
        callback.notifyException(e);
        return;
      }
      LOGGER.error("AS2 message {} failed: {}", messageId, e.getMessage());
      // Failures that carry a disposition continue to the MDN path with a null payload.
      disposition = e.getDispositionType();
    } catch (Exception e) {
      // Any other failure goes to notifyError with whatever part had been reached, which may be
      // null.
      callback.notifyError(e, part);
      return;
    }
    // The MIC is null when unpacking failed before computing it.
    mdnBuilder.withDispositionType(disposition).withMic(signedAttributes.getMic());
    // With no Disposition-Notification-To, no MDN was requested. A Receipt-Delivery-Option asks
    // for an async MDN at that address. Otherwise the MDN is answered synchronously.
    if (headers.get("Disposition-Notification-To") == null) {
      callback.notifyNoMDNResult(payload, signedAttributes, part, mdnBuilder);
    } else if (headers.get("Receipt-Delivery-Option") != null) {
      mdnBuilder.withReceiptDeliveryUrl(headers.get("Receipt-Delivery-Option"));
      callback.notifyAsyncMDNResult(payload, signedAttributes, disposition, part, mdnBuilder);
    } else {
      callback.notifySyncMDNResult(payload, signedAttributes, disposition, part, mdnBuilder);
    }
  }

  /**
   * Removes the layers in this order: decrypt, decompress, verify and strip the signature, then
   * decompress again. For a signed message the MIC covers getBytes of the signed content part.
   * Otherwise it covers getBytes of the part when the message was encrypted, and the part's
   * getContent stream when it was not.
   */
  private MimePart unpack(MimePart message, RequestKeyStore keys, SignedMimeMessageAttributes attributes,
                          HashAlgorithm micAlg) throws Exception {
    MimeBodyPart body = message.getBodyPart();
    if (isSmime(body, "enveloped-data")) {
      // Checked before touching the envelope, so a missing key reports decryption-failed rather
      // than a library error.
      if (keys.getSelfPrivateKey() == null) {
        throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_DECRYPTION_FAILED,
                                        "The message is encrypted and no private key is configured", AS2ErrorType.SECURITY);
      }
      try {
        SMIMEEnveloped enveloped = new SMIMEEnveloped(body);
        // When an own certificate is set, the recipient entry matching it is looked up.
        RecipientInformation recipient = keys.getSelfCertificate() == null ? null
            : enveloped.getRecipientInfos().get(new JceKeyTransRecipientId(ValidCertificate.toX509(keys.getSelfCertificate())));
        if (recipient == null) {
          // If no entry matched, or no certificate is set, the first recipient is used. An
          // envelope with no recipients throws here, and the catch turns that into
          // decryption-failed.
          recipient = enveloped.getRecipientInfos().getRecipients().iterator().next();
        }
        body = SMIMEUtil.toMimeBodyPart(recipient.getContent(new JceKeyTransEnvelopedRecipient(keys.getSelfPrivateKey())
            .setProvider("BC")));
      } catch (Exception e) {
        throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_DECRYPTION_FAILED,
                                        "The message could not be decrypted: " + e.getMessage(), AS2ErrorType.SECURITY, e);
      }
      // Reached only after decryption succeeded, because the catch above throws on any failure.
      attributes.setEncrypted(true);
    }
    // Handles compression that sits inside the encryption but outside the signature.
    body = decompress(body);
    if (body.isMimeType("multipart/signed")) {
      if (keys.getPartnerCertificate() == null) {
        throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_AUTHENTICATION_FAILED,
                                        "The message is signed and no partner certificate is configured", AS2ErrorType.SECURITY);
      }
      // Throws AS2ExtensionException with authentication-failed when any signature does not
      // verify, which stops unpacking.
      new SignedMimeMultipartValidator().withPublicKey(keys.getPartnerCertificate().getPublicKey())
          .validate(new MimePart(body));
      // In multipart/signed, part 0 is the signed content and part 1 is the signature.
      body = (MimeBodyPart) ((MimeMultipart) body.getContent()).getBodyPart(0);
      attributes.setSigned(true);
      attributes.setMic(mic(new MimePart(body).getBytes(), micAlg));
    } else {
      MimePart plain = new MimePart(body);
      attributes.setMic(mic(attributes.isEncrypted() ? plain.getBytes() : plain.getContent().readAllBytes(), micAlg));
    }
    // Handles content that was compressed before signing. decompress returns the part unchanged
    // when it is not compressed data.
    return new MimePart(decompress(body));
  }

  /**
   * Returns the part unchanged unless it is compressed S/MIME data. An expansion failure becomes
   * decompression-failed with the MIME parse error type.
   */
  private static MimeBodyPart decompress(MimeBodyPart body) throws Exception {
    if (!isSmime(body, "compressed-data")) {
      return body;
    }
    try {
      return SMIMEUtil.toMimeBodyPart(new SMIMECompressed(body).getContent(new ZlibExpanderProvider()));
    } catch (Exception e) {
      throw new AS2ExtensionException(DispositionType.PROCESSED_ERROR_DECOMPRESSION_FAILED,
                                      "The message could not be decompressed: " + e.getMessage(), AS2ErrorType.MIME_PARSE, e);
    }
  }

  /** An application/pkcs7-mime part of that smime-type (enveloped-data when the type is not given). */
  private static boolean isSmime(MimeBodyPart body, String smimeType) throws Exception {
    // Both the standard content type and the x- prefixed one are accepted.
    if (!body.isMimeType("application/pkcs7-mime") && !body.isMimeType("application/x-pkcs7-mime")) {
      return false;
    }
    String type = new ContentType(body.getContentType()).getParameter("smime-type");
    // For example, a part with no smime-type parameter counts as enveloped-data but not as
    // compressed-data.
    return type == null ? smimeType.equals("enveloped-data") : type.equalsIgnoreCase(smimeType);
  }

  /**
   * Returns the base64 digest, then a comma and a space, then the algorithm name; this is the
   * string later handed to the MDN builder.
   */
  private static String mic(byte[] bytes, HashAlgorithm algorithm) throws Exception {
    return Base64.getEncoder().encodeToString(MessageDigest.getInstance(algorithm.digestName()).digest(bytes)) + ", "
        + algorithm.algorithm();
  }

  /** The first known algorithm of signed-receipt-micalg, SHA-256 when none is asked for. */
  private static HashAlgorithm requestedMicAlgorithm(String options) {
    if (options != null) {
      // The keyword is found case-insensitively, but the '=' after it is searched in the original
      // string. If no '=' follows, indexOf gives -1 and the whole options string is scanned.
      int at = options.toLowerCase().indexOf("signed-receipt-micalg");
      if (at >= 0) {
        // Tokens split on commas and semicolons are tried in order. Tokens that findByAlgorithm
        // does not resolve, and UNSIGNED, are skipped, so the first resolved algorithm wins.
        for (String token : options.substring(options.indexOf('=', at) + 1).split("[,;]")) {
          HashAlgorithm h = HashAlgorithm.findByAlgorithm(token.trim());
          if (h != null && h != HashAlgorithm.UNSIGNED) {
            return h;
          }
        }
      }
    }
    // SHA-256 is the fallback when the options are absent, lack the keyword, or name no usable
    // algorithm.
    return HashAlgorithm.SHA256;
  }

  private static String unquote(String name) {
    // The length check above 1 leaves a lone quote character as it is.
    return name != null && name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")
        ? name.substring(1, name.length() - 1) : name;
  }
}
