/*
 * Sends an HTTP PATCH with a caller-supplied body to the path of one capacity, identified by its
 * capacity id. The id is first substituted into the path template. A RestRequestBuilder is then
 * given the path, the request parameters, a Content-Type header from the caller, and the body with
 * the overrides' streaming type. The inherited doRequest sends it and passes the response to the
 * completion callback.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchAdminCapacitiesByCapacityIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

public class PatchAdminCapacitiesByCapacityIdOperation extends BaseRestOperation {

  /**
   * Matches the literal text {capacityId}, with the brace escaped. It is compiled once and reused
   * by every call, and each call takes its own Matcher.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");

  /**
   * The same MULTIMAP query layout is applied to the parameters of this PATCH request.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch Capacity As Admin")
  @Summary("Patch Capacity As Admin<br><p>Changes the specific capacity information.")
  @MediaType(value = "application/json")
  public void patchAdminCapacitiesByCapacityId(@Config RestConfiguration config, @Connection RestConnection connection,
                                               @DisplayName("Capacity Id") String capacityId,
                                               @DisplayName("Content Type") String contentType,
                                               @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchAdminCapacitiesByCapacityIdInputMetadataResolver.class) TypedValue<InputStream> patchCapacityAsAdminRequestContent,
                                               @ParameterGroup(
                                                   name = "Request Parameters") EntityRequestParameters parameters,
                                               @ParameterGroup(
                                                   name = "Connector Overrides") ConfigurationOverrides overrides,
                                               StreamingHelper streamingHelper,
                                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/admin/capacities/{capacityId}";

    // With capacityId c7 the path becomes /admin/capacities/c7. The id is inserted as given, with
    // no encoding by this method.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);

    // The Content-Type header is taken from the contentType parameter and is not derived here from
    // the body. Header and body must be on the builder before doRequest runs, since doRequest
    // receives the finished builder.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(patchCapacityAsAdminRequestContent, overrides.getStreamingType());

    // The timeout is per call, in milliseconds, taken from the overrides group.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
