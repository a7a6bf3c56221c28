/*
 * Samples one project from a project search limited to three results. The runtime injects
 * collaborators for the no-argument constructor, while the test constructor sets them through the
 * base class setters.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;

import java.io.InputStream;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.runtime.operation.Result;

public class GetProjectSampleDataProvider extends AbstractCitizenSampleDataProvider {

  /**
   * Returns a whole randomly chosen element of payload.values without reshaping it.
   */
  private static String DW_EXPRESSION =
      "%dw 2.0\n" + "output application/json\n" + "---\n" + "payload.values[randomInt(sizeOf(payload.values)-1)]";

  public GetProjectSampleDataProvider() {}

  /**
   * Sets the connection, config and expression language directly, so getSample can run outside the
   * runtime's injection.
   */
  @VisibleForTesting
  public GetProjectSampleDataProvider(RestConnection connection, JiraConfiguration config,
                                      ExpressionLanguage expressionLanguage) {
    setConnection(connection);
    setConfig(config);
    setExpressionLanguage(expressionLanguage);

  }

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    // maxResults=3 means the random pick draws from at most three projects.
    return super.getSample(String.format("/rest/api/3/project/search?maxResults=3"), DW_EXPRESSION);
  }
}
