/*
 * Fetches one reminder by sending GET /reminders.info with an optional reminder query parameter.
 * The method assembles a RestRequestBuilder from the connection's base URI, the fixed path, the
 * caller's request parameters, a JSON accept header and the reminder value. It passes the builder
 * with the configuration, the connection, the override timeout, the streaming helper and the
 * callback to the inherited doRequest. The method returns nothing; the callback handed to
 * doRequest is the only way the response reaches the caller.
 */
package com.garletia.connectors.slack.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.slack.internal.metadata.GetRemindersinfoOutputMetadataResolver;
import com.garletia.connectors.slack.internal.operation.util.SlackRestOperation;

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
 * Operation "getRemindersinfo"
 * GET /reminders.info
 */
public class GetRemindersinfoOperation extends SlackRestOperation {
    /**
     * This constant is shared by every builder this operation creates, so changing it alters the
     * query formatting of each reminders info request.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Get reminders info
     *
     *
     * @param config The configuration
     * @param connection The connection
     * @param reminder The ID of the reminder
     * @param parameters Regular requests parameters
     * @param overrides Connector Overrides
     * @param streamingHelper Helper for streaming the response
     * @param callback Callback receiving the response
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Reminders info")
    @Summary("Gets information about a reminder.")
    @MediaType("application/json")
    @OutputResolver(output = GetRemindersinfoOutputMetadataResolver.class)
    public void getRemindersinfo(@Config RestConfiguration config,
                                 @Connection RestConnection connection,
                                 @Optional @DisplayName("reminder") @Summary("ID of the reminder") String reminder,
                                 @ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
                                 @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                 StreamingHelper streamingHelper,
                                 CompletionCallback<InputStream, HttpResponseAttributes> callback) {

        // The fixed path is combined with connection.getBaseUri() in the builder. Keep it
        // consistent with the class comment and with the output resolver declared on this method.
        final String requestPath = "/reminders.info";
        // The reminder parameter is @Optional and is passed unchanged, so when it is unset
        // addQueryParam receives null. The accept header requests JSON, which matches the
        // operation's declared @MediaType.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(),
                requestPath, HttpConstants.Method.GET, parameters)
                .setQueryParamFormat(QUERY_PARAM_FORMAT)

                .addHeader("accept", "application/json")
                .addQueryParam("reminder", reminder)
                ;

        // The override timeout is read per call, in milliseconds. The callback goes only to
        // doRequest, so this method never completes it directly.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(),
                streamingHelper, callback);
    }
}
