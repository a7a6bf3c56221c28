/*
 * Posts a caller-supplied body, with its own Content-Type header, to a path built from a group id
 * and a dataset id, and returns the HTTP response through the completion callback. The static
 * patterns substitute the ids into the template, a RestRequestBuilder gathers the request pieces,
 * and the inherited doRequest carries out the call.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetIdInputMetadataResolver;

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
 * Carries only static, unchanging settings, and all per-call data comes in as arguments.
 */
public class CreateGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetIdOperation extends
		BaseRestOperation {

	/**
	 * Matches {groupId} literally, because the escaped brace cannot start a regex quantifier.
	 */
	private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

	private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

	/**
	 * This format is shared by every call and is set on the builder first.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Called by Mule Runtime to perform 'POST /groups/{groupId}/datasets/{datasetId}/Default.UpdateDatasources' operation.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Update Datasources In Group")
	@Summary("Update Datasources In Group<br><p>Updates the datasources of the specified dataset from the specified workspace.")
	@MediaType("application"+'/'+"json")
	@SuppressWarnings("unused")
	public void createGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetId(
			@Config RestConfiguration config,
			@Connection RestConnection connection,
			@DisplayName("Group Id") String groupId,
			@DisplayName("Dataset Id") String datasetId,
			@DisplayName("Content Type") String contentType,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsDatasetsDefaultUpdateDatasourcesByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> updateDatasourcesInGroupRequestContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// For groupId "g1" and datasetId "d7", the result is
		// /groups/g1/datasets/d7/Default.UpdateDatasources.
		String requestPath = "/groups/{groupId}/datasets/{datasetId}/Default.UpdateDatasources";
		// In a Matcher.replaceAll replacement, $ and \ in the id are read as group references and
		// escapes. A null id throws NullPointerException, because the placeholder is always
		// present.
		requestPath = GROUP_ID_PATTERN.matcher(requestPath)
				.replaceAll(groupId);
		// This operates on the already-updated path, so the text {datasetId} inside a group id
		// would also be substituted.
		requestPath = DATASET_ID_PATTERN.matcher(requestPath)
				.replaceAll(datasetId);

		// The request host is the connection's base URI. The body streams using the type chosen in
		// the connector overrides, and the header keeps the caller's Content-Type.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("Content-Type", contentType)
				.setBody(updateDatasourcesInGroupRequestContent, overrides.getStreamingType());
		// Returns nothing directly, and the response stream and attributes arrive through the
		// callback. The overrides give the timeout in milliseconds.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}

}
