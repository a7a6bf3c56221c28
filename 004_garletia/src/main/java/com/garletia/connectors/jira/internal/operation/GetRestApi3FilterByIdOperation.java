/*
 * Sends a single GET for one filter, chosen by ID, with an optional expand query parameter. The
 * result is delivered asynchronously: the method returns nothing, and the response reaches the
 * flow through the completion callback passed to the inherited doRequest. The ID is substituted
 * into the path template before the request builder is created.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3FilterByIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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
 * Get Filter
 * <p>
 * <b>Path</b>: /rest/api/3/filter/{id}<br>
 * <b>Description</b>: Returns a filter. This operation can be accessed anonymously.<br>
 * <b>Method</b>: get<br>
 * <b>API Version</b>: 3<br>
 */
public class GetRestApi3FilterByIdOperation extends BaseRestOperation {

  /**
   * Escaping the opening brace makes the regex match the literal "{id}" placeholder in the path
   * template.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");

  /**
   * Applied to the builder before any query parameter is added.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * The runtime supplies config and connection. id is required, while expand may be left unset.
   * The declared JSON media type matches the accept header sent below.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Filter")
  @Summary("Returns a filter.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3FilterByIdOutputMetadataResolver.class)
  public void getRestApi3FilterById(@Config RestConfiguration config, @Connection RestConnection connection,
      @DisplayName("id") @Summary("The ID of the filter to return.") Integer id,
      @Optional @DisplayName("expand") @Summary("Use [expand](#expansion) to include additional information about filter in the response.") String expand,
      @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
      @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
      StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/filter/{id}";
    // For example, id 10042 turns "/rest/api/3/filter/{id}" into "/rest/api/3/filter/10042". This
    // must happen before the builder is made, because the builder takes the finished path.
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(id));
    // expand is passed through as given, including null when the caller leaves it unset.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addHeader("accept", "application/json")
        .addQueryParam("expand", expand);
    // The timeout comes from the per-call overrides. The callback's type parameters mean the body
    // arrives as an InputStream and the metadata as HttpResponseAttributes.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
