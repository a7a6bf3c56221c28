/*
 * Gives sample output for user lookup by email by delegating to the base class, which loads,
 * parses and re-serializes a classpath JSON resource.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class FindUserByEmailSampleDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // If this resource is missing, the base class's catch reports the failure as a
    // SampleDataException.
    return getSample("/schemas/sampledata/find-user-by-email-sample-data.json");
  }
}
