/*
 * Returns a fixed user-shaped JSON document as sample output, built inline so no resource lookup
 * can fail. The result is tagged with an application/json media type, which the resource-based
 * path in the base class doesn't set.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class FindUserCitizenSideCarDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    // The id is the simple class name, matching what the inherited getId would return.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // Every value is a literal, with booleans and numbers left unquoted, so JSON readers see them
    // as typed values rather than strings.
    String sampleData = "{\n"
        + "  \"isUltraRestricted\": false,\n"
        + "  \"has2fa\": false,\n"
        + "  \"isOwner\": false,\n"
        + "  \"isRestricted\": false,\n"
        + "  \"realName\": \"Egon Spengler\",\n"
        + "  \"team\": \"T012AB3C4\",\n"
        + "  \"display_name\": \"spengler\",\n"
        + "  \"statusText\": \"Print is dead\",\n"
        + "  \"email\": \"spengler@ghostbusters.example.com\",\n"
        + "  \"isPrimaryOwner\": false,\n"
        + "  \"teamId\": \"T012AB3C4\",\n"
        + "  \"isAdmin\": true,\n"
        + "  \"isAppUser\": false,\n"
        + "  \"deleted\": false,\n"
        + "  \"name\": \"spengler\",\n"
        + "  \"id\": \"W012A3CDE\",\n"
        + "  \"isBot\": false,\n"
        + "  \"updated\": 1502138686\n"
        + "}";
    // Each call wraps fresh bytes in a new stream, so a stream read earlier doesn't affect the
    // next sample.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sampleData.getBytes()))
        .mediaType(MediaType.APPLICATION_JSON)
        .build();
  }
}
