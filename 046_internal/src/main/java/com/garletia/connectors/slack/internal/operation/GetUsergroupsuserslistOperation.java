/*
 * Exposes one Mule operation that lists the users of one user group through a GET request to
 * /usergroups.users.list under the connection's base URI. The required usergroup identifier and an
 * optional include-disabled flag become query values. They are added to a RestRequestBuilder that
 * also carries a JSON accept header and the caller's request parameters. The builder is then
 * passed to the inherited doRequest with the configuration, the override timeout, the streaming
 * helper and the completion callback that delivers the response.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetUsergroupsuserslistOutputMetadataResolver;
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
 * Extends SlackRestOperation, which provides the doRequest call used to send the assembled
 * request.
 */
public class GetUsergroupsuserslistOperation extends SlackRestOperation {

  /**
   * Static query format shared by every request built here, applied before the query values are
   * added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Usergroups users list")
  @Summary("List all users in a User Group.")
  @MediaType("application/json")
  @OutputResolver(output = GetUsergroupsuserslistOutputMetadataResolver.class)
  public void getUsergroupsuserslist(@Config RestConfiguration config,
                                                        @Connection RestConnection connection,
                                                        @Optional
                                                        @DisplayName("Include disabled")
                                                        @Summary("Allow results that involve disabled User Groups.")
                                                        boolean includeDisabled,
                                                        @DisplayName("usergroup")
                                                        @Summary("Encoded ID of the User Group to update.")
                                                        String usergroup,
                                                        @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                        StreamingHelper streamingHelper,
                                                        CompletionCallback<InputStream,HttpResponseAttributes> callback
                                                        ) {
    // Relative endpoint path handed to the builder with connection.getBaseUri(); no identifier is
    // placed in the path, because usergroup travels as a query value instead.
    String requestPath = "/usergroups.users.list";
    // include_disabled is always sent, because String.valueOf on a primitive boolean gives "true"
    // or "false". For example, false with usergroup "G1" yields include_disabled=false and
    // usergroup=G1. The usergroup string is forwarded exactly as received, with no format check.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
       .addHeader("accept", "application/json")
       .addQueryParam("include_disabled", String.valueOf(includeDisabled))
       .addQueryParam("usergroup", usergroup);
    // Uses the millisecond response timeout from this call's Connector Overrides group. Config,
    // connection, streaming helper and callback pass unchanged to doRequest along with the
    // builder.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
