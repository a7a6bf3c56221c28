/*
 * Exposes a Mule operation that POSTs a JSON document to /rest/api/3/issue/properties to set
 * entity properties on many issues in one request. The method assembles a RestRequestBuilder from
 * the connection's base URI, the fixed path and the request parameters. It attaches the caller's
 * body with the configured streaming type and passes the builder to the inherited doVoidRequest
 * with the override timeout. No output resolver is declared, and the callback is typed for a
 * String result rather than the InputStream used by the issue-creation operation.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3IssuePropertiesInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class CreateRestApi3IssuePropertiesOperation extends BaseRestOperation {

  /**
   * A single shared query format, applied to every builder this class creates.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Only the input side has a type resolver (on the body parameter); no OutputResolver is
   * declared, which matches the String-typed callback.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Bulk Set Issues Properties")
  @Summary("Sets the values of entity properties on issues. It can set up to 10 entity properties on up to 10,000 issues.")
  @MediaType("application/json")
  public void createRestApi3IssueProperties(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @Content(
          primary = true) @DisplayName("Body") @Summary("Lists of issues and entity properties. See [Entity properties](https://developer.atlassian.com/cloud/jira/platform/jira-entity-properties/) for more information.") @TypeResolver(
                                                                                                                                                                                                           CreateRestApi3IssuePropertiesInputMetadataResolver.class) TypedValue<InputStream> issueEntityPropertiesContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<String, HttpResponseAttributes> callback) {

    final HttpConstants.Method method = HttpConstants.Method.POST;
    // A fixed path with no placeholder, so nothing from the caller is spliced into it.
    final String completePath = "/rest/api/3/issue/properties";
    // Only content-type is added. Unlike the issue-creation operation, there is no accept header
    // and no query parameter. The body goes to the builder together with the streaming type chosen
    // in the overrides.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), completePath, method, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .setBody(issueEntityPropertiesContent, overrides.getStreamingType());
    // The configuration parameter is received but not handed on: doVoidRequest is given only the
    // connection, builder, timeout, streaming helper and callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
