package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3GroupUserInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3GroupUserOutputMetadataResolver;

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
 * Operation Class for the createRestApi3GroupUser<br/>
 */
public class CreateRestApi3GroupUserOperation extends BaseRestOperation {


  /**
   * MULTIMAP governs how "groupname" and any extra query parameters are put into the request line.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation: Add User To Group.
   * This method handles the createRestApi3GroupUser remote invocation.<br/>
   * 
   * @param config                        The configuration with the required connectivity information.
   * @param connection                    The connection instance with parameters to perform the remote invocation on the remote host.
   * @param groupname                     The name of the group (case sensitive).
   * @param updateUserToGroupBeanContent
   *        Body
   * @param parameters            Patch that allows to override the request line (Optional)
   * @param overrides             Connector configuration overrides
   * @param streamingHelper       StreamingHelper instance to allow operations with repeatable streams
   * @param callback              The callback to manage the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Add User To Group")
  @Summary("Adds a user to a group.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3GroupUserOutputMetadataResolver.class)
  public void createRestApi3GroupUser(@Config RestConfiguration config, @Connection RestConnection connection,
                                      @DisplayName("groupname") @Summary("The name of the group (case sensitive).") String groupname,
                                      @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3GroupUserInputMetadataResolver.class) TypedValue<InputStream> updateUserToGroupBeanContent,
                                      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                      StreamingHelper streamingHelper,
                                      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The group is chosen by a query parameter, not by a path segment, so no placeholder
    // substitution is needed here. The path template stays constant.
    String requestPath = "/rest/api/3/group/user";
    // groupname is added as a query parameter, and the summary says it is case sensitive, so it is
    // passed through without any change of case. The user to add is carried in the JSON body,
    // which streams according to the override's streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
            .addHeader("accept", "application/json").addQueryParam("groupname", groupname)
            .setBody(updateUserToGroupBeanContent, overrides.getStreamingType());

    // The response is handed to the callback asynchronously. The per-call timeout comes from the
    // overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
