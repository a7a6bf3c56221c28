package com.garletia.connectors.jira.internal.operation;

import static com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat.MULTIMAP;
import static java.util.regex.Pattern.compile;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder.QueryParamFormat;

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
 * Deletes a project role.
 * 
 * You must specify a replacement project role if you wish to delete a project
 * role that is in use.
 */
public class DeleteRestApi3RoleByIdOperation extends BaseRestOperation {

  /**
   * Matches the literal "{id}" placeholder. The brace is escaped so it is read as text and not as
   * a regex repetition count. It is compiled once and shared by every call.
   */
  private final static Pattern ID_PATTERN = compile("\\{id}");
  /**
   * MULTIMAP is handed to the request builder as its query parameter format. Every operation in
   * this group uses the same value, so they all encode query parameters the same way.
   */
  private final static QueryParamFormat QUERY_PARAM_FORMAT = MULTIMAP;

  /**
   * Deletes a project role.
   * 
   * You must specify a replacement project role if you wish to delete a project
   * role that is in use.
   * 
   * @param config             the current config. The config contains the
   *                           extension configuration like the server connection
   *                           details, for example
   * @param connection         a connection to server which provides access to the
   *                           platform's operations
   * @param id                 The ID of the project role to delete. Use [Get all
   *                           project roles](#api-rest-api-3-role-get) to get a
   *                           list of project role IDs.
   * @param swap               The ID of the project role that will replace the
   *                           one being deleted.
   * @param parameters         Request parameters for the non-entity body request.
   * @param overrides          Configuration overrides.
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("Delete Project Role")
  @Summary("Deletes a project role. You must specify a replacement project role if you wish to delete a project role that is in use.")
  @MediaType(value = "text/plain")
  public void deleteRestApi3RoleById(@Config RestConfiguration config,
                                     @Connection RestConnection connection,
                                     @DisplayName("id") @Summary("The ID of the project role to delete. Use [Get all project roles](#api-rest-api-3-role-get) to get a list of project role IDs.") Integer id,
                                     @Optional @DisplayName("swap") @Summary("The ID of the project role that will replace the one being deleted.") Integer swap,
                                     @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                     @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                     StreamingHelper streamingHelper,
                                     CompletionCallback<String, HttpResponseAttributes> callback) {

    // This is a path template. Each "{name}" segment must be replaced before the path is given to
    // the request builder.
    String requestPath = "/rest/api/3/role/{id}";

    // Every "{id}" in the template is replaced with the decimal text of the role ID, so 10002
    // gives "/rest/api/3/role/10002". A null id is not rejected here. String.valueOf on a null
    // Integer yields the text "null", which then becomes part of the path.
    requestPath = ID_PATTERN.matcher(requestPath)
        .replaceAll(String.valueOf(id));

    // The path is joined to the connection's base URI and sent as DELETE, together with the
    // caller's request parameters. The swap parameter is optional. When it is absent, null is
    // passed as the value and the builder decides whether to omit it. When it is present, its
    // decimal text is sent, so 10003 is sent as swap=10003.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.DELETE,
                                                        parameters)
                                                            .setQueryParamFormat(QUERY_PARAM_FORMAT)
                                                            .addQueryParam("swap",
                                                                           swap != null ? String.valueOf(swap) : null);
    // The response body is not returned to the flow. The result goes to the callback, and failures
    // are reported through the error types declared on this operation. The timeout comes from the
    // per-operation overrides, not from the shared config.
    doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
  }
}
