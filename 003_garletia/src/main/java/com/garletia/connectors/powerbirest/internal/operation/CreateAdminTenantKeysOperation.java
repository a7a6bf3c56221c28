/*
 * Defines one connector operation that POSTs a caller-supplied body to /admin/tenantKeys. A
 * RestRequestBuilder is built from the connection's base URI, the constant path, POST and the
 * request parameters. The query format, the Content-Type header and the body are then added, with
 * the body streamed as set in the overrides. The inherited doRequest receives the builder along
 * with the configuration, connection, response timeout, streaming helper and completion callback.
 * The void method delivers its InputStream result and HttpResponseAttributes to the flow only
 * through that callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminTenantKeysInputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation create-admin-tenantKeys
 */
public class CreateAdminTenantKeysOperation extends BaseRestOperation {

  /**
   * Being static and final, this MULTIMAP setting is shared by every call and tells the builder
   * how to format the query parameters from the Request Parameters group.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The request's Content-Type comes from the contentType argument rather than from the
   * application/json media type, which describes the output. The Body is primary content typed by
   * the CreateAdminTenantKeys input resolver. The overrides group can change streaming and timeout
   * for one call.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Power BI Encryption Key")
  @Summary("Add Power BI Encryption Key<br><p>Adds an encryption key for Power BI workspaces assigned to a capacity.")
  @MediaType("application/json")
  public void createAdminTenantKeys(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminTenantKeysInputMetadataResolver.class) TypedValue<InputStream> addPowerBiencryptionKeyRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // This is the collection path with no key id, unlike the rotate operation, so nothing is
    // substituted before the builder joins it to the base URI.
    String requestPath = "/admin/tenantKeys";

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(addPowerBiencryptionKeyRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
