/*
 * Returns a canned JSON response shaped like the output of the send-email operation, matching the
 * emailId object its expression produces.
 */
package com.garletia.connectors.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Provides sample data provider for Send Email
 */
public class SendMessageSampleDataProvider
    implements SampleDataProvider<InputStream, HttpResponseAttributes> {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() {

    // The body is UTF-8 JSON labelled application/json, and the attributes are null since no HTTP
    // response exists.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream("{ \"emailId\": \"17a865a0f456d483\" }".getBytes(StandardCharsets.UTF_8)))
        .mediaType(MediaType.APPLICATION_JSON)
        .attributes(null)
        .build();
  }
}
