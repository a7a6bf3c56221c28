/*
 * Exposes a single connector operation that sends an HTTP PUT with a JSON body to the
 * application-properties resource of the connected server. The caller's id is substituted into a
 * fixed path template. That path, the connection's base URI, the request parameters, the JSON
 * headers and the body stream are assembled into a RestRequestBuilder. The inherited doRequest
 * then executes the call. The method returns nothing, and the response stream and its HTTP
 * attributes reach the flow through the completion callback. Separate resolver classes describe
 * the body and response types as metadata.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ApplicationPropertiesByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3ApplicationPropertiesByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Holds only static constants, so everything a call needs arrives through the method parameters
 * and no state carries over between calls.
 */
public class UpdateRestApi3ApplicationPropertiesByIdOperation extends BaseRestOperation {

  // pre-compile frequently used regex patterns
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id\\}");

  /**
   * Query-string layout given to every builder this class creates, so query parameters carried in
   * parameters are written in the MULTIMAP format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Changes the value of an application property. For example, you can change the value of the `jira.clone.
   * 
   * @param config             the configuration
   * @param connection         the connection
   * @param id                 The key of the application property to update.
   * @param simpleApplicationPropertyBeanContent Body
   * @param parameters         Request Parameters
   * @param overrides          Operation-level configuration overrides
   * @param streamingHelper    Streaming helper used to deal with streamable request and response entities
   * @param callback           Callback to handle the response asynchronously
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Set Application Property")
  @Summary("Changes the value of an application property. For example, you can change the value of the `jira.clone.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3ApplicationPropertiesByIdOutputMetadataResolver.class)
  public void updateRestApi3ApplicationPropertiesById(@Config RestConfiguration config,
                                                       @Connection RestConnection connection,
                                                      @DisplayName("id") @Summary("The key of the application property to update.") String id,
                                                       @Content(primary = true) @DisplayName("Body") @TypeResolver(UpdateRestApi3ApplicationPropertiesByIdInputMetadataResolver.class) TypedValue<InputStream> simpleApplicationPropertyBeanContent,
                                                       @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                                       @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                                       StreamingHelper streamingHelper,
                                                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    
    // The template carries a literal {id} token, which ID_PATTERN matches braces included, so
    // substitution must finish before the path is handed to the builder.
    String path = "/rest/api/3/application-properties/{id}";
    // Every {id} occurrence is replaced by the id as given, with no encoding step; for example id
    // abc yields /rest/api/3/application-properties/abc. Matcher.replaceAll reads a $ or backslash
    // in the replacement as a group reference or escape.
    path = ID_PATTERN.matcher(path).replaceAll(id);

    // The builder joins the connection's base URI with the relative path and fixes the verb to
    // PUT. The JSON content-type and accept headers are added afterwards, and setBody attaches the
    // body stream using the streaming type chosen in overrides.
    RestRequestBuilder builder = new RestRequestBuilder(
      connection.getBaseUri(),
      path, HttpConstants.Method.PUT,
      parameters
    )
      .setQueryParamFormat(QUERY_PARAM_FORMAT)
      .addHeader("content-type", "application/json")
      .addHeader("accept", "application/json")
      .setBody(simpleApplicationPropertyBeanContent, overrides.getStreamingType());

    // Runs the request with the response timeout taken in milliseconds from overrides;
    // streamingHelper lets the response entity be handled as a stream, and the result is handed to
    // callback rather than returned.
    doRequest(
      config,
      connection,
      builder,
      overrides.getResponseTimeoutAsMillis(),
      streamingHelper,
      callback
    );
  }
}
