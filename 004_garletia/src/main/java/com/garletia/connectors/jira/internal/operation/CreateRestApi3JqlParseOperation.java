/*
 * Submits a list of JQL queries to the parse endpoint for parsing and validation, adding a
 * validation mode as a query parameter, and returns the result asynchronously. The validation enum
 * defaults to STRICT when the caller leaves it out. Its value is read through getValue and added
 * to the builder alongside the JSON headers and body. The assembled builder then goes to the
 * inherited doRequest, and the response stream with its attributes is delivered through the
 * completion callback.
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
import com.garletia.connectors.jira.api.metadata.ValidationEnum;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlParseInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3JqlParseOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Declares no fields besides the static format constant. All request data, including the
 * validation choice, is supplied per call.
 */
public class CreateRestApi3JqlParseOperation extends BaseRestOperation {

  /**
   * Query parameter format for every request built here. It applies to the validation parameter
   * added below as well as to anything in the Request Parameters group.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Parses and validates JQL queries.
   *
   * Validation is performed in context of the current user.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Parse Jql Queries")
  @Summary("Parses and validates JQL queries.\n\nValidation is performed in context of the current user.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3JqlParseOutputMetadataResolver.class)
  public void createRestApi3JqlParse(@Config RestConfiguration config, @Connection RestConnection connection,

                                     @Optional(
                                         defaultValue = "STRICT") @DisplayName("validation") @Summary("How to validate the JQL query and treat the validation results. Validation options include:\n\n*  `strict` Returns all errors.") ValidationEnum validation,
                                     @Content(
                                         primary = true) @DisplayName("Body") @Summary("A list of JQL queries to parse.") @TypeResolver(CreateRestApi3JqlParseInputMetadataResolver.class) TypedValue<InputStream> jqlQueriesToParseContent,
                                     @ParameterGroup(
                                         name = "Request Parameters") EntityRequestParameters parameters,
                                     @ParameterGroup(
                                         name = "Connector Overrides") ConfigurationOverrides overrides,

                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Constant path. The validation mode travels as a query parameter, not as part of this path.
    String requestPath = "/rest/api/3/jql/parse";
    // The ternary keeps getValue from being called on a null enum, which would throw
    // NullPointerException. If validation is absent, the builder is handed a null value for the
    // validation key. When the caller omits the field, the @Optional default makes it STRICT, so
    // getValue of STRICT becomes the query value. Headers are added before the query parameter,
    // and the body is set last, using the streaming type chosen in the overrides. Reordering the
    // chain only matters if the builder's methods depend on each other, which this file does not
    // show.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                                                                                                              .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                                                                              .addHeader("content-type",
                                                                                                                         "application/json")
                                                                                                              .addHeader("accept",
                                                                                                                         "application/json")
                                                                                                              .addQueryParam("validation",
                                                                                                                             validation != null
                                                                                                                                 ? validation
                                                                                                                                     .getValue()
                                                                                                                                 : null)
                                                                                                              .setBody(jqlQueriesToParseContent,
                                                                                                                       overrides
                                                                                                                           .getStreamingType());

    // Delegates sending to the base class with the response timeout converted to milliseconds. The
    // outcome reaches the caller only via callback, and failures are typed by
    // RequestErrorTypeProvider as declared in @Throws.
    this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
