package com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.salesforcecdpconnector.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.salesforcecdpconnector.rest.commons.internal.util.RestSdkUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Sample data provider whose output is an HTTP body stream together with the response attributes.
 */
public abstract class RestSampleDataProvider extends BaseRestSampleDataProvider<InputStream, HttpResponseAttributes> {

  @Override
  protected Result<InputStream, HttpResponseAttributes> transformOutputTypedValueResult(
                                                                                       Result<TypedValue<InputStream>, HttpResponseAttributes> output) {
    // Consumes the InputStream and returns its content as a new InputStream.
    TypedValue<InputStream> tOutput = output.getOutput();
    // The charset of the output's media type wins. The configuration charset is used only when the
    // media type has none.
    TypedValue<String> sOutput =
        RestSdkUtils.consumeStringAndClose(tOutput.getValue(), tOutput.getDataType().getMediaType(),
                                           tOutput.getDataType().getMediaType().getCharset().orElse(config.getCharset()));

    // Media type and attributes are carried over from the input result, and absent ones become
    // null.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sOutput.getValue().getBytes()))
        .mediaType(output.getMediaType().orElse(null))
        .attributes(output.getAttributes().orElse(null))
        .attributesMediaType(output.getAttributesMediaType().orElse(null))
        .build();
  }

}
