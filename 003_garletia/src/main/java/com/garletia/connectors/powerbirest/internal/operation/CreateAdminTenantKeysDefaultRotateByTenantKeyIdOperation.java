/*
 * Exposes a single connector operation that POSTs a body to
 * /admin/tenantKeys/{tenantKeyId}/Default.Rotate once the caller's key id is placed into the path.
 * A precompiled pattern fills the placeholder before anything else happens. A RestRequestBuilder
 * then combines the base URI, the resolved path, POST and the request parameters, and adds the
 * query format, Content-Type header and streamed body. The builder passes to the inherited
 * doRequest with the configuration, connection, timeout from the overrides, streaming helper and
 * callback. The method returns nothing; its outcome arrives through the callback.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateAdminTenantKeysDefaultRotateByTenantKeyIdInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Operation create-admin-tenantKeys-Default.RotateByTenantKeyId
 */
public class CreateAdminTenantKeysDefaultRotateByTenantKeyIdOperation extends BaseRestOperation {

  /**
   * Matches only the literal {tenantKeyId}. The opening brace is escaped, and the dot in the path
   * template plays no part here because it is outside the pattern.
   */
  private final static Pattern TENANT_KEY_ID_PATTERN = Pattern.compile("\\{tenantKeyId}");
  /**
   * Static and final, so every call applies the same MULTIMAP format to query parameters from the
   * Request Parameters group.
   */
  private final static RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The caller supplies the tenant key id for the path, the request's Content-Type and the body.
   * The body's type is resolved by the RotateByTenantKeyId metadata resolver. The output is
   * declared as application/json. Errors come from RequestErrorTypeProvider.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Rotate Power BI Encryption Key")
  @Summary("Rotate Power BI Encryption Key<br><p>Rotate the encryption key for Power BI workspaces assigned to a capacity.")
  @MediaType("application/json")
  public void createAdminTenantKeysDefaultRotateByTenantKeyId(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Tenant Key Id") String tenantKeyId,
      @DisplayName("Content Type") String contentType,
      @org.mule.runtime.extension.api.annotation.param.Content(
          primary = true) @DisplayName("Body") @TypeResolver(CreateAdminTenantKeysDefaultRotateByTenantKeyIdInputMetadataResolver.class) TypedValue<InputStream> rotatePowerBiencryptionKeyRequestContent,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @org.mule.runtime.extension.api.annotation.param.ParameterGroup(
          name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The placeholder sits between tenantKeys and Default.Rotate, so only that segment changes;
    // the rest of the path is sent as written.
    String requestPath = "/admin/tenantKeys/{tenantKeyId}/Default.Rotate";
    // With tenantKeyId "k1", the path becomes /admin/tenantKeys/k1/Default.Rotate. Since
    // Matcher.replaceAll treats its replacement string specially, an id containing '$' or '\' can
    // change the result or throw. A null id throws NullPointerException before the builder exists.
    requestPath = TENANT_KEY_ID_PATTERN.matcher(requestPath).replaceAll(tenantKeyId);

    // build request
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)

        .addHeader("Content-Type", contentType)
        .setBody(rotatePowerBiencryptionKeyRequestContent, overrides.getStreamingType());

    // perform request
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
