/*
 * Returns sample output for file listing by delegating to the base class, which reads, parses and
 * re-serializes a classpath JSON file.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class ListFilesSampleDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // The output has no media type set, since the base class's builder doesn't add one.
    return getSample("/schemas/sampledata/list-files-sample-data.json");
  }
}
