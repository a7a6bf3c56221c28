/*
 * Deletes a component with an HTTP DELETE to /rest/api/3/component/{id}, optionally naming a
 * replacement component through the moveIssuesTo query parameter. The method writes the id into
 * the path template, builds a bodiless request from the base URI, the filled path and the
 * non-entity request parameters, and adds the query parameter. The inherited doVoidRequest then
 * sends it, reporting the outcome through the completion callback.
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

import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * REST operation Delete Component
 */
public class DeleteRestApi3ComponentByIdOperation extends BaseRestOperation {

  private static final String URI_TEMPLATE =
      "/rest/api/3/component/{id}";
  /**
   * The escaped brace makes the pattern match the literal text {id} in the template.
   */
  private static final Pattern ID_PATTERN = Pattern.compile("\\{id}");
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Component")
  @Summary("Deletes a component.\n\nThis operation can be accessed anonymously.")
  @MediaType("text/plain")
  public void deleteRestApi3ComponentById(@Config RestConfiguration config,
                                          @Connection RestConnection connection,
                                          @DisplayName("id") @Summary("The ID of the component.") String id,
                                          @DisplayName("Move Issues To") @Summary("The ID of the component to replace the deleted component. If this value is null no replacement is made.") @Optional String moveIssuesTo,
                                          @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                          @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                          StreamingHelper streamingHelper,
                                          CompletionCallback<String, HttpResponseAttributes> callback) {
    String path = URI_TEMPLATE;
    // Example: id 10000 yields /rest/api/3/component/10000. The id goes in as given and is read as
    // a Matcher replacement string, so '$' and '\' in it are interpreted; a null id throws
    // NullPointerException before the builder is created.
    path = ID_PATTERN.matcher(path).replaceAll(id);

    // moveIssuesTo is marked @Optional and so may be null when not supplied; it is passed to
    // addQueryParam unchanged, and the MULTIMAP format decides how it sits alongside query
    // parameters from the parameter group.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.DELETE, parameters)
        .setQueryParamFormat(QUERY_PARAM_FORMAT)
        .addQueryParam("moveIssuesTo", moveIssuesTo);

    // The timeout comes from the overrides in milliseconds, and the result is delivered
    // asynchronously via callback.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(),
                  streamingHelper, callback);
  }
}
