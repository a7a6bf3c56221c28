/*
 * Sends a POST to a path built from a group id and a dataset id, with a caller-supplied body and
 * Content-Type header, and reports the HTTP response through the completion callback. The static
 * patterns substitute the ids, a RestRequestBuilder collects the URI, query format, header and
 * body, and the inherited doRequest performs the call.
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
import com.garletia.connectors.powerbirest.internal.metadata.CreateGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetIdInputMetadataResolver;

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
 * Holds only static, immutable configuration, so separate invocations share nothing mutable.
 */
public class CreateGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetIdOperation extends
		BaseRestOperation {

	/**
	 * Matches the literal placeholder {groupId}, with the brace escaped so the regex engine does
	 * not read it as a quantifier.
	 */
	private static final Pattern GROUP_ID_PATTERN = Pattern.compile("\\{groupId}");

	private static final Pattern DATASET_ID_PATTERN = Pattern.compile("\\{datasetId}");

	/**
	 * This fixed format is applied to every request built by this operation, before the header and
	 * body.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
			RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * Called by Mule Runtime to perform 'POST /groups/{groupId}/datasets/{datasetId}/Default.SetAllConnections' operation.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Set All Dataset Connections In Group")
	@Summary("Set All Dataset Connections In Group<br><p>Note: This API is deprecated and no longer supported.")
	@MediaType("application"+'/'+"json")
	@SuppressWarnings("unused")
	public void createGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetId(
			@Config RestConfiguration config,
			@Connection RestConnection connection,
			@DisplayName("Group Id") String groupId,
			@DisplayName("Dataset Id") String datasetId,
			@DisplayName("Content Type") String contentType,
			@Content(primary = true) @DisplayName("Body") @TypeResolver(CreateGroupsDatasetsDefaultSetAllConnectionsByGroupIdDatasetIdInputMetadataResolver.class) TypedValue<InputStream> setAllDatasetConnectionsInGroupRequestContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// For groupId "a" and datasetId "b", the path becomes
		// /groups/a/datasets/b/Default.SetAllConnections.
		String requestPath = "/groups/{groupId}/datasets/{datasetId}/Default.SetAllConnections";
		// Under Matcher.replaceAll rules, $ and \ in the id act as group references and escapes.
		// Because the placeholder is always found, a null id throws NullPointerException.
		requestPath = GROUP_ID_PATTERN.matcher(requestPath)
				.replaceAll(groupId);
		// Substitution happens after the group id is in place, so a group id containing the text
		// {datasetId} would be rewritten too.
		requestPath = DATASET_ID_PATTERN.matcher(requestPath)
				.replaceAll(datasetId);

		// The Content-Type header carries the caller's value unchanged. The streaming type for the
		// body comes from the connector overrides.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("Content-Type", contentType)
				.setBody(setAllDatasetConnectionsInGroupRequestContent, overrides.getStreamingType());
		// The method returns void, and the response stream with its HTTP attributes goes to the
		// flow via the callback. The timeout is in milliseconds from the overrides.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis(), streamingHelper, callback);
	}

}
