/*
 * Exposes one PUT request on a single version as a connector operation. The caller's version id is
 * put into the path template, a RestRequestBuilder gets JSON headers and the caller's body stream,
 * and the inherited doRequest sends it. The method returns nothing: its InputStream result and
 * HttpResponseAttributes reach the flow only through the completion callback.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3VersionByIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3VersionByIdOutputMetadataResolver;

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

public class UpdateRestApi3VersionByIdOperation extends BaseRestOperation {

  /**
   * Compiled once and shared, since Pattern is immutable and safe to use from many threads. The
   * opening brace is escaped because a bare { starts a regex quantifier.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Applied to every builder this class creates, so each request uses the same query parameter
   * layout.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The annotations register the method with the Mule extension model. Throws names its error
   * types, and the two resolvers supply the JSON metadata for the response and for the primary
   * Body content. The connection supplies the base URI, and overrides supplies the response
   * timeout and the body streaming type.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Update Version")
  @Summary("Updates a project version.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = UpdateRestApi3VersionByIdOutputMetadataResolver.class)
  public void updateRestApi3VersionById(@Config RestConfiguration config,
                                        @Connection RestConnection connection,
                                        @DisplayName("id") @Summary("The ID of the version.") String id,
                                        @Content(primary = true) @DisplayName("Body") @Summary("Details about a project version.") @TypeResolver(UpdateRestApi3VersionByIdInputMetadataResolver.class) TypedValue<InputStream> versionContent,
                                        @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                        StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/rest/api/3/version/{id}";
    // This must run before the builder is created, because the builder takes the finished path.
    // For id "10001" the path becomes /rest/api/3/version/10001.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);

    // content-type labels the body as JSON and accept asks for a JSON reply. setBody streams
    // versionContent in the mode chosen in overrides.
    final RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("content-type", "application/json")
        .addHeader("accept", "application/json")
        .setBody(versionContent, overrides.getStreamingType());
    // The callback given to doRequest is the only way the response leaves this method.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }

}
