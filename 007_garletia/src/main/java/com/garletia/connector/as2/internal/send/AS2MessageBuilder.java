/*
 * Assembles an outbound AS2 message from settings collected by the with methods. build wraps the
 * content in a MIME part and then, as configured, compresses, signs and encrypts it in that order.
 * It saves the result as a stream resource and derives the HTTP headers, including any receipt
 * request. The two getters return null until build has run. Library errors are rethrown as
 * AS2ExtensionException with the security error type.
 */
package com.garletia.connector.as2.internal.send;

import com.garletia.connector.as2.internal.crypto.ValidCertificate;
import com.garletia.connector.as2.internal.enums.AS2Compression;
import com.garletia.connector.as2.internal.enums.EncodingType;
import com.garletia.connector.as2.internal.enums.EncryptionAlgorithm;
import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.enums.RequestReceipt;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.mime.builder.AS2MessageIdGeneratorFactory;
import com.garletia.connector.as2.internal.mime.builder.BoundaryIdentifierGeneratorFactory;
import com.garletia.connector.as2.internal.stream.InputStreamResource;

import java.io.InputStream;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import jakarta.activation.DataHandler;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.ZlibCompressor;
import org.bouncycastle.mail.smime.SMIMECompressedGenerator;
import org.bouncycastle.mail.smime.SMIMEEnvelopedGenerator;
import org.bouncycastle.mail.smime.SMIMESignedGenerator;
import org.mule.runtime.api.util.MultiMap;

/**
 * Builds an outbound AS2 message: the content part, then zlib compression, the S/MIME signature and CMS
 * encryption as configured, and the HTTP headers (AS2-From/To, Message-ID, receipt request).
 */
public class AS2MessageBuilder {

  private String mimeType;
  private String fileName;
  private String contentDescription;
  private InputStream content;
  private String sender;
  private String respondToEmail;
  private String receiver;
  /**
   * Also serves as the fallback value of Disposition-Notification-To when no email is set.
   */
  private String receiptDeliveryOption;
  /**
   * Only used to name the MIC algorithm requested for a signed receipt.
   */
  private HashAlgorithm mdnSignatureHashAlgorithm;
  private BoundaryIdentifierGeneratorFactory boundaryIdentifierGeneratorFactory;
  private AS2MessageIdGeneratorFactory as2MessageIdGeneratorFactory;
  private AS2Compression compression;
  private EncodingType contentTransferEncoding;
  private RequestReceipt receiptRequired;
  private HashAlgorithm signatureHashAlgorithm;
  private PrivateKey privateKey;
  private Certificate selfCertificate;
  private EncryptionAlgorithm encryptionAlgorithm;
  private Certificate partnerCertificate;
  private MultiMap<String, String> headers;
  /**
   * Set by build; holds the final entity body.
   */
  private InputStreamResource finalisedAs2Message;

  public AS2MessageBuilder withMimeType(String mimeType) {
    this.mimeType = mimeType;
    return this;
  }

  public AS2MessageBuilder withFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public AS2MessageBuilder withContentDescription(String contentDescription) {
    this.contentDescription = contentDescription;
    return this;
  }

  public AS2MessageBuilder withContent(InputStream content) {
    this.content = content;
    return this;
  }

  public AS2MessageBuilder withSender(String sender) {
    this.sender = sender;
    return this;
  }

  public AS2MessageBuilder withRespondToEmail(String respondToEmail) {
    this.respondToEmail = respondToEmail;
    return this;
  }

  public AS2MessageBuilder withReceiver(String receiver) {
    this.receiver = receiver;
    return this;
  }

  public AS2MessageBuilder withReceiptDeliveryOption(String receiptDeliveryOption) {
    this.receiptDeliveryOption = receiptDeliveryOption;
    return this;
  }

  public AS2MessageBuilder withMdnSignatureHashAlgorithm(HashAlgorithm mdnSignatureHashAlgorithm) {
    this.mdnSignatureHashAlgorithm = mdnSignatureHashAlgorithm;
    return this;
  }

  public AS2MessageBuilder withBoundaryIdentifierGeneratorFactory(BoundaryIdentifierGeneratorFactory factory) {
    this.boundaryIdentifierGeneratorFactory = factory;
    return this;
  }

  public AS2MessageBuilder withAS2MessageIdGeneratorFactory(AS2MessageIdGeneratorFactory factory) {
    this.as2MessageIdGeneratorFactory = factory;
    return this;
  }

  public AS2MessageBuilder withCompression(AS2Compression compression) {
    this.compression = compression;
    return this;
  }

  public AS2MessageBuilder withContentTransferEncoding(EncodingType contentTransferEncoding) {
    this.contentTransferEncoding = contentTransferEncoding;
    return this;
  }

  public AS2MessageBuilder withReceiptRequired(RequestReceipt receiptRequired) {
    this.receiptRequired = receiptRequired;
    return this;
  }

  public AS2MessageBuilder withSignatureHashAlgorithm(HashAlgorithm signatureHashAlgorithm) {
    this.signatureHashAlgorithm = signatureHashAlgorithm;
    return this;
  }

  public AS2MessageBuilder withPrivateKey(PrivateKey privateKey) {
    this.privateKey = privateKey;
    return this;
  }

  public AS2MessageBuilder withSelfCertificate(Certificate selfCertificate) {
    this.selfCertificate = selfCertificate;
    return this;
  }

  public AS2MessageBuilder withEncryptionAlgorithm(EncryptionAlgorithm encryptionAlgorithm) {
    this.encryptionAlgorithm = encryptionAlgorithm;
    return this;
  }

  public AS2MessageBuilder withPartnerCertificate(Certificate partnerCertificate) {
    this.partnerCertificate = partnerCertificate;
    return this;
  }

  public AS2MessageBuilder build() {
    MimePart.init();
    MimeBodyPart part;
    try {
      String type = mimeType == null ? "application/octet-stream" : mimeType;
      part = new MimeBodyPart();
      // The content stream is read fully into memory, so it must be set before build and is
      // consumed by the call.
      part.setDataHandler(new DataHandler(new ByteArrayDataSource(content.readAllBytes(), type)));
      part.setHeader("Content-Type", type);
      // Binary is used when no transfer encoding is configured.
      part.setHeader("Content-Transfer-Encoding",
                     contentTransferEncoding == null ? "binary" : contentTransferEncoding.getCanonicalName());
      if (fileName != null) {
        part.setFileName(fileName);
      }
      if (contentDescription != null) {
        part.setDescription(contentDescription);
      }
      // Compression comes first, so the signature covers the compressed data.
      if (compression == AS2Compression.ZLIB) {
        SMIMECompressedGenerator generator = new SMIMECompressedGenerator();
        generator.setContentTransferEncoding("binary");
        part = generator.generate(part, new ZlibCompressor());
      }
      // Signing uses both privateKey and selfCertificate. A null algorithm or UNSIGNED skips this
      // step.
      if (signatureHashAlgorithm != null && signatureHashAlgorithm != HashAlgorithm.UNSIGNED) {
        part = sign(part, signatureHashAlgorithm, privateKey, selfCertificate);
      }
      // An algorithm without an OID means no encryption. Otherwise the partner certificate becomes
      // the only recipient.
      if (encryptionAlgorithm != null && encryptionAlgorithm.getOid() != null) {
        SMIMEEnvelopedGenerator generator = new SMIMEEnvelopedGenerator();
        generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(ValidCertificate.toX509(partnerCertificate))
            .setProvider("BC"));
        generator.setContentTransferEncoding("binary");
        part = generator.generate(part, new JceCMSContentEncryptorBuilder(encryptionAlgorithm.getOid()).setProvider("BC").build());
      }
    } catch (AS2ExtensionException e) {
      // AS2ExtensionException passes through without being wrapped a second time.
      throw e;
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not build the AS2 message: " + e.getMessage(), AS2ErrorType.SECURITY, e);
    }
    MimePart message = new MimePart(part);
    // Stores the content of the outermost part as the resource returned by getFinalisedAs2Message.
    finalisedAs2Message = InputStreamResource.saveToResource(message.getContent());
    headers = new MultiMap<>();
    headers.put("AS2-Version", "1.2");
    headers.put("AS2-From", quote(sender));
    headers.put("AS2-To", quote(receiver));
    // Passing true makes the ID include the cleaned party names.
    headers.put("Message-ID", as2MessageIdGeneratorFactory.generate(sender, receiver, true));
    headers.put("Subject", "AS2 Message");
    headers.put("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()));
    headers.put("Mime-Version", "1.0");
    if (respondToEmail != null) {
      headers.put("From", respondToEmail);
    }
    // The final part's own headers, such as Content-Type, become HTTP headers. The one exception
    // is a Content-Transfer-Encoding of binary, which is dropped.
    message.getHeaders().forEach((name, value) -> {
      if (!name.equalsIgnoreCase("Content-Transfer-Encoding") || !value.equalsIgnoreCase("binary")) {
        headers.put(name, value);
      }
    });
    if (receiptRequired != null && receiptRequired != RequestReceipt.NONE) {
      // The value prefers the email, then the delivery option, then the fixed fallback.
      headers.put("Disposition-Notification-To",
                  respondToEmail != null ? respondToEmail : receiptDeliveryOption != null ? receiptDeliveryOption : "as2");
      if (receiptRequired != RequestReceipt.UNSIGNED) {
        // SIGNED_REQUIRED gives required; any other signed choice gives optional.
        String importance = receiptRequired == RequestReceipt.SIGNED_REQUIRED ? "required" : "optional";
        // If no MDN hash is set, or it is UNSIGNED, the request names SHA-256.
        HashAlgorithm micAlg = mdnSignatureHashAlgorithm == null || mdnSignatureHashAlgorithm == HashAlgorithm.UNSIGNED
            ? HashAlgorithm.SHA256 : mdnSignatureHashAlgorithm;
        // With SIGNED_REQUIRED this reads signed-receipt-protocol=required, pkcs7-signature;
        // signed-receipt-micalg=required, followed by a comma and the algorithm name.
        headers.put("Disposition-Notification-Options", "signed-receipt-protocol=" + importance
            + ", pkcs7-signature; signed-receipt-micalg=" + importance + ", " + micAlg.algorithm());
      }
      if (receiptDeliveryOption != null) {
        // ReceiveHandler treats this header as a request for an asynchronous MDN.
        headers.put("Receipt-Delivery-Option", receiptDeliveryOption);
      }
    }
    return this;
  }

  /** AS2 names with spaces travel quoted. */
  private static String quote(String name) {
    // For example, My Co becomes a quoted string, while MyCo and null pass through unchanged.
    return name != null && name.contains(" ") ? "\"" + name + "\"" : name;
  }

  /** Signs a part as multipart/signed with the private key, carrying the certificate. */
  public static MimeBodyPart sign(MimeBodyPart part, HashAlgorithm algorithm, PrivateKey key, Certificate certificate)
      throws Exception {
    X509Certificate x509 = ValidCertificate.toX509(certificate);
    SMIMESignedGenerator generator = new SMIMESignedGenerator();
    // The signer is built from the algorithm's signature name, the key and the certificate
    // converted to X.509.
    generator.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder().setProvider("BC")
        .build(algorithm.signatureName(), key, x509));
    // The signer's certificate is embedded alongside the signature.
    generator.addCertificates(new JcaCertStore(Collections.singletonList(x509)));
    MimeMultipart signed = generator.generate(part);
    MimeBodyPart signedPart = new MimeBodyPart();
    signedPart.setContent(signed);
    // The wrapper takes the multipart's own Content-Type, which carries its boundary.
    signedPart.setHeader("Content-Type", signed.getContentType());
    return signedPart;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  public InputStreamResource getFinalisedAs2Message() {
    return finalisedAs2Message;
  }
}
