/*
 * Returns a fixed channel-shaped JSON document with camelCase keys as sample output. It is built
 * inline, so no resource has to be found or parsed, and it is tagged with an application/json
 * media type. It has the same fields as the add-users-to-channel sample without the previousNames
 * array.
 */
package com.garletia.connectors.slack.internal.sampledata;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class CreateChannelCitizenSideCarDataProvider extends ObjectSampleDataProvider {

  @Override
  public String getId() {
    // The simple class name serves as the id, so each provider class has a distinct id.
    return getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, HttpResponseAttributes> getSample() throws SampleDataException {
    // The literal is plain ASCII, so encoding it with the platform default charset below gives the
    // same bytes under the usual ASCII-compatible defaults.
    String sampleData = "{\n"
        + "  \"id\": \"C012AB3CD\",\n"
        + "  \"name\": \"general\",\n"
        + "  \"isChannel\": true,\n"
        + "  \"isGroup\": false,\n"
        + "  \"isIm\": false,\n"
        + "  \"created\": 1449252889,\n"
        + "  \"creator\": \"W012A3BCD\",\n"
        + "  \"isArchived\": false,\n"
        + "  \"isGeneral\": true,\n"
        + "  \"unlinked\": 0,\n"
        + "  \"nameNormalized\": \"general\",\n"
        + "  \"isReadOnly\": false,\n"
        + "  \"isShared\": false,\n"
        + "  \"isExtShared\": false,\n"
        + "  \"isOrgShared\": false,\n"
        + "  \"pendingShared\": [],\n"
        + "  \"isPendingExtShared\": false,\n"
        + "  \"isMember\": true,\n"
        + "  \"isPrivate\": false,\n"
        + "  \"isMpim\": false,\n"
        + "  \"lastRead\": \"1502126650.228446\",\n"
        + "  \"topicValue\": \"For public discussion of generalities\",\n"
        + "  \"topicCreator\": \"W012A3BCD\",\n"
        + "  \"topicLastSet\": 1449709364,\n"
        + "  \"purposeValue\": \"This part of the workspace is for fun. Make fun here.\",\n"
        + "  \"purposeCreator\": \"W012A3BCD\",\n"
        + "  \"purposeLastSet\": 1449709364\n"
        + "}";
    // A new ByteArrayInputStream is made on each call, so repeated sample requests each get an
    // unread stream.
    return Result.<InputStream, HttpResponseAttributes>builder()
        .output(new ByteArrayInputStream(sampleData.getBytes()))
        .mediaType(MediaType.APPLICATION_JSON)
        .build();
  }
}
