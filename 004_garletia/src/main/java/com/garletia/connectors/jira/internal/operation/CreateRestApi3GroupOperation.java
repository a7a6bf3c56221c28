package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3GroupInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3GroupOutputMetadataResolver;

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
 * Operation Class for the createRestApi3Group<br/>
 */
public class CreateRestApi3GroupOperation extends BaseRestOperation {


  /**
   * MULTIMAP sets the query parameter format. With no query parameters added here, it only applies
   * to any that come in through "parameters".
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Operation: Create Group.
   * This method handles the createRestApi3Group remote invocation.<br/>
   * 
   * @param config                        The configuration with the required connectivity information.
   * @param connection                    The connection instance with parameters to perform the remote invocation on the remote host.
   * @param addGroupBeanContent
   *        Body
   * @param parameters            Patch that allows to override the request line (Optional)
   * @param overrides             Connector configuration overrides
   * @param streamingHelper       StreamingHelper instance to allow operations with repeatable streams
   * @param callback              The callback to manage the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Create Group")
  @Summary("Creates a group.")
  @MediaType(value = "application/json")
  @OutputResolver(output = CreateRestApi3GroupOutputMetadataResolver.class)
  public void createRestApi3Group(@Config RestConfiguration config, @Connection RestConnection connection,
                                  @Content(primary = true) @DisplayName("Body") @TypeResolver(CreateRestApi3GroupInputMetadataResolver.class) TypedValue<InputStream> addGroupBeanContent,
                                  @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                  @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                  StreamingHelper streamingHelper,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is fixed, and nothing from the caller enters it. The group details travel only in
    // the JSON body.
    String requestPath = "/rest/api/3/group";
    // The content-type and accept headers are both JSON, in line with @MediaType. The body is the
    // only caller data sent, and its streaming follows the override's streaming type.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT).addHeader("content-type", "application/json")
            .addHeader("accept", "application/json").setBody(addGroupBeanContent, overrides.getStreamingType());

    // The result and any error are delivered through the callback, not returned. The response
    // timeout comes from the overrides.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
