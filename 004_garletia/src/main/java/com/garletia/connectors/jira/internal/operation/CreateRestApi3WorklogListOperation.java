/*
 * Fetches worklog details for a list of worklog IDs by sending a POST to /rest/api/3/worklog/list,
 * with the IDs carried in the JSON body. It uses POST although it reads data. The method builds
 * the request from the connection's base URI, the fixed path and the request parameter group. It
 * adds JSON headers, an optional expand query parameter and the body, then hands the builder to
 * the inherited doRequest with the configuration, connection, override timeout, streaming helper
 * and completion callback. The resulting worklogs come back through the callback.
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
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorklogListInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3WorklogListOutputMetadataResolver;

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
 * Operation class for the "POST /worklog/list" API
 */
public class CreateRestApi3WorklogListOperation extends BaseRestOperation {

  /**
   * Query parameter format shared by all calls and set on the builder before the expand parameter
   * is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Worklogs For Ids")
  @Summary("Returns worklog details for a list of worklog IDs.\n\nThe returned list of worklogs is limited to 1000 items.")
  @MediaType("application/json")
  @OutputResolver(output = CreateRestApi3WorklogListOutputMetadataResolver.class)
  public void createRestApi3WorklogList(@Config RestConfiguration config,
      @Connection RestConnection connection,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about worklogs in the response.") String expand,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3WorklogListInputMetadataResolver.class) TypedValue<InputStream> worklogIdsRequestBeanContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so it is used directly.
    String requestPath = "/rest/api/3/worklog/list";


    // Expand is passed to addQueryParam as is, null included, with no conversion, unlike the
    // enum-valued parameters in the other operations. The body is attached last, using the
    // streaming type from the overrides.
    final RestRequestBuilder requestBuilder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand)
        .setBody(worklogIdsRequestBeanContent, overrides.getStreamingType());

    // The timeout, streaming helper and callback are passed straight through; the response stream
    // and HttpResponseAttributes arrive through the callback.
    doRequest(config, connection, requestBuilder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
