/*
 * Builds a create-issue style sample from a random issue in a search for the given project,
 * keeping only id, key and self and adding a fixed transition status.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Provides sample data for the CreateIssue citizen/streaming operation
 */
public class CreateIssueSampleDataProvider extends AbstractCitizenSampleDataProvider {

  @Parameter
  private String project;

  /**
   * The transition block is constant, so every sample reports status 200 whichever issue is
   * chosen.
   */
  private static String DW_EXPRESSION = "%dw 2.0\n"
      + "output application/json\n"
      + "var issue = payload.issues[randomInt(sizeOf(payload.issues)-1)]\n"
      + "---\n"
      + "{\n"
      + "    id : issue.id,\n"
      + "    key : issue.key,\n"
      + "    self : issue.self,\n"
      + "    transition: {\n"
      + "        status: 200\n"
      + "    }\n"
      + "}";

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    // The project parameter is inserted into the query string exactly as given.
    return super.getSample(String.format("/rest/api/3/search?&startAt=0&project=%s",project), DW_EXPRESSION);
  }
}
