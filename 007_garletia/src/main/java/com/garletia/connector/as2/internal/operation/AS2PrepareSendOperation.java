/*
 * Builds an outbound AS2 message from a content stream and the prepare-send parameters, and
 * returns the finished message as a stream together with send attributes. The single operation
 * copies the parameters into an AS2MessageBuilder. It adds compression, transfer encoding, receipt
 * request, signing and encryption only when the matching attribute is set, loading keys and
 * certificates from PEM content through AS2PEMParser. After build(), the builder's HTTP headers
 * feed SendAttributesBuilder, and the Message-ID header is reused as the AS2 message id.
 */
package com.garletia.connector.as2.internal.operation;

import static org.mule.runtime.extension.api.annotation.param.MediaType.ANY;

import com.garletia.connector.as2.api.AS2SendAttributes;
import com.garletia.connector.as2.api.PrepareSendAttributes;
import com.garletia.connector.as2.internal.crypto.AS2PEMParser;
import com.garletia.connector.as2.internal.enums.AS2Compression;
import com.garletia.connector.as2.internal.enums.EncodingType;
import com.garletia.connector.as2.internal.enums.EncryptionAlgorithm;
import com.garletia.connector.as2.internal.enums.HashAlgorithm;
import com.garletia.connector.as2.internal.enums.RequestReceipt;
import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.error.provider.PrepareSendErrorTypeProvider;
import com.garletia.connector.as2.internal.mime.builder.AS2MessageIdGeneratorFactory;
import com.garletia.connector.as2.internal.mime.builder.BoundaryIdentifierGeneratorFactory;
import com.garletia.connector.as2.internal.model.builder.SendAttributesBuilder;
import com.garletia.connector.as2.internal.param.PrepareSendParameters;
import com.garletia.connector.as2.internal.send.AS2MessageBuilder;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents an extension operation.
 */
public class AS2PrepareSendOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(AS2PrepareSendOperation.class);

  /**
   * Both generator factories are created once per operation instance and handed to each new
   * builder, so all prepareSend calls on the same instance share them.
   */
  BoundaryIdentifierGeneratorFactory boundaryIdentifierGeneratorFactory = new BoundaryIdentifierGeneratorFactory();
  AS2MessageIdGeneratorFactory as2MessageIdGeneratorFactory = new AS2MessageIdGeneratorFactory();

  @Throws(PrepareSendErrorTypeProvider.class)
  @MediaType(value = ANY, strict = false)
  public Result<InputStream, AS2SendAttributes> prepareSend(
                                                            @ParameterGroup(name = "Prepare Send Parameters") PrepareSendParameters prepareSendParameters,
                                                            @Content(
                                                                primary = true) @DisplayName("Content Stream") @Summary("The content to be sent.") InputStream content) {

    // Apart from the MIME type, file name and content description, every setting the operation
    // uses comes from this attributes object.
    PrepareSendAttributes attributes = prepareSendParameters.getAttributes();

    LOGGER.trace("\nAS2 FROM: " + attributes.getFromName() + "\nAS2 TO: " + attributes.getToName() + "\nSignature Alg: "
        + attributes.getMicAlg() + "\nEncryption Alg: "
        + attributes.getEncryptionAlgorithm() + "\nTransfer Encoding: "
        + attributes.getTransferEncoding() + "\nCompression: "
        + attributes.getAs2Compression() + "\nSignature Mdn Alg: " + attributes.getMdnMicAlg());
    LOGGER
        .trace("\nPrepare SEND: Self PEM Content present: " + (attributes.getSelfPemContent() != null));
    LOGGER
        .trace("\nPrepare SEND: Partner PEM Content:\n" + attributes.getPartnerPemContent());
    LOGGER
        .trace("\nPrepare SEND: Validate Certificate expiration: " + attributes.getValidateCertificate());

    // These settings are applied on every call. The MDN MIC algorithm is read without a null
    // check, so it must be set. API enums are converted to internal ones by looking up the
    // algorithm string.
    AS2MessageBuilder as2MessageBuilder =
        new AS2MessageBuilder().withMimeType(prepareSendParameters.getAs2MimeType())
            .withFileName(prepareSendParameters.getFileName())
            .withContentDescription(prepareSendParameters.getContentDescription())
            .withContent(content)
            .withSender(attributes.getFromName())
            .withRespondToEmail(attributes.getRespondToEmailAddress())
            .withReceiver(attributes.getToName())
            .withReceiptDeliveryOption(attributes.getReceiptDeliveryUrl())
            .withMdnSignatureHashAlgorithm(HashAlgorithm.findByAlgorithm(attributes.getMdnMicAlg().algorithm()))
            .withBoundaryIdentifierGeneratorFactory(boundaryIdentifierGeneratorFactory)
            .withAS2MessageIdGeneratorFactory(as2MessageIdGeneratorFactory);

    // Each optional setting is applied only when its attribute is non-null; otherwise the builder
    // keeps whatever default it has. API enums are mapped to the internal enums by canonical name.
    if (attributes.getAs2Compression() != null) {
      as2MessageBuilder
          .withCompression(AS2Compression.findByCanonicalName(attributes.getAs2Compression().getCanonicalName()));
    }

    if (attributes.getTransferEncoding() != null) {
      as2MessageBuilder
          .withContentTransferEncoding(EncodingType.findByCanonicalName(attributes.getTransferEncoding()
              .getCanonicalName()));
    }

    // The receipt option is mapped by the API enum constant's name rather than by a canonical
    // name.
    if (attributes.getRequestReceipt() != null) {
      as2MessageBuilder.withReceiptRequired(RequestReceipt.findReceiptRequired(attributes.getRequestReceipt()
          .name()));
    }

    // Signing is configured only when a MIC algorithm is set and it is not UNSIGNED. In that case
    // self PEM content is required, and a missing one fails with a CONFIGURATION error before any
    // parsing.
    if (attributes.getMicAlg() != null) {
      if (attributes.getMicAlg() != com.garletia.connector.as2.api.HashAlgorithm.UNSIGNED) {
        //if Certificate is null, throw Exception
        if (attributes.getSelfPemContent() == null) {
          throw new AS2ExtensionException("Signed messages must be configured with a KeyStore",
              AS2ErrorType.CONFIGURATION);
        } else {
          // The private key and the self certificate both come from the same self PEM content,
          // which is decrypted with the configured private key password.
          LOGGER.debug("Retrieving key information from Self Pem content.");
          //Get PrivateKey and Certificate from PEM Content
          AS2PEMParser selfPemParser =
              new AS2PEMParser().withPemContent(attributes.getSelfPemContent())
                  .withPassword(attributes.getPrivateKeyPassword())
                  .build();
          //Set these values into builder
          as2MessageBuilder.withSignatureHashAlgorithm(HashAlgorithm.findByAlgorithm(attributes.getMicAlg()
              .algorithm()))
              .withPrivateKey(selfPemParser.getPrivateKey());

          //Set Certificate validating the expiration date or not
          if (attributes.getValidateCertificate()) {
            // With validation enabled, the certificate is obtained through the expiration-checking
            // getter; otherwise it is used as parsed.
            as2MessageBuilder.withSelfCertificate(selfPemParser.getCertificateWithExpirationValidation());
          } else {
            as2MessageBuilder.withSelfCertificate(selfPemParser.getCertificate());
          }
        }
      }
    }

    // Encryption depends only on whether an algorithm is set. The partner PEM must then be
    // present, or a CONFIGURATION error is thrown.
    if (attributes.getEncryptionAlgorithm() != null) {
      if (attributes.getPartnerPemContent() == null) {
        //if Certificate is null, throw Exception
        throw new AS2ExtensionException("Encrypted messages must be configured with a TrustStore",
            AS2ErrorType.CONFIGURATION);
      } else {
        // No password is given for the partner PEM because only its certificate is used. The
        // algorithm is converted with EncryptionAlgorithm.valueOf on the API constant name, so
        // both enums need matching constant names, or valueOf throws IllegalArgumentException.
        LOGGER.debug("Retrieving key information from Partner Pem content.");
        //Get Certificate from PEM_Content
        AS2PEMParser partnerPemParser =
            new AS2PEMParser().withPemContent(attributes.getPartnerPemContent()).build();
        //Set these values into builder

        as2MessageBuilder.withEncryptionAlgorithm(EncryptionAlgorithm.valueOf(attributes.getEncryptionAlgorithm()
            .name()));

        //Set Certificate validating the expiration date or not
        if (attributes.getValidateCertificate()) {
          // The same validateCertificate flag governs both the self and the partner certificate
          // checks.
          as2MessageBuilder.withPartnerCertificate(partnerPemParser.getCertificateWithExpirationValidation());
        } else {
          as2MessageBuilder.withPartnerCertificate(partnerPemParser.getCertificate());
        }
      }
    }

    // The headers and the finalised message are read from the builder only after build() has run.
    as2MessageBuilder.build();
    MultiMap<String, String> httpHeaders = as2MessageBuilder.getHeaders();
    // The Message-ID value from the generated headers becomes the AS2 message id reported to the
    // flow, next to the full header map and the from and to names.
    SendAttributesBuilder sendAttributesBuilder = new SendAttributesBuilder()
        .withHeaders(httpHeaders)
        .withAs2MessageId(httpHeaders.get("Message-ID"))
        .withFromName(attributes.getFromName())
        .withToName(attributes.getToName());

    // The flow receives the finalised AS2 message as an InputStream payload, with the send
    // attributes built above.
    return Result.<InputStream, AS2SendAttributes>builder()
        .output(as2MessageBuilder.getFinalisedAs2Message().asInputStream())
        .attributes(sendAttributesBuilder.build())
        .build();
  }

}
