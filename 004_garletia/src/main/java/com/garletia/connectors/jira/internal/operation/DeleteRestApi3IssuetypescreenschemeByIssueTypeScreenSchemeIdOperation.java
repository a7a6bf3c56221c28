/*
 * Sends an HTTP DELETE for one issue type screen scheme, named by a String ID, to a Jira REST v3
 * path under the connection's base URI. The ID replaces the path placeholder. A RestRequestBuilder
 * then combines the path with the caller's request parameters, MULTIMAP query format and a JSON
 * accept header, and the inherited doRequest receives the builder plus the response timeout from
 * the overrides group. As a void method taking a CompletionCallback, it returns its InputStream
 * body and HttpResponseAttributes through that callback. The ID is free text rather than a number,
 * so its characters reach the regex replacement unchanged.
 */
package com.garletia.connectors.jira.internal.operation;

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
 ** Deletes an issue type screen scheme.
 */
public class DeleteRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeIdOperation
		extends BaseRestOperation {

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN = 
	Pattern.compile("\\{issueTypeScreenSchemeId}");

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Deletes an issue type screen scheme.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Delete Issue Type Screen Scheme")
	@Summary("Deletes an issue type screen scheme.")
	@MediaType(value = MediaType.APPLICATION_JSON)
	public void deleteRestApi3IssuetypescreenschemeByIssueTypeScreenSchemeId(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("Issue Type Screen Scheme Id") @Summary("The ID of the issue type screen scheme.") String issueTypeScreenSchemeId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/issuetypescreenscheme/{issueTypeScreenSchemeId}";
		// Matcher.replaceAll reads its argument as a replacement template, where '$' introduces a
		// group reference and '\' escapes the next character, so an ID holding either is not
		// copied as typed. A plain ID such as 1000 gives /rest/api/3/issuetypescreenscheme/1000.
		// No String.valueOf conversion happens here, so any other characters, including slashes or
		// spaces, go into the path string exactly as supplied.
		requestPath = 
			ISSUE_TYPE_SCREEN_SCHEME_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(issueTypeScreenSchemeId);

		/* 2. build request */
		RestRequestBuilder builder = 
			new RestRequestBuilder(
				connection.getBaseUri(),
				requestPath,
				HttpConstants.Method.DELETE,
				parameters
			).setQueryParamFormat(QUERY_PARAM_FORMAT)
			// produces
			.addHeader("accept", "application/json");
		
		/* 3. execute and complete operation */
		doRequest(
				config,
				connection,
				builder,
				overrides.getResponseTimeoutAsMillis(),
				streamingHelper,
				callback);
	}
}
