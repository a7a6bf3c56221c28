/*
 * Samples the attachment list of one random issue from a search for up to three issues that have
 * attachments.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class ListAttachmentsSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Returns the fields.attachment array of the chosen issue, so the sample is a list rather than a
   * single attachment.
   */
  private static String DW_EXPRESSION = "%dw 2.0\n" + "output application/json\n" + "---\n"
      + "payload.issues[randomInt(sizeOf(payload.issues)-1)].fields.attachment\n";

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {

    // The JQL attachments IS NOT EMPTY and fields=attachment limit the search to issues with
    // attachments and fetch only that field.
    return super.getSample("rest/api/3/search?jql=attachments%20IS%20NOT%20EMPTY&maxResults=3&fields=attachment", DW_EXPRESSION);
  }
}
