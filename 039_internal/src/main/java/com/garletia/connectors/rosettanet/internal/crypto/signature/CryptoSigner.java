package com.garletia.connectors.rosettanet.internal.crypto.signature;

import java.util.List;

/**
 * Implement CMS/Cryptographic Message Syntax (formerly called PKCS #7).
 *
 * @param <A> mime data object, like MimeMultipart or MimeBodyPart
 */
public interface CryptoSigner<A>
{
    /***
     * Sign an object with the configured certificate
     *
     * @param contentToSign mime part to sign
     * @return signed object
     */
    A sign(A contentToSign);

    /**
     * Checks if the content is signed
     *
     * @param multipartToSign mime part to check
     * @return true if it is signed and false otherwise
     */
    boolean isSigned(A multipartToSign);

    /**
     * Returns the plain signed content
     *
     * @param signedMultipart mime part to get content
     * @return mime part decoded with the content
     */
    A getSignedContent(A signedMultipart);

    /**
     * Obtains digest and certificate data from signature
     *
     * @param mimeContentReceived mime part to validate
     * @return validation information such as digest and certificate used to sign
     */
    List<ValidationInformation> validateSignature(A mimeContentReceived);
}
