/*
 * Samples a single comment by searching issues with comments expanded and returning the first
 * comment of a random issue that has any.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class CommentSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * The filter drops issues whose comments list is empty, so only issues with at least one comment
   * can be chosen; index 0 then takes that issue's first comment.
   */
  private static String DW_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n"
          + "var issuesWithComments = payload.issues filter (sizeOf($.fields.comment.comments) > 0 )\n" + "---\n"
          + "issuesWithComments[randomInt(sizeOf(issuesWithComments))].fields.comment.comments[0]";

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {

    return super.getSample("/rest/api/3/search?expand=comment&fields=comment", DW_EXPRESSION);
  }
}
