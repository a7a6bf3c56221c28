/*
 * Fetches audit records by sending a GET request to /rest/api/3/auditing/record on the
 * connection's base URI, with the paging window and optional text and date filters as query
 * parameters. The one operation method builds a RestRequestBuilder and hands it to the inherited
 * doRequest along with the configuration, the connection, the per-call response timeout, the
 * streaming helper and the callback. The result therefore reaches the caller through the callback,
 * as an InputStream body with HttpResponseAttributes, and not as a return value. The class keeps
 * no mutable state, only a constant query format.
 */
package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3AuditingRecordOutputMetadataResolver;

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

public class GetRestApi3AuditingRecordOperation extends BaseRestOperation {

  /**
   * Every call of this operation shares this format, and the builder receives it before any query
   * parameter is added. How MULTIMAP lays out the parameters is decided inside RestRequestBuilder.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Audit Records")
  @Summary("Returns a list of audit records. The list can be filtered to include items:\n\n*  containing a string in at least one field.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3AuditingRecordOutputMetadataResolver.class)
  public void getRestApi3AuditingRecord(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @Optional(defaultValue="0")
                                      @DisplayName("offset")
                                             @Summary("The number of records to skip before returning the first result.")
                                                     Integer offset
                                 ,
                              @Optional(defaultValue="1000")
                                      @DisplayName("limit")
                                             @Summary("The maximum number of results to return.")
                                                     Integer limit
                                 ,
                              @Optional
                                      @DisplayName("filter")
                                             @Summary("The query string.")
                                                     String filter
                                 ,
                              @Optional
                                      @DisplayName("from")
                                             @Summary("The date and time on or after which returned audit records must have been created.")
                                                     String from
                                 ,
                              @Optional
                                      @DisplayName("to")
                                             @Summary("The date and time on or before which returned audit results must have been created.")
                                                     String to
                                 ,
                              @ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // The path is fixed and has no placeholders, so unlike the by-id operations nothing is
    // substituted before the builder is created.
    String requestPath = "/rest/api/3/auditing/record";
    // Each optional value becomes a string only when it is non-null; otherwise null is passed to
    // addQueryParam, and the builder decides how a null is treated. For example, offset 20, limit
    // 50 and no filter or dates gives offset "20" and limit "50", with filter, from and to passed
    // as null. The accept header matches the declared application/json media type.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json")
      .addQueryParam("offset", offset != null ? String.valueOf(offset) : null)
      .addQueryParam("limit", limit != null ? String.valueOf(limit) : null)
      .addQueryParam("filter", filter)
      .addQueryParam("from", from != null ? String.valueOf(from) : null)
      .addQueryParam("to", to != null ? String.valueOf(to) : null);

    // The timeout comes from the Connector Overrides group, already converted to milliseconds, and
    // applies to this call only.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
