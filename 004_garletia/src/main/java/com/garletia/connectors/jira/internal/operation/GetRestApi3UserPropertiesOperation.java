/*
 * Lists the property keys stored for one Jira user through a GET on /rest/api/3/user/properties.
 * It has no path variables, so the user is chosen only by the optional accountId, userKey and
 * username query parameters. These go onto a RestRequestBuilder built from the connection's base
 * URI and the shared request-parameter group, along with a JSON accept header. The builder, the
 * override timeout in milliseconds, the streaming helper and the completion callback are passed to
 * the inherited doRequest, and the result comes back through the callback.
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
import com.garletia.connectors.jira.internal.metadata.GetRestApi3UserPropertiesOutputMetadataResolver;

import java.io.InputStream;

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
 * Keeps no instance fields; a new builder is made per call, so invocations do not share request
 * state.
 */
public class GetRestApi3UserPropertiesOperation extends BaseRestOperation {

    /**
     * Query format applied to each builder this class creates; every parameter here carries at
     * most one value.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Returns the keys of all properties for a user.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Get User Property Keys")
    @Summary("Returns the keys of all properties for a user.\n"
            + "\n"
            + "Note: This operation does not access the [user properties](https://confluence.")
    @MediaType("application/json")
    @OutputResolver(output = GetRestApi3UserPropertiesOutputMetadataResolver.class)
    public void getRestApi3UserProperties(@Config RestConfiguration config, @Connection RestConnection connection,
            @Optional
            @DisplayName("Account Id")
            @Summary("The account ID of the user, which uniquely identifies the user across all Atlassian products.")
            String accountId,
            @Optional
            @DisplayName("User Key")
            @Summary("This parameter is no longer available and will be removed from the documentation soon.")
            String userKey, @Optional
            @DisplayName("username")
            @Summary("This parameter is no longer available and will be removed from the documentation soon.")
              String username,
            @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Constant path with no placeholders, so it is handed to the builder unchanged.
        String requestPath = "/rest/api/3/user/properties";

        // None of the three identifiers is required by the signature, so nothing here stops a call
        // with all of them unset; each is handed to addQueryParam as given, null included.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.GET,
                                                            parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)
                .addHeader("accept", "application/json")

                .addQueryParam("accountId", accountId)
                .addQueryParam("userKey", userKey)
                .addQueryParam("username", username);

        // Delegates sending to the inherited doRequest; since the method is void, the response
        // stream and HttpResponseAttributes reach the flow only via callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
