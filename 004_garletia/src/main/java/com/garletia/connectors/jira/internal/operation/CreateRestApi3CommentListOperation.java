package com.garletia.connectors.jira.internal.operation;

import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.error.RequestErrorTypeProvider;
import com.garletia.connectivity.rest.commons.api.operation.BaseRestOperation;
import com.garletia.connectivity.rest.commons.api.operation.ConfigurationOverrides;
import com.garletia.connectivity.rest.commons.api.operation.EntityRequestParameters;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3CommentListInputMetadataResolver;
import com.garletia.connectors.jira.internal.metadata.CreateRestApi3CommentListOutputMetadataResolver;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Operation that implements POST method and content-type header as application/json for
 * /rest/api/3/comment/list service.
 * 
 */
public class CreateRestApi3CommentListOperation extends BaseRestOperation {

	/**
	 * Query parameter format used when building the request.
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT = RestRequestBuilder.QueryParamFormat.MULTIMAP;

	/**
	 * <p>
	 * Returns a [paginated](#pagination) list of just the comments for a list of 
	 * comments specified by comment IDs.
	 * </p>
	 *
	 * <b>Remote Jira id:</b> createRestApi3CommentList
	 * 
	 * @param config                       The configuration of the RestConnector
	 * @param connection                   The connection to be used
	 * @param expand                       Use [expand](#expansion) to include
	 *                                     additional information about comments in
	 *                                     the response.
	 * @param issueCommentListRequestBeanContent A list of comment IDs.
	 * @param parameters                   Request parameters
	 * @param overrides                    Request specific configuration overrides
	 * @param streamingHelper              Streaming helper
	 * @param callback                     Callback to signal termination of the
	 *                                     operation and return response
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Get Comments By Ids")
	@Summary("Returns a [paginated](#pagination) list of just the comments for a list of comments specified by comment IDs.")
	@MediaType("application/json")
	@OutputResolver(output = CreateRestApi3CommentListOutputMetadataResolver.class)
	public void createRestApi3CommentList(@Config RestConfiguration config,
			@Connection RestConnection connection,
			@Optional @DisplayName("expand")
			@Summary("Use [expand](#expansion) to include additional information about comments in the response.") String expand,
			@Content(primary = true) @DisplayName("Body")
			@TypeResolver(CreateRestApi3CommentListInputMetadataResolver.class) TypedValue<InputStream> issueCommentListRequestBeanContent,
			@ParameterGroup(name = "Request Parameters") EntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

		// The path is fixed and has no parameters, so it is used as is.
		String requestPath = "/rest/api/3/comment/list";

		// Expand is added as a query parameter; the body is the list of comment ids, streamed as
		// the overrides choose.
		RestRequestBuilder builder = new RestRequestBuilder(connection.getBaseUri(), requestPath, HttpConstants.Method.POST, parameters)
				.setQueryParamFormat(QUERY_PARAM_FORMAT)
				.addHeader("content-type", "application/json")
				.addHeader("accept", "application/json")
				.addQueryParam("expand", expand)
				.setBody(issueCommentListRequestBeanContent, overrides.getStreamingType());

		// The response timeout comes from the per-request overrides.
		doRequest(config, connection, builder, overrides.getResponseTimeoutAsMillis() , streamingHelper, callback);
	}
}
