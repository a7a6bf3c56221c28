/*
 * Produces sample output for inviting users to a channel; the base class loads this classpath JSON
 * resource and returns it re-serialized as a stream.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class InviteUsersToChannelSampleDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // Any exception while reading or parsing this file becomes a SampleDataException with the
    // UNKNOWN failure code.
    return getSample("/schemas/sampledata/invite-users-to-channel-sample-data.json");
  }
}
