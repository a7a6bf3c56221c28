/*
 * Fetches JSON from a GET endpoint under the connection's base URI and returns it as an input
 * stream for sample data, either whole or reduced by a DataWeave expression. Subclasses call
 * getSample(requestPath, dwExpression) from their own no-argument getSample. The runtime injects
 * the connection, config and expression language through annotations, and the test setters can
 * replace them. An UNAUTHORIZED request failure is rethrown as AccessTokenExpiredException, and
 * any other RequestException becomes a SampleDataException with code CONNECTION_FAILURE.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.sampledata;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.adapter.SdkResultAdapter;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.config.JiraConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.inject.Inject;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.connectivity.oauth.AccessTokenExpiredException;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Abstracts the functionality for sampleDataProviders for streaming connectors
 */
public abstract class AbstractCitizenSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  @Connection
  protected RestConnection connection;
  @Config
  protected JiraConfiguration config;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public String getId() {
    // Returns the runtime class's simple name, so each subclass gets its own id, such as
    // "GetProjectSampleDataProvider", without overriding.
    return this.getClass().getSimpleName();
  }

  /**
   * Appends requestPath to connection.getBaseUri() and sends a GET that accepts JSON; when
   * dwExpression is null, the full response body is returned unchanged.
   */
  public Result<InputStream, Void> getSample(String requestPath, String dwExpression) throws SampleDataException {
    try {
      // The request helper reads the whole body into a String, and SdkResultAdapter turns it into
      // a Result that carries the HTTP attributes.
      Result<String, HttpResponseAttributes> response = SdkResultAdapter.from(RequestStreamingUtils
          .doRequestAndConsumeString(connection, config,
                                     new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            new EntityRequestParameters())
                                         .addHeader("accept", "application/json"),
                                     MediaType.APPLICATION_JSON));

      String singleItem = response.getOutput();

      // The body is bound as "payload" with JSON_STRING type, so the expression can navigate
      // fields such as payload.issues instead of seeing plain text.
      if (dwExpression != null) {
        BindingContext bindingContext = BindingContext.builder()
            .addBinding("payload", new TypedValue(response.getOutput(), DataType.JSON_STRING)).build();
        singleItem = expressionLanguage.evaluate(dwExpression, bindingContext).getValue().toString();
        if (singleItem == null) {
          throw new SampleDataException("No data available", "NO_DATA_AVAILABLE");
        }
      }

      // getBytes uses the platform default charset to turn the text back into a stream.
      return Result.<InputStream, Void>builder().output(new ByteArrayInputStream(singleItem.getBytes())).build();

    } catch (RequestException e) {
      // An unauthorized response is reported as token expiry rather than as a generic sample-data
      // failure.
      if (e.getType() == RestError.UNAUTHORIZED) {
        throw new AccessTokenExpiredException();
      }
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    }

  }

  /**
   * Setters let tests supply collaborators that the runtime would otherwise inject.
   */
  @VisibleForTesting
  public void setConnection(RestConnection connection) {
    this.connection = connection;
  }

  @VisibleForTesting
  public void setExpressionLanguage(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  @VisibleForTesting
  public void setConfig(JiraConfiguration config) {
    this.config = config;
  }

}
