/*
 * Issues a POST to the fixed path /dashboards with the caller's body and Content-Type and lets the
 * inherited doRequest carry it out. The one operation method combines the connection's base URI,
 * the Request Parameters group and the body into a RestRequestBuilder. It then delegates to
 * doRequest with the config, the timeout from the overrides, the injected StreamingHelper and the
 * CompletionCallback. Because the method is void, results arrive at the flow only through that
 * callback. The class holds no mutable state, only a static format constant.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateDashboardsInputMetadataResolver;

import java.io.InputStream;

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

/**
 * Operation: Creates/POST Dashboards
 */
public class CreateDashboardsOperation extends BaseRestOperation {

  /**
   * Applied to every request built here, so this operation's query-parameter format can be changed
   * without affecting any other operation class.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Because it accepts a CompletionCallback, Mule treats this as a non-blocking operation and
   * injects the config, connection, StreamingHelper and callback itself. The Content Type, the
   * primary JSON body and the two parameter groups are supplied by the flow, and the output is
   * declared as application/json.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add Dashboard")
  @Summary("Add Dashboard<br><p>Creates a new empty dashboard on \"My Workspace\".<br/>\n" +
           "<br/>" +
           "Required scope: Content.")
  @MediaType("application/json")
  public void createDashboards(@Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("Content Type") String contentType,
                                           @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateDashboardsInputMetadataResolver.class) TypedValue<InputStream> addDashboardRequestContent,
                                           @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
  
    // This literal path needs no id substitution. The builder receives it together with the
    // connection's base URI rather than a pre-joined URL.
    String requestPath = "/dashboards";

    // Building the request has no side effect; the body stream is only forwarded with the
    // streaming type from the Connector Overrides group. The Content-Type header carries exactly
    // the string the caller gave.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)

        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("Content-Type", contentType)
        .setBody(addDashboardRequestContent, overrides.getStreamingType());

 
    // The timeout in milliseconds comes from the overrides on each call. The outcome, whether a
    // response or an error, is delivered solely through the callback rather than a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
