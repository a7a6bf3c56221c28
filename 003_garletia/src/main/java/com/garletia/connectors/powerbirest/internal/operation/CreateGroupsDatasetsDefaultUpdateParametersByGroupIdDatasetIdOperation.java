/*
 * Sends a POST with a caller-supplied body and Content-Type header to a path built from a group id
 * and a dataset id, and delivers the HTTP response to the completion callback. The static patterns
 * fill the path template, a RestRequestBuilder holds the URI, query format, header and body, and
 * the inherited doRequest executes the request.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetIdInputMetadataResolver;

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
 * No mutable state is kept, and every value a call uses is passed in.
 */
public class CreateGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetIdOperation extends
		BaseRestOperation {

	/**
	 * The brace is escaped so the pattern matches the literal placeholder {groupId}.
	 */
	private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

	private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

	/**
	 * Every request this operation builds uses this fixed format, set before the header and body.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Called by Mule Runtime to perform 'POST /groups/{groupId}/datasets/{datasetId}/Default.UpdateParameters' operation.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Update Parameters In Group")
	@Summary("Update Parameters In Group<br><p>Updates the parameters values for the specified dataset from the specified workspace.")
	@MediaType("application"+'/'+"json")
	@SuppressWarnings("unused")
	public void createGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetId(
			@Config RestConfiguration config,
			@Connection RestConnection connection,
			@DisplayName("Group Id") String groupId,
			@DisplayName("Dataset Id") String datasetId,
			@DisplayName("Content Type") String contentType,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsDatasetsDefaultUpdateParametersByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateParametersInGroupRequestContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// For groupId "g1" and datasetId "d7", this yields
		// /groups/g1/datasets/d7/Default.UpdateParameters.
		String requestPath = "/groups/{groupId}/datasets/{datasetId}/Default.UpdateParameters";
		// Matcher.replaceAll interprets $ and \ in the id as group references and escapes. Because
		// the placeholder is always present, a null id throws NullPointerException.
		requestPath = GROUP_ID_PATTERN.matcher(requestPath)
				.replaceAll(groupId);
		// Applied after the group id is inserted, so {datasetId} text carried in the group id
		// would also be replaced.
		requestPath = DATASET_ID_PATTERN.matcher(requestPath)
				.replaceAll(datasetId);

		// The base URI comes from the connection, the Content-Type header is taken as given, and
		// the body streams in the mode the overrides select.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("Content-Type", contentType)
				.setBody(updateParametersInGroupRequestContent, overrides.getStreamingType());
		// Nothing is returned, and the outcome reaches the flow via the callback. The response
		// timeout comes from the overrides in milliseconds.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}

}
