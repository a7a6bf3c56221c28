/*
 * Fetches the list of send-as aliases for one user with a single GET and passes the streamed JSON
 * reply to the runtime through a completion callback. The operation method puts the user id into a
 * fixed path template. It then builds the request from the connection's base URI and the caller's
 * request parameters, sets the query format and an accept header, and hands everything to the
 * inherited doRequest. The only state shared between calls is two immutable static constants.
 */
package com.garletia.connectors.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.internal.metadata.GmailuserssettingssendAslistOutputMetadataResolver;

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

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
public class GmailuserssettingssendAslistOperation extends BaseRestOperation {

  /**
   * The opening brace is escaped so the regex matches the literal {userId} text instead of reading
   * it as the start of a quantifier; a lone closing brace is already literal.
   */
  private static final Pattern USER_ID_URI_PARAM_PATTERN = Pattern.compile("\\{userId}");

  /**
   * Query parameter layout applied to every builder this class creates; as a static final constant
   * it is the same for all calls.
   */
  private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

  /**
   * List SendAs Aliases
   */
  @Throws(RequestErrorTypeProvider.class)
  @DisplayName("List SendAs Aliases")
  @Summary("Lists the send-as aliases for the specified account. The result includes the primary send-as address associated with the account as well as any custom \"from\" aliases.")
  @MediaType("application/json")
  @OutputResolver(output = GmailuserssettingssendAslistOutputMetadataResolver.class)
  public void gmailuserssettingssendAslist(
                                           @Config RestConfiguration config,
                                           @Connection RestConnection connection,
                                           @DisplayName("User Id") @Summary("User's email address. The special value \"me\" can be used to indicate the authenticated user.") String userIdUriParam,
                                           @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                           @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                           StreamingHelper streamingHelper,
                                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String requestPath = "/gmail/v1/users/{userId}/settings/sendAs";

    // For userId "me" the path becomes /gmail/v1/users/me/settings/sendAs. The value is used as a
    // Matcher.replaceAll replacement string, so a '$' or '\' in it is read as a group reference or
    // escape rather than copied as is.
    requestPath = USER_ID_URI_PARAM_PATTERN.matcher(requestPath).replaceAll(userIdUriParam);


    // GET carries no entity, which is why the parameters are the non-entity kind; the builder
    // starts from the connection's base URI and the filled-in path.
    RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET, parameters);
    // Set before the builder is passed to doRequest, so the request is sent with this format.
    builder.setQueryParamFormat(QUERY_PARAM_FORMAT);
        builder
            .addHeader("accept", "application/json");

    // The response timeout comes from the per-operation overrides. The payload and HTTP attributes
    // are delivered through callback, not a return value, which is why the method is void.
    doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),streamingHelper, callback);
  }
}
