/*
 * Builds an outgoing AS2 message from the operation's parameters and returns its body, along with
 * the generated HTTP headers, as the result. Each public API enum is converted to its internal
 * counterpart by name lookup before it reaches AS2MessageBuilder. Compression, transfer encoding,
 * receipt request, signing and encryption are applied only when their attributes are present.
 * Signing needs the sender's own PEM and encryption needs the partner's PEM, and both fail with a
 * SECURITY error when that PEM is missing. The message id placed in the attributes is read back
 * from the built headers.
 */
package com.garletia.connectors.as2.internal.operation;

import static com.garletia.connectors.as2.internal.send.AS2MessageBuilder.getMessageIdHeader;
import static org.mule.runtime.extension.api.annotation.param.MediaType.ANY;

import com.garletia.connectors.as2.api.AS2SendAttributes;
import com.garletia.connectors.as2.api.PrepareSendAttributes;
import com.garletia.connectors.as2.internal.crypto.AS2PEMParser;
import com.garletia.connectors.as2.internal.enums.AS2Compression;
import com.garletia.connectors.as2.internal.enums.EncodingType;
import com.garletia.connectors.as2.internal.enums.EncryptionAlgorithm;
import com.garletia.connectors.as2.internal.enums.HashAlgorithm;
import com.garletia.connectors.as2.internal.enums.RequestReceipt;
import com.garletia.connectors.as2.internal.error.AS2ErrorType;
import com.garletia.connectors.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connectors.as2.internal.error.provider.AS2ErrorTypeProvider;
import com.garletia.connectors.as2.internal.mime.builder.AS2MessageIdGeneratorFactory;
import com.garletia.connectors.as2.internal.mime.builder.BoundaryIdentifierGeneratorFactory;
import com.garletia.connectors.as2.internal.param.PrepareSendParameters;
import com.garletia.connectors.as2.internal.send.AS2MessageBuilder;

import java.io.InputStream;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class AS2PrepareSendOperation {
    /**
     * Both factories are created once per operation instance, and that same instance's factories
     * are handed to every message it builds.
     */
    BoundaryIdentifierGeneratorFactory boundaryIdentifierGeneratorFactory = new BoundaryIdentifierGeneratorFactory();
    AS2MessageIdGeneratorFactory as2MessageIdGeneratorFactory = new AS2MessageIdGeneratorFactory();

    @Throws(AS2ErrorTypeProvider.class)
    @MediaType(value = ANY, strict = false)
    public Result<InputStream, AS2SendAttributes> prepareSend(
            @ParameterGroup(name = "Prepare Send Parameters") PrepareSendParameters prepareSendParameters) {
        PrepareSendAttributes attributes = prepareSendParameters.getAttributes();
        // Content, names and the receipt delivery URL are copied unchanged, while the receipt
        // signature hash is converted from the public enum through its algorithm name.
        AS2MessageBuilder as2MessageBuilder = new AS2MessageBuilder()
                .withMimeType(prepareSendParameters.getAs2MimeType())
                .withFileName(prepareSendParameters.getFileName())
                .withContentDescription(prepareSendParameters.getContentDescription())
                .withContent(prepareSendParameters.getContent())
                .withSender(attributes.getFromName())
                .withRespondToEmail(attributes.getRespondToEmailAddress())
                .withReceiver(attributes.getToName())
                .withReceiptDeliveryOption(attributes.getReceiptDeliveryUrl())
                .withMdnSignatureHashAlgorithm(HashAlgorithm
                                                       .findByAlgorithm(attributes.getMdnMicAlg().algorithm()))
                .withBoundaryIdentifierGeneratorFactory(boundaryIdentifierGeneratorFactory)
                .withAS2MessageIdGeneratorFactory(as2MessageIdGeneratorFactory);
        // Each optional setting is converted by canonical name, or by name for the receipt option,
        // and when the attribute is null the matching with-method is not called at all.
        if (attributes.getAs2Compression() != null) {
            as2MessageBuilder.withCompression(
                    AS2Compression.findByCanonicalName(attributes.getAs2Compression().getCanonicalName()));
        }
        if (attributes.getTransferEncoding() != null) {
            as2MessageBuilder
                    .withContentTransferEncoding(
                            EncodingType.findByCanonicalName(attributes.getTransferEncoding().getCanonicalName()));
        }
        if (attributes.getRequestReceipt() != null) {
            as2MessageBuilder.withReceiptRequired(RequestReceipt.findReceiptRequired(attributes.getRequestReceipt().name()));
        }
        // Signing applies only when micAlg is set and is not UNSIGNED. The private key and
        // certificate both come from the sender's own PEM, opened with the configured password.
        if (attributes.getMicAlg() != null &&
                attributes.getMicAlg() != com.garletia.connectors.as2.api.HashAlgorithm.UNSIGNED) {
            if (attributes.getSelfPemContent() == null) {
                throw new AS2ExtensionException("Signed messages must be configured with a KeyStore", AS2ErrorType.SECURITY);
            }
            AS2PEMParser selfPemParser =
                    new AS2PEMParser().withPemContent(attributes.getSelfPemContent())
                            .withPassword(attributes.getPrivateKeyPassword())
                            .build();
            as2MessageBuilder
                    .withSignatureHashAlgorithm(HashAlgorithm.findByAlgorithm(attributes.getMicAlg().algorithm()))
                    .withPrivateKey(selfPemParser.getPrivateKey())
                    .withSelfCertificate(selfPemParser.getCertificate());
        }
        // Any non-null encryption algorithm turns on encryption. Enum valueOf needs the public
        // constant names to match the internal ones, or it throws IllegalArgumentException.
        if (attributes.getEncryptionAlgorithm() != null) {
            if (attributes.getPartnerPemContent() == null) {
                throw new AS2ExtensionException("Encrypted messages must be configured with a TrustStore", AS2ErrorType.SECURITY);
            }
            AS2PEMParser partnerPemParser = new AS2PEMParser().withPemContent(attributes.getPartnerPemContent()).build();
            as2MessageBuilder.withEncryptionAlgorithm(EncryptionAlgorithm.valueOf(attributes.getEncryptionAlgorithm().name()))
                    .withPartnerCertificate(partnerPemParser.getCertificate());
        }
        // The headers and body are read from the builder only after build() has run.
        as2MessageBuilder.build();
        MultiMap<String, String> httpHeaders = as2MessageBuilder.getHeaders();
        AS2SendAttributes sendAttributes = new AS2SendAttributes();
        sendAttributes.setHeaders(httpHeaders);
        // Reading the id from the generated headers, under the builder's own header name, keeps
        // the attribute equal to the id that is sent.
        String messageId = httpHeaders.get(getMessageIdHeader());
        sendAttributes.setAs2MessageId(messageId);
        sendAttributes.setFromName(attributes.getFromName());
        sendAttributes.setToName(attributes.getToName());
        return Result.<InputStream, AS2SendAttributes>builder()
                .output(as2MessageBuilder.getBody())
                .attributes(sendAttributes).build();
    }
}
