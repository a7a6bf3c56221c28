package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver;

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
 * Operation that implements POST method and content-type header as application/json for
 * /rest/api/3/customField/{fieldId}/option service.
 * 
 */
public class CreateRestApi3CustomFieldOptionByFieldIdOperation extends BaseRestOperation {

	/**
	 * Pattern to be replaced by path parameter fieldId
	 */
	private static final Pattern FIELD_ID_PATTERN = Pattern.compile("\\{fieldId}");

	/**
	 * Query parameter format used when building the request.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * <p>
	 * <strong>Note:</strong> This operation is deprecated and becomes unavailable
	 * on 8 May 2021.
	 * </p>
	 *
	 * <b>Remote Jira id:</b> createRestApi3CustomFieldOptionByFieldId
	 * 
	 * @param config                       The configuration of the RestConnector
	 * @param connection                   The connection to be used
	 * @param fieldId                      The ID of the custom field. Note: This
	 *                                     is the numeric part of the of the field
	 *                                     ID.
	 * @param bulkCreateCustomFieldOptionRequestContent Details of options to create for a custom
	 *                                     field.
	 * @param parameters                   Request parameters
	 * @param overrides                    Request specific configuration overrides
	 * @param streamingHelper              Streaming helper
	 * @param callback                     Callback to signal response
	 *                                     reception
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Create Custom Field Options")
	@Summary("This operation is deprecated and becomes unavailable on 8 May 2021.")
	@MediaType("application/json")
	public void createRestApi3CustomFieldOptionByFieldId(@Config RestConfiguration config,
		@Connection RestConnection connection,
		@DisplayName("Field Id")
		@Summary("The ID of the custom field. Note: This is the numeric part of the of the field ID.") Integer fieldId,
		@Content(primary = true) @DisplayName("Body")
		@Summary("Details of options to create for a custom field.")
		@TypeResolver(CreateRestApi3CustomFieldOptionByFieldIdInputMetadataResolver.class) TypedValue<InputStream> bulkCreateCustomFieldOptionRequestContent,
		@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
		@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
		StreamingHelper streamingHelper, CompletionCallback<String, HttpResponseAttributes> callback) {

		String requestPath = "/rest/api/3/customField/{fieldId}/option";

		// The braces in the template are matched literally; the integer id replaces every
		// occurrence, and a null id becomes the text "null".
		requestPath = FIELD_ID_PATTERN.matcher(requestPath)
				.replaceAll(String.valueOf(fieldId));	

		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("content-type", "application/json")
				.addHeader("accept", "application/json")
				.setBody(bulkCreateCustomFieldOptionRequestContent, overrides.getStreamingType());

		// Uses doVoidRequest, which takes no configuration, so this operation returns no response
		// payload.
		doVoidRequest(connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}
}
