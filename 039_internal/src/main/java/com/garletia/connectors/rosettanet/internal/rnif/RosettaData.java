package com.garletia.connectors.rosettanet.internal.rnif;

import com.garletia.connectors.rosettanet.internal.MimeData;
import com.garletia.connectors.rosettanet.internal.crypto.signature.CryptoSigner;
import com.garletia.connectors.rosettanet.internal.crypto.signature.SigningAlgorithm;
import com.garletia.connectors.rosettanet.internal.crypto.signature.ValidationInformation;
import com.garletia.connectors.rosettanet.internal.service.CryptoSignerBuilder;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * A facade class that assembles, encodes and decodes RosettaNet messages and
 * optionally handles signatures through a {@link CryptoSigner}.
 * </p>
 */
public class RosettaData<A> {

    // ---------------- Attributes -------------------
    private static final Logger logger = LoggerFactory.getLogger(RosettaData.class);
    // Mime container
    private final A multipart;
    /**
     * Every call on the container is delegated here; this class holds no mime logic itself.
     */
    private final MimeUtils<A> mimeUtils;
    private final String messageId;
    private final CryptoSignerBuilder<A> cryptoSignerBuilder;
    private final MimeTransferEncoding encoding;
    private final CompressionAlgorithm compression;

    // --------------------- Methods -----------------
    public RosettaData(String id, A multipart, MimeUtils<A> mimeUtils, CryptoSignerBuilder<A> cryptoSignerBuilder) {
        this(id, multipart, mimeUtils, cryptoSignerBuilder, MimeTransferEncoding.QUOTED_PRINTABLE, CompressionAlgorithm.NONE);
    }

    /**
     * Null encoding and compression fall back to quoted-printable and no compression.
     */
    public RosettaData(String id, A multipart, MimeUtils<A> mimeUtils, CryptoSignerBuilder<A> cryptoSignerBuilder,
                       MimeTransferEncoding encoding, CompressionAlgorithm compression) {
        this.messageId = id;
        this.multipart = multipart;
        this.mimeUtils = mimeUtils;
        this.cryptoSignerBuilder = cryptoSignerBuilder;
        // Defaults are applied here so encoding and compression are never null for later calls.
        this.encoding = encoding != null ? encoding : MimeTransferEncoding.QUOTED_PRINTABLE;
        this.compression = compression != null ? compression : CompressionAlgorithm.NONE;
    }

    public String getMessageId() {
        return messageId;
    }

    public MimeTransferEncoding getEncoding() {
        return encoding;
    }

    public CompressionAlgorithm getCompression() {
        return compression;
    }

    /**
     * Assemble a mime document from the attached parts. This message should contain a preamble part, a delivery header
     * part and a service header part, in that order, followed by content data parts.
     *
     * @param signed whether the mime content is signed
     * @return the mime data of the assembled document
     */
    public MimeData buildMimeData(boolean signed) {
        return this.mimeUtils.buildMimeData(signed, this.multipart);
    }

    /**
     * @param content       content to be added to multipart
     * @param contentId     content id value
     * @param rnType        location value
     */
    public void addPart(byte[] content, final String contentId, String rnType) {

        // Each added part takes this message's encoding and compression, not its own.
        this.mimeUtils.addPart(this.multipart, content, contentId, rnType, encoding, compression);
    }

    /**
     * Get the content for the preamble part
     *
     * @return the content for the preamble part as a stream
     */
    public InputStream getPreambleHeader() {
        return this.mimeUtils.getPreambleHeader(this.multipart);
    }

    /**
     * Get the content for the delivery header part
     *
     * @return the content for the delivery header part as a stream
     */
    public InputStream getDeliveryHeader() {
        return this.mimeUtils.getDeliveryHeader(this.multipart);
    }

    /**
     * Get the content for the service header part
     *
     * @return the content for the service header part as a stream
     */
    public InputStream getServiceHeader() {
        return this.mimeUtils.getServiceHeader(this.multipart);
    }

    /**
     * Get the content for the service content part
     *
     * @return the content for the service content part as a stream
     */
    public InputStream getServiceContent() {
        return this.mimeUtils.getServiceContent(this.multipart);
    }

    public boolean isSigned(KeyStore certificateStore) {
        // A new signer is built on every call; none is cached between calls.
        final CryptoSigner<A> crypto = cryptoSignerBuilder.createCryptoSigner(certificateStore);
        return crypto.isSigned(this.multipart);
    }

    public RosettaData<A> sign(KeyStore keyStore, String signAlias, char[] keyPass, SigningAlgorithm signingAlgorithm) {
        final CryptoSigner<A> crypto = cryptoSignerBuilder.createCryptoSigner(keyStore, signAlias, keyPass, signingAlgorithm);
        // Signing returns a new instance around the signed container; this one keeps the unsigned
        // container.
        return new RosettaData<>(this.getMessageId(), crypto.sign(this.multipart), mimeUtils, cryptoSignerBuilder, encoding, compression);
    }

    public List<ValidationInformation> validateSignature(KeyStore certificateStore) {
        final CryptoSigner<A> crypto = cryptoSignerBuilder.createCryptoSigner(certificateStore);
        return crypto.validateSignature(this.multipart);
    }

    public RosettaData<A> getSignedContent(KeyStore certificateStore) {
        final CryptoSigner<A> crypto = cryptoSignerBuilder.createCryptoSigner(certificateStore);
        // The message id, encoding and compression carry over to the extracted content.
        return new RosettaData<>(this.getMessageId(), crypto.getSignedContent(this.multipart), mimeUtils, cryptoSignerBuilder, encoding, compression);
    }

    public RosettaData<A> getUnsigned() throws Exception {
        A unsigned = this.mimeUtils.getUnsigned(this.multipart);
        // When no clear part is found, the message itself is used, so this never wraps a null
        // container.
        if (unsigned == null) {
            unsigned = this.multipart;
        }

        return new RosettaData<>(this.getMessageId(), unsigned, mimeUtils, cryptoSignerBuilder, encoding, compression);
    }

}
