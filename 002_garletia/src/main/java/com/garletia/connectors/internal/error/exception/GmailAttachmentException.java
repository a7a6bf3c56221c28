/*
 * Gmail connector exception whose three constructors all set the error type to
 * RestError.INTERNAL_SERVER_ERROR and pass the optional message and cause through to
 * GmailException.
 */
package com.garletia.connectors.internal.error.exception;

import com.garletia.connectivity.rest.commons.api.error.RestError;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class GmailAttachmentException extends GmailException {
    public GmailAttachmentException(final String message, final Throwable cause) {
        // The cast hands the RestError constant to GmailException as the ErrorTypeDefinition its
        // constructors take.
        super(message, (ErrorTypeDefinition) RestError.INTERNAL_SERVER_ERROR, cause);
    }

    public GmailAttachmentException(final Throwable cause) {
        super((ErrorTypeDefinition) RestError.INTERNAL_SERVER_ERROR, cause);
    }

    public GmailAttachmentException(final String message) {
        super(message, (ErrorTypeDefinition) RestError.INTERNAL_SERVER_ERROR);
    }
}
