package com.garletia.connectors.rosettanet.internal.rnif;

import com.garletia.connectors.rosettanet.internal.MimeData;

import java.io.InputStream;

/**
 *
 * This interface will define all the behavior needed to deal with MIME math used to operate with RN messages.
 *
 * Mime math will include operations like create a MimePart, add new body to it, change headers, read fields etc.
 *
 * @param <A> the MimePart
 */
public interface MimeUtils<A> {

    /**
     * Get the mime part from a byte array content
     *
     * @param contentToParse a byte array with mime data in it
     * @return a full multipart containing the data
     */
    A getMimeContent(byte[] contentToParse);

    /**
     * Get a part in clear from a multipart
     *
     * @param multiPartContainingClear multipart to get the clear part from
     * @return a body part with the message in clear
     */
    A getUnsigned(A multiPartContainingClear) throws Exception;

    /**
     * Accesses to the content part for the preamble header file
     *
     * @param multipartRosettaMessage mime part content
     * @return an {@link InputStream} to preamble file
     */
    InputStream getPreambleHeader(A multipartRosettaMessage);

    /**
     * Accesses to the content part for the delivery header file
     *
     * @param multipartRosettaMessage mime part content
     * @return an {@link InputStream} to delivery file
     */
    InputStream getDeliveryHeader(A multipartRosettaMessage);

    /**
     * Accesses to the content part for the service header file
     *
     * @param multipartRosettaMessage mime part content
     * @return an {@link InputStream} to service file
     */
    InputStream getServiceHeader(A multipartRosettaMessage);

    /**
     * Accesses to the content part for the service content file
     *
     * @param multipartRosettaMessage mime part content
     * @return an {@link InputStream} to content file
     */
    InputStream getServiceContent(A multipartRosettaMessage);

    /**
     * Accesses all the mime part content as bytes, signed or not
     *
     * @param isSignedMessage boolean indicating if the content mime part is signed or not.
     * @param multipartRosettaMessage mime part content
     * @return a {@link MimeData} with the data from the mime part
     */
    MimeData buildMimeData(boolean isSignedMessage, A multipartRosettaMessage);

    /**
     * Adds new part data with headers and encoding configured
     *
     * @param multipart mime part the new part will be added to
     * @param data bytes for the part
     * @param contentID a content-id header
     * @param location a location header
     * @param encoding encoding for the new part
     * @param compression compression for the new part
     */
    void addPart(A multipart, byte[] data, String contentID, String location,
            MimeTransferEncoding encoding, CompressionAlgorithm compression);
}
