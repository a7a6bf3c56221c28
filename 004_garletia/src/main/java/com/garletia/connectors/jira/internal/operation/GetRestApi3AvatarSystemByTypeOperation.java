/*
 * Lists the system avatars for one owner type by sending GET to /rest/api/3/avatar/{type}/system,
 * with the placeholder filled from an enum value. The operation method substitutes the path,
 * builds a request with a JSON accept header and no query parameters of its own, and passes it to
 * the inherited doRequest. doRequest then delivers the streamed body and the HTTP attributes
 * through the completion callback. Only static constants are held, so concurrent calls share
 * nothing mutable.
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
import com.garletia.connectors.jira.api.metadata.TypeEnum;
import com.garletia.connectors.jira.internal.metadata.GetRestApi3AvatarSystemByTypeOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

public class GetRestApi3AvatarSystemByTypeOperation extends BaseRestOperation {

  /**
   * The escaped brace makes the regex match the literal text {type}. Only its source string is
   * used, through pattern(), as the first argument of String.replaceAll, which compiles it again
   * on each call.
   */
  private static final Pattern TYPE_PATTERN = Pattern.compile("\\{type}");

  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get All System Avatars")
  @Summary("Returns a list of system avatar details by owner type, where the owner types are issue type, project, or user.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3AvatarSystemByTypeOutputMetadataResolver.class)
  public void getRestApi3AvatarSystemByType(@Config RestConfiguration config,
                              @Connection RestConnection connection,
                              @DisplayName("type")
                                             @Summary("The avatar type.")
                                                     TypeEnum type
                                 ,
                              @ParameterGroup(name="Request Parameters") NonEntityRequestParameters parameters,
                              @ParameterGroup(name="Connector Overrides") ConfigurationOverrides overrides,
                              StreamingHelper streamingHelper,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/avatar/{type}/system";
    // replaceAll swaps every match, and the template has exactly one. If getValue() returned
    // "project", the path would become /rest/api/3/avatar/project/system.
    requestPath = requestPath.replaceAll(TYPE_PATTERN.pattern(), type.getValue());
    // The path must be fully substituted before this line, because the builder takes the finished
    // string. Query parameters can only come from the parameters group, since none are added here.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("accept", "application/json");

    // The method ends here without a value; completion, including errors, comes through callback.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
