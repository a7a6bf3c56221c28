/*
 * Exposes one Mule operation that lists user groups through a GET request to /usergroups.list
 * under the connection's base URI. Three optional boolean flags become query values. The request
 * is assembled in a RestRequestBuilder together with a JSON accept header and the caller's request
 * parameters. The builder then goes to the inherited doRequest with the configuration, the
 * override timeout, the streaming helper and the completion callback, which carries the response
 * back to the flow.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsergroupslistOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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

/**
 * Extends SlackRestOperation to obtain the doRequest method used at the end of the operation.
 */
public class GetUsergroupslistOperation extends SlackRestOperation {

  /**
   * Static query format shared by every request from this class, set on the builder before the
   * three flags are added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Returns void; results come back through the callback. The three flags are primitive booleans,
   * so they can never be null, even though they are marked optional. The method therefore always
   * has a definite true or false value to send for each of them.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Usergroups list")
  @Summary("List all User Groups for a team")
  @MediaType("application/json")
  @OutputResolver(output = GetUsergroupslistOutputMetadataResolver.class)
  public void getUsergroupslist(@Config RestConfiguration config,
                                            @Connection RestConnection connection,
                                            @Optional
                                            @DisplayName("Include users")
                                            @Summary("Include the list of users for each User Group.")
                                            boolean includeUsers,
                                            @Optional
                                            @DisplayName("Include count")
                                            @Summary("Include the number of users in each User Group.")
                                            boolean includeCount,
                                            @Optional
                                            @DisplayName("Include disabled")
                                            @Summary("Include disabled User Groups.")
                                            boolean includeDisabled,
                                            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                            StreamingHelper streamingHelper,
                                            CompletionCallback<InputStream,HttpResponseAttributes> callback
                                            ) {
    // Relative endpoint path, combined with connection.getBaseUri() in the builder constructor; it
    // contains no placeholders.
    String requestPath = "/usergroups.list";
    // String.valueOf on a primitive boolean always yields "true" or "false", so all three query
    // values are always sent. For example, includeUsers true, includeCount false and
    // includeDisabled false give include_users=true, include_count=false and
    // include_disabled=false. The Java parameter names map to snake_case query keys by hand, so
    // renaming a key here changes what the server receives.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
       .addHeader("accept", "application/json")
       .addQueryParam("include_users", String.valueOf(includeUsers))
       .addQueryParam("include_count", String.valueOf(includeCount))
       .addQueryParam("include_disabled", String.valueOf(includeDisabled));
    // The timeout is taken in milliseconds from this call's Connector Overrides group. Config,
    // connection and callback pass straight through to doRequest, which gets the finished builder.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
