/*
 * Sends a POST to the fixed accounts collection path to create a subaccount and passes the JSON
 * reply to the Mule completion callback. Nothing is substituted into the path, so only the body
 * content, request parameters and overrides shape the request. The builder chain sets the query
 * format, a form-encoded content type, a JSON accept header and the streamed body. The inherited
 * doRequest then sends it.
 */
package com.garletia.connectors.twilio.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsjsonInputMetadataResolver;
import com.garletia.connectors.twilio.internal.metadata.Create20100401AccountsjsonOutputMetadataResolver;

import java.io.InputStream;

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

public class Create20100401AccountsjsonOperation extends BaseRestOperation {

    /**
     * Shared by every call; it tells the builder how to lay out request-parameter entries in the
     * query string.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    /**
     * Output metadata comes from the output resolver, and the input type of AccountsContent, the
     * primary content parameter, comes from its TypeResolver. The result is delivered through
     * callback, not returned.
     */
    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Create Account")
    @Summary("Create a new Twilio Subaccount from the account making the request")
    @MediaType(value = "application/json")
    @OutputResolver(output = Create20100401AccountsjsonOutputMetadataResolver.class)
    public void create20100401Accountsjson(@Config RestConfiguration config,
                                @Connection RestConnection connection,
                                
                                
                                @Content(primary = true) @TypeResolver(Create20100401AccountsjsonInputMetadataResolver.class)
                                                                         TypedValue<InputStream> AccountsContent,
                                @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
                                @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                                StreamingHelper streamingHelper,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // The path has no placeholders, so this class needs no Pattern; the path is handed to the
        // builder together with connection.getBaseUri().
        String requestPath = "/2010-04-01/Accounts.json";
        

    
        // AccountsContent is streamed as the body under a form-encoded content type, so it must
        // already hold form-encoded data. The JSON accept header lines up with the declared
        // application/json output. The body streaming mode comes from overrides.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
                   .setQueryParamFormat(QUERY_PARAM_FORMAT)
                   
                   .addHeader("content-type", "application/x-www-form-urlencoded")
                   .addHeader("accept", "application/json").setBody(AccountsContent, overrides.getStreamingType());                 
        // The response timeout is taken from overrides for this call only. doRequest reports the
        // response stream and HttpResponseAttributes through callback.
        doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
    
}
