/*
 * Creates a custom field by POSTing the caller's field definition JSON to the fixed
 * /rest/api/3/field path of the Jira REST API. The path has no placeholders, so no patterns are
 * needed. The method builds a JSON request from the connection's base URI, the Request Parameters
 * group and the body. It then passes the request with the config to doRequest, which delivers the
 * response through a callback typed for an InputStream. An input resolver describes the body and
 * an output resolver describes the response.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3FieldOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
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

public class CreateRestApi3FieldOperation extends BaseRestOperation {

  /**
   * Handed to setQueryParamFormat, so the request uses the MULTIMAP query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The body is the only required input. Request Parameters go unchanged into the builder
   * constructor, and the overrides supply the body streaming type and the response timeout in
   * milliseconds.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Custom Field")
  @Summary("Creates a custom field.\n\n**[Permissions](#permissions) required:** *Administer Jira* [global permission](https://confluence.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3FieldOutputMetadataResolver.class)
  public void createRestApi3Field(@Config RestConfiguration config,
                                  @Connection RestConnection connection,
                                  @Content(
                                          primary = true) @DisplayName("Body") @TypeResolver(
                                                  CreateRestApi3FieldInputMetadataResolver.class) TypedValue<InputStream> customFieldDefinitionJsonBeanContent,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Used as given, with no substitution, because this endpoint's path carries no identifiers.
    String requestPath = "/rest/api/3/field";

    RestRequestBuilder builder;
    // The two fixed headers declare the body as JSON and request a JSON response. The body stream
    // is attached with the streaming type chosen in the overrides.
    builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(customFieldDefinitionJsonBeanContent, overrides.getStreamingType());

    // Unlike doVoidRequest in the remove operations, doRequest also receives the config, and the
    // response body reaches the caller as an InputStream through the callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
