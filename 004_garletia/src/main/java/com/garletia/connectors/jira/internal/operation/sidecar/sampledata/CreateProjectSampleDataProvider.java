/*
 * Samples a project from the first project search page and keeps only its id, key and self.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import java.io.InputStream;

import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class CreateProjectSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Picks a random element of payload.values and projects it to id, key and self.
   */
  private static String DW_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n" + "var project = payload.values[randomInt(sizeOf(payload.values)-1)]\n"
          + "---\n" + "{\n" + "    id : project.id,\n" + "    key : project.key,\n" + "    self : project.self,\n" + "}";

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    // maxResults=5 limits the choice to at most five projects.
    return super.getSample(String.format("/rest/api/3/project/search?maxResults=5"), DW_EXPRESSION);
  }

}
