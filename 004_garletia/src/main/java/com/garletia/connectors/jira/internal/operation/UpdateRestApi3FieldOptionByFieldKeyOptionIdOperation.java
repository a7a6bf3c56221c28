/*
 * Sends a PUT request to /rest/api/3/field/{fieldKey}/option/{optionId} to update or create one
 * option of a select list issue field, with a JSON option description as the body. The single
 * method substitutes the field key and option ID into the template, configures a
 * RestRequestBuilder with the PUT method, JSON headers, the parameter group and the body, then
 * delegates to the inherited doRequest. An output metadata resolver describes the JSON response,
 * which is delivered through the CompletionCallback. Unlike the context operations, the key is
 * placed into the path without TransformUtils encoding.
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
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldOptionByFieldKeyOptionIdInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.UpdateRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver;

import java.io.InputStream;
import java.util.regex.Pattern;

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

/**
 * Keeps only static constants; each call's values live in locals of the operation method.
 */
public class UpdateRestApi3FieldOptionByFieldKeyOptionIdOperation extends BaseRestOperation {

    /**
     * Matches the literal {fieldKey}; the escaped brace keeps the regex from treating it as a
     * repetition count.
     */
    private static final Pattern FIELD_KEY_PATTERN = Pattern.compile("\\{fieldKey}");

    /**
     * Matches the literal {optionId}, which occurs once in the template.
     */
    private static final Pattern OPTION_ID_PATTERN = Pattern.compile("\\{optionId}");

    /**
     * Applied to every builder through setQueryParamFormat; callers cannot change it per request.
     */
    private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

    @Throws(RequestErrorTypeProvider.class)
    @DisplayName("Update Issue Field Option")
    @Summary("Updates or creates an option for a select list issue field.")
    @MediaType("application/json")
    @OutputResolver(output = UpdateRestApi3FieldOptionByFieldKeyOptionIdOutputMetadataResolver.class)
    public void updateRestApi3FieldOptionByFieldKeyOptionId(
            @Config RestConfiguration config,
            @Connection RestConnection connection,
            @DisplayName("Field Key") @Summary("The field key is specified in the following format: **$(app-key)\\_\\_$(field-key)**.") String fieldKey,
            @DisplayName("Option Id") @Summary("The ID of the option to be updated.") Integer optionId,
            @Content(primary = true) @DisplayName("Body") @Summary("Details of the options for a select list issue field.") @TypeResolver(UpdateRestApi3FieldOptionByFieldKeyOptionIdInputMetadataResolver.class) TypedValue<InputStream> issueFieldOptionContent,
            @ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
            @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
            StreamingHelper streamingHelper,
            CompletionCallback<InputStream, HttpResponseAttributes> callback) {
        // Example: fieldKey "my-app__priority" and optionId 5 give
        // "/rest/api/3/field/my-app__priority/option/5".
        String requestPath = "/rest/api/3/field/{fieldKey}/option/{optionId}";
        // fieldKey is used as the replaceAll replacement string without any encoding step. Its
        // characters are copied into the path as given, except that backslash and dollar keep
        // their replaceAll meaning. A null fieldKey makes replaceAll throw a NullPointerException
        // because the placeholder is always found.
        requestPath = FIELD_KEY_PATTERN.matcher(requestPath).replaceAll(fieldKey);
        // String.valueOf gives plain digits for optionId; a null optionId yields the text "null"
        // in the path.
        requestPath = OPTION_ID_PATTERN.matcher(requestPath).replaceAll(String.valueOf(optionId));

        // PUT with JSON content-type and accept headers; the option body is attached as a stream
        // with the streaming type taken from the overrides group.
        RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.PUT, parameters)
            .setQueryParamFormat(QUERY_PARAM_FORMAT)
            .addHeader("content-type", "application/json")
            .addHeader("accept", "application/json")
            .setBody(issueFieldOptionContent, overrides.getStreamingType());

        // The timeout comes from the overrides in milliseconds, and the response or error is
        // handed back through callback.
        this.doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
    }
}
