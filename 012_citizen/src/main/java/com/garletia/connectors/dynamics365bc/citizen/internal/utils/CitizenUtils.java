/*
 * Static helpers that move Mule results and value-resolution exceptions between the extension API
 * types and the SDK types. They rebuild each object field by field, so callers get a new wrapper
 * around the same payload.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.utils;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.sdk.api.values.ValueResolvingException;

public class CitizenUtils {
    /**
     * A private constructor stops instantiation, since the class holds only static helpers.
     */
    private CitizenUtils() {

    }


    /**
     * Builds a new Result that reuses the same output object instead of reading or duplicating the
     * stream. Absent media types and attributes are passed to the builder as null.
     */
    public static <O, A> Result<O, A> copyResult(Result<O, A> resultIn) {
        return Result.<O, A>builder()
                .mediaType(resultIn.getMediaType().orElse(null))
                .output(resultIn.getOutput())
                .attributesMediaType(resultIn.getAttributesMediaType().orElse(null))
                .attributes(resultIn.getAttributes().orElse(null))
                .build();
    }

    /**
     * Same copy as copyResult, but builds the SDK Result type.
     */
    public static <O, A> org.mule.sdk.api.runtime.operation.Result<O, A> toSdkResult(Result<O, A> resultIn) {
        return org.mule.sdk.api.runtime.operation.Result.<O, A>builder()
                .mediaType(resultIn.getMediaType().orElse(null))
                .output(resultIn.getOutput())
                .attributesMediaType(resultIn.getAttributesMediaType().orElse(null))
                .attributes(resultIn.getAttributes().orElse(null))
                .build();
    }

    /**
     * Keeps the message, failure code and cause, so only the exception type changes from the
     * extension API to the SDK.
     */
    public static ValueResolvingException valueResolvingException(org.mule.runtime.extension.api.values.ValueResolvingException vre) {
        return new ValueResolvingException(vre.getMessage(), vre.getFailureCode(), vre.getCause());
    }
}
