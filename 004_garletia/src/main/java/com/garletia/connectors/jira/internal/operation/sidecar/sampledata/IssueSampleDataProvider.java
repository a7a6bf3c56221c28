/*
 * Samples one full issue from a search that can be narrowed by the optional project and issueType
 * parameters, which together build a JQL clause.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class IssueSampleDataProvider extends AbstractCitizenSampleDataProvider {

  @Parameter
  private String project;
  @Parameter
  private String issueType;

  /**
   * Returns a whole randomly chosen issue from payload.issues, with all fields as requested by
   * fields=*all.
   */
  private static final String DW_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n" + "---\n" + "payload.issues[randomInt(sizeOf(payload.issues)-1)]\n";

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {

    // Chooses the clause by which parameters are set, and %% in the format becomes a literal %;
    // for project=PRJ and issueType=Bug the result is "&jql=project=PRJ%20AND%20issueType='Bug'",
    // for only PRJ it is "&jql=project=PRJ", and for neither it is an empty string.
    String jql = String.format("%s",
                               project != null && issueType != null
                                   ? String.format("&jql=project=%s%%20AND%%20issueType='%s'", project, issueType)
                                   : project != null
                                       ? String.format("&jql=project=%s", project)
                                       : issueType != null
                                           ? String.format("&jql=issueType='%s'", issueType)
                                           : "");

    // The path already ends with "&" before jql, so with a clause the query contains "&&jql=…",
    // and with none it ends in a trailing "&".
    return super.getSample(String.format("/rest/api/3/search?startAt=0&fields=*all&%s", jql), DW_EXPRESSION);
  }
}
