/*
 * Turns whatever a sample-data call produced into a result with an InputStream payload and HTTP
 * response attributes. transformOutputToResult accepts either an SDK extension Result or a bare
 * TypedValue and pulls out the payload and attributes. It encodes a payload that is not a stream
 * as bytes in the configured charset, then passes the result to transformOutputTypedValueResult.
 * That method reads the stream to its end and returns a fresh in-memory stream, so the returned
 * result no longer depends on the original one.
 */
package com.garletia.connectivity.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.sdk.api.runtime.operation.Result;

public abstract class RestSampleDataProvider extends BaseRestSampleDataProvider<InputStream, HttpResponseAttributes> {

  @Override
  protected Result<InputStream, HttpResponseAttributes> transformOutputToResult(Object output) {
    TypedValue<?> payload;
    HttpResponseAttributes attributes = null;
    if (output instanceof org.mule.runtime.extension.api.runtime.operation.Result) {
      org.mule.runtime.extension.api.runtime.operation.Result<?, ?> result =
          (org.mule.runtime.extension.api.runtime.operation.Result<?, ?>) output;
      // Attributes of any type other than HttpResponseAttributes are dropped to null rather than
      // raising an error.
      Object attributesValue = result.getAttributes().orElse(null);
      attributes = attributesValue instanceof HttpResponseAttributes ? (HttpResponseAttributes) attributesValue : null;
      // A Result whose output is already a TypedValue is used as is; otherwise RestSdkUtils builds
      // the typed value from the whole result.
      payload = result.getOutput() instanceof TypedValue ? (TypedValue<?>) result.getOutput()
          : RestSdkUtils.toPayloadTypedValue(result);
    } else if (output instanceof TypedValue) {
      payload = (TypedValue<?>) output;
    } else {
      // Any other output, null included, is rejected, because null fails both instanceof checks.
      throw new IllegalArgumentException("Could not read sample data from " + output);
    }
    Object value = payload.getValue();
    InputStream stream = value instanceof InputStream ? (InputStream) value
        : new ByteArrayInputStream(String.valueOf(RestSdkUtils.stringValue(value)).getBytes(config.getCharset()));
    TypedValue<InputStream> streamValue = new TypedValue<>(stream, payload.getDataType());
    return transformOutputTypedValueResult(Result.<TypedValue<InputStream>, HttpResponseAttributes>builder()
        .output(streamValue).attributes(attributes).mediaType(payload.getDataType().getMediaType()).build());
  }

  protected Result<InputStream, HttpResponseAttributes> transformOutputTypedValueResult(
                                                                                       Result<TypedValue<InputStream>, HttpResponseAttributes> output) {
    // Consumes the InputStream and returns its content as a new InputStream.
    TypedValue<InputStream> tOutput = output.getOutput();
    // The charset named by the media type wins, and the configuration's charset is used only when
    // the media type names none. The same choice encodes the text again below, so the bytes are
    // decoded and re-encoded with one charset.
    TypedValue<String> sOutput =
        RestSdkUtils.consumeStringAndClose(tOutput.getValue(), tOutput.getDataType().getMediaType(),
                                           tOutput.getDataType().getMediaType().getCharset().orElse(config.getCharset()));

    // The media type, attributes and attributes media type are carried over from the incoming
    // result; only the stream is replaced.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sOutput.getValue()
            .getBytes(tOutput.getDataType().getMediaType().getCharset().orElse(config.getCharset()))))
        .mediaType(output.getMediaType().orElse(null))
        .attributes(output.getAttributes().orElse(null))
        .attributesMediaType(output.getAttributesMediaType().orElse(null))
        .build();
  }

}
