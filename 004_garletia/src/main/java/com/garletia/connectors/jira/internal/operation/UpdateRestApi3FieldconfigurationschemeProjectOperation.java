/*
 * Sends the Jira REST v3 request that assigns a field configuration scheme to a project, as a
 * single connector operation. The platform fills the annotated parameters: the config and
 * connection, a JSON body whose expected shape comes from the input metadata resolver, and the
 * request-parameter and override groups. The method fixes the path, builds a PUT request with JSON
 * content and accept headers, and attaches the streamed body. It then passes the request to the
 * inherited doRequest together with the callback that reports the outcome. No output resolver is
 * declared, so the response shape is not described to the platform.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldconfigurationschemeProjectInputMetadataResolver;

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
 * Java class for Assign Field Configuration Scheme To Project operation
 */
public class UpdateRestApi3FieldconfigurationschemeProjectOperation extends BaseRestOperation {

  /**
   * Query parameter format
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Assigns a field configuration scheme to a project.
   *
   * @param config                                Operation configuration
   * @param connection                            Operation connection
   * @param fieldConfigurationSchemeProjectAssociationContent Associated field configuration scheme and project.
   * @param parameters                            Entity request parameters
   * @param overrides                             Configuration overrides
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Assign Field Configuration Scheme To Project")
  @Summary("Assigns a field configuration scheme to a project.")
  @MediaType(MediaType.APPLICATION_JSON)
  public void updateRestApi3FieldconfigurationschemeProject(@Config RestConfiguration config, @Connection RestConnection connection,
      @Content(primary = true) @DisplayName("Body") @Summary("Associated field configuration scheme and project.") @TypeResolver(UpdateRestApi3FieldconfigurationschemeProjectInputMetadataResolver.class) TypedValue<InputStream> fieldConfigurationSchemeProjectAssociationContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,

      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path has no placeholders, so unlike the by-ID operations it is used exactly as written
    // and given to the builder alongside the connection's base URI.
    String requestPath = "/rest/api/3/fieldconfigurationscheme/project";
    // The chain applies the class-wide MULTIMAP query format, declares the body as JSON and asks
    // for JSON back. setBody comes last and takes its streaming type from the overrides, so the
    // body stream follows that per-call setting rather than a fixed one. This operation adds no
    // query parameter of its own.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters).setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")

            .setBody(fieldConfigurationSchemeProjectAssociationContent, overrides.getStreamingType());
    // Execution is handed off with the response timeout in milliseconds, taken from the overrides.
    // Because the method returns void, the response reaches the caller through the callback rather
    // than as a return value.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
