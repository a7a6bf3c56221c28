/*
 * Builds a POST request whose path is filled from two caller-supplied ids, adds a caller-chosen
 * Content-Type header and a streamed body, and passes the HTTP response on through the completion
 * callback. The static patterns fill the path, a RestRequestBuilder assembles the request, and the
 * inherited doRequest sends it.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetIdInputMetadataResolver;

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
 * Keeps no per-call state in fields, since every input arrives as an argument of the single
 * operation method.
 */
public class CreateGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetIdOperation extends
		BaseRestOperation {

	/**
	 * The opening brace is escaped so it matches literally instead of starting a regex quantifier.
	 */
	private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

	private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

	/**
	 * This value is the same for every call and is handed to the builder before the header and
	 * body are set.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Called by Mule Runtime to perform 'POST /groups/{groupId}/datasets/{datasetId}/Default.BindToGateway' operation.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Bind To Gateway In Group")
	@Summary("Bind To Gateway In Group<br><p>Binds the specified dataset from the specified workspace to the specified gateway with (option...")
	@MediaType("application"+'/'+"json")
	@SuppressWarnings("unused")
	public void createGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetId(
			@Config RestConfiguration config,
			@Connection RestConnection connection,
			@DisplayName("Group Id") String groupId,
			@DisplayName("Dataset Id") String datasetId,
			@DisplayName("Content Type") String contentType,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsDatasetsDefaultBindToGatewayByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> bindToGatewayInGroupRequestContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// For groupId "g1" and datasetId "d7", the two passes below give
		// /groups/g1/datasets/d7/Default.BindToGateway.
		String requestPath = "/groups/{groupId}/datasets/{datasetId}/Default.BindToGateway";
		// Matcher.replaceAll reads a $ or \ inside the id as a group reference or escape rather
		// than copying it. A null id throws NullPointerException, because the placeholder is
		// always present.
		requestPath = GROUP_ID_PATTERN.matcher(requestPath)
				.replaceAll(groupId);
		// This pass runs on the already-filled path, so any {datasetId} text inside the group id
		// would also be replaced here.
		requestPath = DATASET_ID_PATTERN.matcher(requestPath)
				.replaceAll(datasetId);

		// The host comes from the connection's base URI. The body streams in the mode set in the
		// connector overrides.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("Content-Type", contentType)
				.setBody(bindToGatewayInGroupRequestContent, overrides.getStreamingType());
		// Nothing is returned, and the outcome reaches the flow through the callback. The response
		// timeout is taken from the overrides in milliseconds.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}

}
