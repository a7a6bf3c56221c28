/*
 * Fetches a sample record. getSample sends a GET to /<endpoint>.json, reads the body as a JSON
 * string and runs the subclass's transformation script with that body bound as payload. Subclasses
 * supply only the endpoint and the script. The script's result is turned into a string and
 * returned as a byte stream. A null result or a request failure becomes a SampleDataException with
 * its own code.
 */
package com.garletia.connectors.zendesk.internal.operation.sidecar.sampledata;

import com.google.common.annotations.VisibleForTesting;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestException;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RequestStreamingUtils;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.config.ZendeskConfiguration;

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
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.data.sample.SampleDataException;
import org.mule.sdk.api.data.sample.SampleDataProvider;
import org.mule.sdk.api.runtime.operation.Result;

/**
 * Base class for sample data providers for objects in Zendesk
 */
public abstract class AbstractSampleDataProvider implements SampleDataProvider<InputStream, Void> {

  /**
   * Filled in by the runtime through these annotations; the setters below replace them in tests.
   */
  @Connection
  private RestConnection connection;

  @Config
  private RestConfiguration config;

  @Inject
  private ExpressionLanguage expressionLanguage;

  /**
   * Uses the simple class name, so each concrete provider reports its own id.
   */
  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<InputStream, Void> getSample() throws SampleDataException {
    try {
      // When getEndpoint() returns "tickets" the path is /tickets.json; the body is fully consumed
      // into a string before the script runs.
      final org.mule.runtime.extension.api.runtime.operation.Result<TypedValue<String>, HttpResponseAttributes> response =
          RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(connection, config, new RestRequestBuilder(
              connection.getBaseUri(), String.format("/%s.json", getEndpoint()), HttpConstants.Method.GET,
              new EntityRequestParameters())

                  .addHeader("accept", "application/json"),
              MediaType.APPLICATION_JSON));

      // Typing the body as JSON_STRING lets the script navigate it as JSON rather than as plain
      // text.
      final BindingContext bindingContext =
          BindingContext.builder()
              .addBinding("payload", new TypedValue<>(response.getOutput().getValue(), DataType.JSON_STRING))
              .build();
      Object sampleValue = expressionLanguage.evaluate(buildTransformationScript(), bindingContext).getValue();
      // A null script result is reported as NO_DATA_AVAILABLE instead of being returned as an
      // empty sample.
      if (sampleValue == null) {
        throw new SampleDataException("No data available", "NO_DATA_AVAILABLE");
      }
      String sampleObject = sampleValue.toString();
      // Converts with String.getBytes(), which uses the platform default charset.
      return Result.<InputStream, Void>builder().output(new ByteArrayInputStream(sampleObject.getBytes())).build();
    } catch (RequestException e) {
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    }
  }

  protected abstract String buildTransformationScript();

  /**
   * Path segment placed between "/" and ".json" in the request path.
   */
  protected abstract String getEndpoint();

  @VisibleForTesting
  public void setConnection(RestConnection connection) {
    this.connection = connection;
  }

  @VisibleForTesting
  public void setExpressionLanguage(ExpressionLanguage expressionLanguage) {
    this.expressionLanguage = expressionLanguage;
  }

  @VisibleForTesting
  public void setConfig(ZendeskConfiguration config) {
    this.config = config;
  }
}
