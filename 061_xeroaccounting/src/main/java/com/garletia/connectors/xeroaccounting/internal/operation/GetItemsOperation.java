/*
 * Sends one unpaged GET request to "/Items" under the connection's base URI and hands the streamed
 * response to a completion callback instead of returning it. getItems loads a RestRequestBuilder
 * with three optional query parameters (filter, sort and unit decimal places) and two headers
 * (tenant id and If-Modified-Since). It then passes the builder to the inherited doRequest,
 * together with the per-call response timeout from the overrides group. The class keeps no
 * per-call state; its only field is a constant query-parameter format.
 */
package com.garletia.connectors.xeroaccounting.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.xeroaccounting.internal.metadata.GetItemsOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetItemsOperation extends BaseRestOperation {

  /**
   * Every builder this class creates is given this format, which controls how the builder lays out
   * query parameters; the payments operation uses the same value.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Items")
  @Summary("Retrieves items.")
  @MediaType("application/json")
  @OutputResolver(
      output = GetItemsOutputMetadataResolver.class)
  public void getItems(@Config RestConfiguration config, @Connection RestConnection connection,
                       @Optional @DisplayName("where") @Summary("Filter by an element.") String
                           where,
                       @Optional @DisplayName("order") @Summary("Order by an " +
                           "element.") String order,
                       @Optional @DisplayName("unitdp") @Summary("(Unit Decimal Places) You can " +
                           "opt in to use four " +
                           "decimal places for unit amounts.") Integer unitdp,
                       @DisplayName("Xero tenant id") @Summary("Xero identifier " +
                               "for Tenant") String xeroTenantId,
                       @Optional @DisplayName("If Modified Since") @Summary("Only " +
                               "records created or modified since this timestamp will be " +
                               "returned.") String ifModifiedSince,
                       @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                       StreamingHelper streamingHelper,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is relative and is joined to connection.getBaseUri() by the builder.
    String requestPath = "/Items";
    // unitdp is turned into text only when present, so an absent value reaches the builder as null
    // and not as the string "null"; for example, 4 becomes "4". String.valueOf on a non-null
    // String returns that string, so the If-Modified-Since expression passes either the caller's
    // value or null.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath,
        HttpConstants.Method.GET, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("accept", "application/json")
            .addQueryParam("where", where)
            .addQueryParam("order", order)
            .addQueryParam("unitdp", unitdp != null ? String.valueOf(unitdp) : null)
            .addHeader("xero-tenant-id", xeroTenantId)
            .addHeader("If-Modified-Since", ifModifiedSince != null ? String
                    .valueOf(ifModifiedSince) :
                    null);
    // Sending, response streaming and error reporting all happen in the inherited doRequest, which
    // receives the caller's callback. getResponseTimeoutAsMillis converts the override timeout to
    // milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
