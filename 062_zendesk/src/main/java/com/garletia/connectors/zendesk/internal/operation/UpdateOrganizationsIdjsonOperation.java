/*
 * Updates an organization with a PUT of a JSON stream to /organizations/{id}.json and delivers the
 * response through a completion callback. First the {id} placeholder in the path template is
 * replaced with the caller's id. A builder is then made from the base URI, the filled path and the
 * request parameters, and given JSON content-type and accept headers and the body. The inherited
 * doRequest sends it with the timeout from the overrides.
 */
package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.UpdateOrganizationsIdjsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.UpdateOrganizationsIdjsonOutputMetadataResolver;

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

public class UpdateOrganizationsIdjsonOperation extends BaseRestOperation {

  /**
   * Matches the literal text {id}. The opening brace is escaped because a bare one begins a
   * quantifier in regex syntax; the closing brace needs no escape.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Organization")
  @Summary("Update organization")
  @MediaType("application/json")
  @OutputResolver(output = UpdateOrganizationsIdjsonOutputMetadataResolver.class)
  public void updateOrganizationsIdjson(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @DisplayName("id") String id,
                                        @Content(primary = true) @DisplayName("newOrganization") @TypeResolver(UpdateOrganizationsIdjsonInputMetadataResolver.class) TypedValue<InputStream> newOrganizationContent,
                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper,
                                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/organizations/{id}.json";

    // Matcher.replaceAll reads the id as a replacement string, so id "42" gives
    // "/organizations/42.json" and a null id throws NullPointerException. A $ or backslash in the
    // id is read as a group reference or escape instead of being copied literally. The id is not
    // URL-encoded here.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // The content-type header declares the JSON body that setBody attaches. The streaming type
    // from the overrides controls how newOrganizationContent is sent.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(newOrganizationContent, overrides.getStreamingType());

    // Completion is reported only through callback, which receives the response stream and
    // HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);

  }

}
