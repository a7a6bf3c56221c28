/*
 * Sends a body-less POST to a path built from a group id and a dataset id, and hands the HTTP
 * response to the completion callback. The two static patterns fill the path, a RestRequestBuilder
 * gets the base URI and query parameters, and the inherited doRequest sends the request.
 */
package com.garletia.connectors.powerbirest.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.regex.Pattern;

import org.mule.runtime.extension.api.annotation.error.Throws;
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
 * Has no instance fields, and each call works only from its arguments.
 */
public class CreateGroupsDatasetsDefaultTakeOverByGroupIdDatasetIdOperation extends
		BaseRestOperation {

	/**
	 * The escaped brace makes this pattern match the literal text {groupId}.
	 */
	private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

	private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

	/**
	 * Applied to every request this operation builds.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Called by Mule Runtime to perform 'POST /groups/{groupId}/datasets/{datasetId}/Default.TakeOver' operation.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Take Over In Group")
	@Summary("Take Over In Group<br><p>Transfers ownership over the specified dataset to the current authorized user.")
	@MediaType("application"+'/'+"json")
	@SuppressWarnings("unused")
	public void createGroupsDatasetsDefaultTakeOverByGroupIdDatasetId(
			@Config RestConfiguration config,
			@Connection RestConnection connection,
			@DisplayName("Group Id") String groupId,
			@DisplayName("Dataset Id") String datasetId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// With groupId "g1" and datasetId "d7", the path becomes
		// /groups/g1/datasets/d7/Default.TakeOver.
		String requestPath = "/groups/{groupId}/datasets/{datasetId}/Default.TakeOver";
		// Matcher.replaceAll treats $ and \ in the id as group references and escapes. A null id
		// throws NullPointerException, since the placeholder is always present.
		requestPath = GROUP_ID_PATTERN.matcher(requestPath)
				.replaceAll(groupId);
		// This runs on the path after the group id is inserted, so {datasetId} text inside the
		// group id would also be replaced.
		requestPath = DATASET_ID_PATTERN.matcher(requestPath)
				.replaceAll(datasetId);

		// Unlike the body-carrying operations, this one sets no Content-Type header and no body,
		// and it takes the non-entity parameter group.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT);
		// The overrides supply only the response timeout here, because no body needs a streaming
		// type.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}

}
