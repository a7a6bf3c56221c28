package com.garletia.connectors.zendesk.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.zendesk.internal.metadata.CreateOrganizationsCreateOrUpdatejsonInputMetadataResolver;
import com.garletia.connectors.zendesk.internal.metadata.CreateOrganizationsCreateOrUpdatejsonOutputMetadataResolver;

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

/**
 * This class represents an extension operation: Upsert an organization. Creates an organization if it doesn't already
 * exist, or updates an existing organization identified by ID or external ID.
 */
public class CreateOrganizationsCreateOrUpdatejsonOperation extends BaseRestOperation {

  /**
   * One format shared by every call of this operation; changing it changes how the request
   * parameters' query values are serialized.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Sends a POST request to /organizations/create_or_update.json with the given organization as JSON body.
   * 
   * @param config the config parameters
   * @param connection the connection
   * @param organizationToUpsertContent The new or existing organization to be upserted.
   * @param parameters the {@link EntityRequestParameters request parameters}
   * @param overrides overrides of the configuration connector
   * @param streamingHelper the {@link StreamingHelper streaming helper} to resolve the repeatable or non repeatable stream
   * @param callback the {@link CompletionCallback callback} to decompose the response into string and attributes
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Upsert an organization")
  @Summary("Creates an organization if it doesn't already exist, or updates an existing organization identified by ID or external ID.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateOrganizationsCreateOrUpdatejsonOutputMetadataResolver.class)
  public void createOrganizationsCreateOrUpdatejson(@Config RestConfiguration config,
                                   @Connection RestConnection connection,
                                   @Content(primary = true)
                                   @DisplayName("organizationToUpsert")
                                   @TypeResolver(CreateOrganizationsCreateOrUpdatejsonInputMetadataResolver.class)
                                   TypedValue<InputStream> organizationToUpsertContent,
                                   @ParameterGroup(name = "Request Parameters")
                                   EntityRequestParameters parameters,
                                   @ParameterGroup(name = "Connector Overrides")
                                   ConfigurationOverrides overrides,
                                   StreamingHelper streamingHelper,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The same POST serves create and update. The server matches an existing organization by ID or
    // external ID, so resending a body with a known ID updates it instead of adding another. The
    // path has no placeholders, so nothing from the input enters the URL.
    String requestPath = "/organizations/create_or_update.json";

    // The request parameters are handed over here, but the query format set next must still be in
    // place before doRequest builds the request.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST,
                                                        parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // The body is passed on as a raw stream, so this header is the only thing telling the server
    // it is JSON.
    builder.addHeader("content-type", "application/json");
    // Asks for JSON, matching the application/json output media type declared on the operation.
    builder.addHeader("accept", "application/json");
    // The streaming type comes from the per-operation overrides, letting a flow choose repeatable
    // or non-repeatable handling of the payload.
    builder.setBody(organizationToUpsertContent, overrides.getStreamingType());

    // Nothing is returned directly. The response body and HTTP attributes arrive through the
    // callback, and the timeout comes from the overrides rather than the config.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
