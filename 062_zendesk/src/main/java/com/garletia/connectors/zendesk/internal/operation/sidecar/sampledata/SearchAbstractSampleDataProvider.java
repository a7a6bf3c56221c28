/*
 * Fetches a sample search result. getSample sends GET /search.json with the query type:<object
 * type>, binds the JSON body as payload and runs the subclass's script over it. The result is
 * turned into a string and returned as a single-element list of JSON string values, the same
 * List<TypedValue<String>> shape the search paging provider yields. A null result yields
 * NO_DATA_AVAILABLE and a request failure CONNECTION_FAILURE.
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

import java.util.Collections;
import java.util.List;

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
public abstract class SearchAbstractSampleDataProvider implements SampleDataProvider<List<TypedValue<String>>, Void> {

  /**
   * Filled in by the runtime through these annotations; the setters below replace them in tests.
   */
  @Connection
  private RestConnection connection;

  @Config
  private RestConfiguration config;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public String getId() {
    return this.getClass().getSimpleName();
  }

  @Override
  public Result<List<TypedValue<String>>, Void> getSample() throws SampleDataException {
    try {
      // When getObjectType() returns "user", the query parameter sent is type:user.
      org.mule.runtime.extension.api.runtime.operation.Result<TypedValue<String>, HttpResponseAttributes> response = RequestStreamingUtils.typed(RequestStreamingUtils.doRequestAndConsumeString(
          connection, config,
          new RestRequestBuilder(
              connection.getBaseUri(), "/search.json", HttpConstants.Method.GET, new EntityRequestParameters())
                  .addHeader("accept", "application/json")
                  .addQueryParam("query", String.format("type:%s",getObjectType())),
          MediaType.APPLICATION_JSON));

      // Typing the body as JSON_STRING lets the script navigate the results field as JSON.
      final BindingContext bindingContext =
          BindingContext.builder()
              .addBinding("payload", new TypedValue<>(response.getOutput().getValue(), DataType.JSON_STRING))
              .build();
      Object sampleValue = expressionLanguage.evaluate(buildTransformationScript(), bindingContext).getValue();
      // A null script result is reported as NO_DATA_AVAILABLE instead of an empty list.
      if (sampleValue == null) {
        throw new SampleDataException("No data available", "NO_DATA_AVAILABLE");
      }
      String sampleObject = sampleValue.toString();

      // Wraps the single sample in a list because the declared output type is a list of typed
      // strings.
      return Result.<List<TypedValue<String>>, Void>builder()
          .output(Collections.singletonList(new TypedValue<>(sampleObject, DataType.JSON_STRING))).build();
    } catch (RequestException e) {
      throw new SampleDataException("Failed to get sample data", "CONNECTION_FAILURE", e);
    }
  }

  protected abstract String buildTransformationScript();

  /**
   * Text placed after "type:" in the search query.
   */
  protected abstract String getObjectType();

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
