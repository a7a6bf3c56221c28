/*
 * Returns a fixed JSON document shaped like a sent bot message as sample output. It is built
 * inline, with ok set to true and a one-element attachments array, and tagged with an
 * application/json media type. Nothing is read from the classpath, so the only way a sample can
 * differ is by changing this literal.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class SendDirectMessageToMultipleUsersCitizenSideCarDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    // The id is the simple class name, so each provider class reports a distinct id.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // Only the attachment's id is a number; every other attachment field and all the top-level
    // values except ok are strings.
    String sampleData = "{\n"
        + "    \"ok\": true,\n"
        + "    \"channel\": \"C123456\",\n"
        + "    \"ts\": \"1503435956.000247\",\n"
        + "    \"text\": \"Here's a message for you\",\n"
        + "    \"username\": \"ecto1\",\n"
        + "    \"bot_id\": \"B123456\",\n"
        + "    \"attachments\": [\n"
        + "            {\n"
        + "                \"text\": \"This is an attachment\",\n"
        + "                \"id\": 1,\n"
        + "                \"fallback\": \"This is an attachment's fallback\"\n"
        + "            }\n"
        + "        ],\n"
        + "    \"type\": \"message\",\n"
        + "    \"subtype\": \"bot_message\"\n"
        + "}";
    // getBytes uses the platform default charset. Every character in the literal is ASCII, so the
    // encoded bytes are the same under the usual ASCII-compatible defaults.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sampleData.getBytes()))
        .mediaType(MediaType.APPLICATION_JSON)
        .build();
  }
}
