/*
 * Adapts the shared REST sample-data provider so that a transformed sample is returned as a stream
 * like any other sample. Subclasses supply the request and transform, and use tenantId when they
 * build their request headers.
 */
package com.garletia.connectors.xeroaccounting.internal.operation.sidecar.sampledata;

import com.garletia.connectivity.rest.commons.api.datasense.sampledata.RestSampleDataProvider;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public abstract class AbstractXeroRestSampleDataProvider
    extends RestSampleDataProvider {

  /**
   * Tenant id supplied as a parameter; subclasses place it into their tenant header expression.
   */
  @Parameter
  protected String tenantId;

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample()
      throws SampleDataException {
    Result<InputStream, HttpResponseAttributes> sample = super.getSample();
    final Object notTypedOutput = sample.getOutput();
    // A transformed sample comes back as a TypedValue holding a string; expose it as a stream
    if (notTypedOutput instanceof TypedValue) {
      // Re-encodes the string as UTF-8 bytes and keeps the original attributes, or null when none
      // were returned.
      return Result.<InputStream, HttpResponseAttributes>builder()
          .output(new ByteArrayInputStream(
                                          ((String) ((TypedValue) notTypedOutput).getValue()).getBytes(StandardCharsets.UTF_8)))
          .attributes(sample.getAttributes().isPresent() ? sample.getAttributes().get() : null)
          .build();
    }
    // An untransformed sample already carries a stream, so it passes through unchanged.
    return sample;
  }
}
