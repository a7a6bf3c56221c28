package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.PatchCapacitiesWorkloadsByCapacityIdWorkloadNameInputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Changes the state of a specific workload to Enabled or Disabled.
 *
 */
public class PatchCapacitiesWorkloadsByCapacityIdWorkloadNameOperation extends BaseRestOperation {

  /**
   * The brace is escaped because an unescaped '{' opens a regex quantifier, so this pattern
   * matches only the literal text {capacityId}.
   */
  private static final Pattern CAPACITY_ID_PATTERN = Pattern.compile("\\{capacityId}");
  /**
   * Also compiled once and shared by every call; it matches only the literal {workloadName}
   * placeholder.
   */
  private static final Pattern WORKLOAD_NAME_PATTERN = Pattern.compile("\\{workloadName}");
  /**
   * Every request built by this operation uses the multimap query parameter format.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * Changes the state of a specific workload to Enabled or Disabled.
   *
   * @param capacityId Capacity Id
   * @param workloadName Workload Name
   * @param contentType Http content type to be set as 'Content-Type' header
   * @param patchWorkloadRequestContent Content type of the input stream is 'application/json'
   * @param parameters Supported configuration parameters depending on HTTP Request connector selected
   * @param overrides (Optional, default to using value from parent resource, if any.) Specific response connection timeout to consider
   * @param streamingHelper Use this parameter to resolve streaming in composite operations
   * @param callback Use this parameter to handle asynchronous response of the REST operation execution
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Patch Workload")
  @Summary("Patch Workload<br>" + 
      "<p>Changes the state of a specific workload to Enabled or Disabled.")
  @MediaType(value = "application/json")
  public void patchCapacitiesWorkloadsByCapacityIdWorkloadName(
      @Config RestConfiguration config,
      @Connection RestConnection connection,
      @DisplayName("Capacity Id") String capacityId,
      @DisplayName("Workload Name") String workloadName,
      @DisplayName("Content Type") String contentType,
      @Content(primary = true) @DisplayName("Body") @TypeResolver(PatchCapacitiesWorkloadsByCapacityIdWorkloadNameInputMetadataResolver.class) TypedValue<InputStream> patchWorkloadRequestContent,
      @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper,
      CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The path is relative; the base URI comes from the connection when the builder is created.
    // For example, capacityId abc and workloadName Dataflows give
    // /capacities/abc/Workloads/Dataflows.
    String requestPath = "/capacities/{capacityId}/Workloads/{workloadName}";
    // The id is used as a regex replacement, so a '$' or '\' in it is read as a group reference or
    // escape, not copied. A null id throws NullPointerException.
    requestPath = CAPACITY_ID_PATTERN.matcher(requestPath).replaceAll(capacityId);
    // This runs after the capacity id is filled in, so if that id itself contained {workloadName},
    // that text is replaced here too.
    requestPath = WORKLOAD_NAME_PATTERN.matcher(requestPath).replaceAll(workloadName);

    // HTTP header names are case-insensitive, so both entries name the same header. The fixed JSON
    // value is added first, then the caller's contentType.
    RestRequestBuilder builder =
        new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PATCH, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("Content-Type", contentType)
            .setBody(patchWorkloadRequestContent, overrides.getStreamingType());

    // The method returns nothing. The response or error reaches the flow only through callback,
    // and the wait is bounded by the override's timeout in milliseconds.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
