package com.garletia.connectors.jira.internal.utils;

import java.io.InputStream;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

/**
 * Static helpers that give streams a fixed INPUT_STREAM data type for operation results.
 */
public class StreamingUtils {

    /**
     * Wraps the given stream in a {@link TypedValue} as is, without resolving a cursor provider.
     *
     * @param is original stream
     * @return a {@link TypedValue} holding {@code is}
     */
    public static TypedValue<InputStream> wrapStream(InputStream is) {
        // A null helper skips cursor resolution, so the stream is returned unwrapped.
        return wrapStream(is, null);
    }

    /**
     * Wraps the given stream in a {@link TypedValue}. When a streaming helper is given, the stream is first
     * resolved into a cursor provider.
     *
     * @param is              original stream
     * @param streamingHelper helper used to resolve the cursor provider, may be {@code null}
     * @return a {@link TypedValue} holding the cursor provider, or {@code is} when no helper is given
     */
    public static TypedValue<InputStream> wrapStream(InputStream is, StreamingHelper streamingHelper) {
        if (streamingHelper != null) {
            // The raw TypedValue is needed because the cursor provider returned by
            // resolveCursorProvider is typed as Object, not InputStream. The data type stays
            // INPUT_STREAM either way.
            return new TypedValue(streamingHelper.resolveCursorProvider(is), DataType.INPUT_STREAM);
        }
        return new TypedValue<>(is, DataType.INPUT_STREAM);
    }


}
