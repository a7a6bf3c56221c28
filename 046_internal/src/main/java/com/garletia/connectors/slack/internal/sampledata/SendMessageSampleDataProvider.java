/*
 * Supplies design-time sample output for the send-message operation by passing a fixed JSON
 * resource path to the inherited getSample, and reports its own simple class name as its id.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class SendMessageSampleDataProvider extends ObjectSampleDataProvider {


  @Override
  public String getId(){
    return getClass().getSimpleName();
  }

  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    return getSample("/schemas/sampledata/send-message-sample-data.json");
  }

}
