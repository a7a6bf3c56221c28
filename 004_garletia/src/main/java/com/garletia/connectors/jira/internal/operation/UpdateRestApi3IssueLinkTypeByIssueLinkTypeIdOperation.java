/*
 * Updates an issue link type by sending a JSON link-type body in a PUT request to that type's
 * resource, under the connection's base URI. The single method substitutes the link type ID into a
 * fixed template. It builds the request with JSON headers, the shared query format and the
 * streamed body, and lets the inherited doRequest perform the call and complete the callback.
 * Input and output metadata resolvers describe the request body and the response for tooling. The
 * operation adds no query parameters of its own.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

/**
 * (Update Issue Link Type) Updates an issue link type.
 *
 */
public class UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdOperation extends BaseRestOperation {

  /**
   * Matches the placeholder in the template. Only the opening brace needs escaping, because in a
   * regex it would otherwise introduce a repetition count. The pattern is compiled once and
   * reused.
   */
  private static final Pattern ISSUE_LINK_TYPE_ID_PATTERN = Pattern.compile("\\{issueLinkTypeId}");
  /**
   * This format is passed to every builder this class creates. Since the method adds no query
   * parameters, it only affects parameters the builder gets in other ways.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The annotations link the body to an input resolver and the response to an output resolver, so
   * both shapes are known at design time. Because of the callback, the runtime runs the operation
   * non-blocking and takes its result from there.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Issue Link Type")
  @Summary("Updates an issue link type.\n\nTo use this operation, the site must have [issue linking](https://confluence.atlassian.")
  @MediaType("application/json")
  @OutputResolver(
      output = UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdOutputMetadataResolver.class)
  public void updateRestApi3IssueLinkTypeByIssueLinkTypeId(@Config RestConfiguration config,
                                                           @Connection RestConnection connection,
                                                           @DisplayName("Issue Link Type Id") @Summary("The ID of the issue link type.") String issueLinkTypeId,
                                                           @Content(
                                                               primary = true) @DisplayName("Body") @Summary("This object is used as follows:\n\n"
                                                                   + " *  In the [ issueLink](#api-rest-api-3-issueLink-post) resource it defines and reports on the type of link between the issues. Find a list of issue link types with [Get issue link types](#api-rest-api-3-issueLinkType-get).\n"
                                                                   + " *  In the [ issueLinkType](#api-rest-api-3-issueLinkType-post) resource it defines and reports on issue link types.") @TypeResolver(UpdateRestApi3IssueLinkTypeByIssueLinkTypeIdInputMetadataResolver.class) TypedValue<InputStream> issueLinkTypeContent,
                                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                           StreamingHelper streamingHelper,
                                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This path sits under the issueLinkType collection rather than under an issue, so it needs
    // only the link type ID and no issue key.
    String requestPath = "/rest/api/3/issueLinkType/{issueLinkTypeId}";

    // For example, "10000" gives "/rest/api/3/issueLinkType/10000". The ID is inserted as given,
    // without encoding. Matcher.replaceAll gives '$' and '\' a special meaning, so such characters
    // are not copied literally.
    requestPath = ISSUE_LINK_TYPE_ID_PATTERN.matcher(requestPath).replaceAll(issueLinkTypeId);

    // The PUT carries lower-case content-type and accept headers that both name JSON. The link
    // type body stream is attached with the streaming type from the overrides, which decides per
    // call how the payload is handled.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueLinkTypeContent, overrides.getStreamingType());

    // The inherited doRequest receives the builder, the config and the connection, along with the
    // timeout converted to milliseconds by the overrides. It completes the callback with either
    // the response or an error.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
