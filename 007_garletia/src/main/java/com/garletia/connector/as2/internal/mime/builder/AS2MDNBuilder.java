/*
 * Builds the receipt for a received AS2 message. Callers set the original message's id, sender and
 * receiver, the disposition, the MIC and optional signing material, then call build. build
 * assembles the report entity and signs it through AS2MessageBuilder.sign when both an algorithm
 * and a key are set. It then pairs the entity with AS2 HTTP headers in an MDN. buildEmpty gives
 * the outcome alone. Any failure while assembling the entity becomes an UNEXPECTED error.
 */
package com.garletia.connector.as2.internal.mime.builder;

import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.receive.MDN;
import com.garletia.connector.as2.internal.send.AS2MessageBuilder;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import jakarta.activation.DataHandler;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import org.mule.runtime.api.util.MultiMap;

/**
 * Builds the MDN answering a received message: multipart/report with a text part and the
 * message/disposition-notification part (original message id, MIC, disposition), signed when asked.
 */
public class AS2MDNBuilder {

  private String originalMessageId;
  private String originalSender;
  private String originalReceiver;
  /**
   * Starts as PROCESSED, so a builder that is given no disposition reports success.
   */
  private DispositionType dispositionType = DispositionType.PROCESSED;
  private String mic;
  private HashAlgorithm signatureAlgorithm;
  private PrivateKey privateKey;
  private Certificate certificate;
  private String receiptDeliveryUrl;
  private boolean includeAS2ServerNames;
  private boolean includeOriginalMessageId;
  /**
   * Default generators; withGenerators replaces both of them together.
   */
  private BoundaryIdentifierGeneratorFactory boundaryIdentifierGeneratorFactory = new BoundaryIdentifierGeneratorFactory();
  private AS2MessageIdGeneratorFactory as2MessageIdGeneratorFactory = new AS2MessageIdGeneratorFactory();

  public AS2MDNBuilder withOriginalMessage(String messageId, String sender, String receiver) {
    this.originalMessageId = messageId;
    this.originalSender = sender;
    this.originalReceiver = receiver;
    return this;
  }

  public AS2MDNBuilder withDispositionType(DispositionType dispositionType) {
    this.dispositionType = dispositionType;
    return this;
  }

  public AS2MDNBuilder withMic(String mic) {
    this.mic = mic;
    return this;
  }

  public AS2MDNBuilder withSignature(HashAlgorithm algorithm, PrivateKey privateKey, Certificate certificate) {
    this.signatureAlgorithm = algorithm;
    this.privateKey = privateKey;
    this.certificate = certificate;
    return this;
  }

  public AS2MDNBuilder withReceiptDeliveryUrl(String receiptDeliveryUrl) {
    this.receiptDeliveryUrl = receiptDeliveryUrl;
    return this;
  }

  public AS2MDNBuilder withNames(boolean includeAS2ServerNames, boolean includeOriginalMessageId) {
    this.includeAS2ServerNames = includeAS2ServerNames;
    this.includeOriginalMessageId = includeOriginalMessageId;
    return this;
  }

  public AS2MDNBuilder withGenerators(BoundaryIdentifierGeneratorFactory boundaries, AS2MessageIdGeneratorFactory ids) {
    this.boundaryIdentifierGeneratorFactory = boundaries;
    this.as2MessageIdGeneratorFactory = ids;
    return this;
  }

  public MDN build() {
    // Forces MimePart's class loading so the Bouncy Castle provider is registered before any
    // signing.
    MimePart.init();
    MimeBodyPart top;
    try {
      MimeBodyPart text = new MimeBodyPart();
      text.setText("The AS2 message " + originalMessageId + " sent to " + originalReceiver + " was received. Status: "
          + dispositionType.toDisposition() + "\r\n", "us-ascii");
      text.setHeader("Content-Type", "text/plain; charset=us-ascii");
      text.setHeader("Content-Transfer-Encoding", "7bit");
      // Both recipient fields use the original receiver, which is the party sending this receipt.
      StringBuilder fields = new StringBuilder()
          .append("Reporting-UA: Garletia AS2 Module\r\n")
          .append("Original-Recipient: rfc822; ").append(originalReceiver).append("\r\n")
          .append("Final-Recipient: rfc822; ").append(originalReceiver).append("\r\n")
          .append("Original-Message-ID: ").append(originalMessageId).append("\r\n");
      // Received-Content-MIC is omitted when no MIC was given, and the Disposition field always
      // ends the block.
      if (mic != null) {
        fields.append("Received-Content-MIC: ").append(mic).append("\r\n");
      }
      fields.append("Disposition: ").append(dispositionType.toDisposition()).append("\r\n");
      MimeBodyPart notification = new MimeBodyPart();
      notification.setDataHandler(new DataHandler(new ByteArrayDataSource(fields.toString().getBytes(StandardCharsets.US_ASCII),
                                                                          "message/disposition-notification")));
      notification.setHeader("Content-Type", "message/disposition-notification");
      notification.setHeader("Content-Transfer-Encoding", "7bit");
      String type = "multipart/report; report-type=disposition-notification; boundary=\""
          + boundaryIdentifierGeneratorFactory.generate() + "\"";
      // The anonymous subclass sets the protected contentType field directly. This way the
      // multipart carries the report type and the generated boundary rather than the default
      // multipart/mixed type with its own boundary.
      MimeMultipart report = new MimeMultipart() {

        {
          contentType = type;
        }
      };
      report.addBodyPart(text);
      report.addBodyPart(notification);
      top = new MimeBodyPart();
      top.setContent(report);
      top.setHeader("Content-Type", type);
      // Signing needs both an algorithm and a key; if either is missing, the unsigned report is
      // sent. The certificate is passed on as given.
      if (signatureAlgorithm != null && privateKey != null) {
        top = AS2MessageBuilder.sign(top, signatureAlgorithm, privateKey, certificate);
      }
    } catch (Exception e) {
      throw new AS2ExtensionException("Could not build the MDN: " + e.getMessage(), AS2ErrorType.UNEXPECTED, e);
    }
    MimePart part = new MimePart(top);
    MultiMap<String, String> headers = new MultiMap<>();
    headers.put("AS2-Version", "1.2");
    // From and To are swapped relative to the original message, because the receipt travels back
    // from that message's receiver to its sender.
    headers.put("AS2-From", originalReceiver);
    headers.put("AS2-To", originalSender);
    // Uses the same swapped pair and hands the includeAS2ServerNames flag on to the id factory.
    headers.put("Message-ID", as2MessageIdGeneratorFactory.generate(originalReceiver, originalSender, includeAS2ServerNames));
    // For example, with includeOriginalMessageId true and the id <a@b>, the subject is "Your
    // Requested MDN Response re: <a@b>".
    headers.put("Subject", "Your Requested MDN Response" + (includeOriginalMessageId ? " re: " + originalMessageId : ""));
    headers.put("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now()));
    headers.put("Mime-Version", "1.0");
    // Copied from the entity as built. After signing, it is therefore the multipart/signed type
    // and boundary, not the report's.
    headers.put("Content-Type", part.getHeaders().get("Content-Type"));
    if (receiptDeliveryUrl != null) {
      headers.put("Recipient-Address", receiptDeliveryUrl);
    }
    // The success flag is true only for plain PROCESSED, so PROCESSED_WARNING_DUPLICATE_DOCUMENT
    // also counts as unsuccessful.
    return new MDN(dispositionType == DispositionType.PROCESSED, part, headers);
  }

  /** No MDN was asked for: only the outcome. */
  public MDN buildEmpty() {
    // Carries no entity and no headers, only the result of the same success test.
    return new MDN(dispositionType == DispositionType.PROCESSED, null, null);
  }
}
