package com.garletia.connectors.rosettanet.internal.crypto.signature;

import com.garletia.connectors.rosettanet.internal.rnif.ClassLoaderRunner;

import jakarta.mail.BodyPart;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMultipart;

import org.bouncycastle.mail.smime.SMIMESigned;

/**
 * MIME Signed encoded object utility methods.
 */
public class MimeSignedUtilsNonFips {

    /**
     * Gets the signed MIME message of the input multipart content. If the content type is not
     * multipart/signed, null is returned.
     *
     * @param msg     the parent MIME message
     * @return  the decoded SMIME signed message
     */
    public static SMIMESigned getSigned(MimeMultipart msg) {
        // The match is a substring test, so parameters such as protocol or boundary after the type
        // do not prevent it.
        if (msg.getContentType().contains("multipart/signed")) {
            // Parsing runs through ClassLoaderRunner.runJavaMail, and checked parsing errors are
            // rethrown unchecked.
            return ClassLoaderRunner.runJavaMail(() -> {
                try {
                    // The signed structure is taken from the first body part's content; any other
                    // content type fails the cast and surfaces as the exception below.
                    BodyPart body = msg.getBodyPart(0);
                    return new SMIMESigned((MimeMultipart) body.getContent());
                } catch (Exception e) {
                    throw new RuntimeException("Error converting to MIME message", e);
                }
            });
        } else {
            return null;
        }
    }

    /**
     * Extracts the signed content as a MimeMultipart object. It is expected that the input message
     * was already checked for signed content using the <code>isSigned</code> method.
     *
     * @param mimemp	the MIME message to process
     * @return the unsigned MIME message
     */
    public static MimeMultipart getSignedContent(MimeMultipart mimemp) {
        SMIMESigned signed = getSigned(mimemp);

        if (signed == null) {
            throw new RuntimeException("Message content is not a signed message");
        }

        MimeBodyPart body = signed.getContent();

        try {
            // Only multipart/related content is returned; every other type ends in the exception
            // at the end.
            if (body.isMimeType("multipart/related")){
                    return (MimeMultipart) body.getContent();
            }
        } catch (Exception e) {
            throw new RuntimeException("Error extracting signed MIME content", e);
        }

        throw new RuntimeException("Signed message content is not in multipart form");
    }
}
