/*
 * Supplies sample output for its operation by delegating to the base class, which parses a
 * classpath JSON file and returns its text as a stream.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class AddUserToWorkspaceSampleDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    // Returns the simple class name, the same value the inherited getId already yields.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    return getSample("/schemas/sampledata/default-success-response-sample-data.json");
  }
}
