/*
 * Sends a GET request for a single project version, identified by an ID placed in the path, and
 * streams the JSON result back through a completion callback. The operation method first replaces
 * the {id} placeholder in the path template with the given ID using a precompiled pattern. It then
 * builds a RestRequestBuilder with the multimap query format and a JSON accept header, adds the
 * optional expand value, and hands the request to the inherited doRequest. The two static
 * constants are the only shared state.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3VersionByIdOutputMetadataResolver;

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
 * Returns a project version.
 *
 * This operation can be accessed anonymously.
 */
public class GetRestApi3VersionByIdOperation extends BaseRestOperation {
  /**
   * Matches the literal text {id}. The opening brace is escaped because it is a regex
   * metacharacter; the pattern is compiled once and reused by every call.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  /**
   * One multimap query format for every request built by this operation.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Get Version")
  @Summary("Returns a project version.\n\nThis operation can be accessed anonymously.")
  @MediaType("application/json")
  @OutputResolver(output = GetRestApi3VersionByIdOutputMetadataResolver.class)
  public void getRestApi3VersionById(@Config RestConfiguration config, @Connection RestConnection connection,
                                     @DisplayName("id")
                                     @Summary("The ID of the version.")
                                         String id,
                                     @Optional @DisplayName("expand")
                                     @Summary("Use [expand](#expansion) to include additional information about version in the response.")
                                         String expand,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String requestPath = "/rest/api/3/version/{id}";
    // Substitution has to happen before the builder is created, because the builder takes the
    // finished path. For example, id "10000" turns "/rest/api/3/version/{id}" into
    // "/rest/api/3/version/10000".
    requestPath = ID_PATTERN.matcher(requestPath).replaceAll(id);
    // The path now holds the substituted ID and is joined with the base URI of the connection.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
    // Requests JSON, in line with the declared media type.
    builder.addHeader("accept", "application/json");
    // expand is passed as given; when the user leaves it unset, null is forwarded.
    builder.addQueryParam("expand", expand);
    // The per-call timeout in milliseconds comes from the Connector Overrides group.
    doRequest(config,connection,builder,overrides.getResponseTimeoutAsMillis(),streamingHelper,callback);
  }
}
