/*
 * Returns a fixed message-shaped JSON document as trigger sample output. It is built inline with
 * an application/json media type instead of going through the base class's resource loading.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class OnNewMessageCitizenSideCarTriggerSampleDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    // The id is the simple class name, the same value the inherited getId yields.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // A literal with four string fields; ts is kept as a quoted string, not a number.
    String sampleData = "{\n"
        + "  \"text\": \"I find you punny and would like to smell your nose letter\",\n"
        + "  \"type\": \"message\",\n"
        + "  \"user\": \"U012AB3CDE\",\n"
        + "  \"ts\": \"1512085950.000216\"\n"
        + "}";
    // A new stream is created on every call, so every caller reads the sample from its first byte.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sampleData.getBytes()))
        .mediaType(MediaType.APPLICATION_JSON)
        .build();
  }

}
