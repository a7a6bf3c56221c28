/*
 * Sends an HTTP DELETE for one issue type scheme, chosen by integer ID, to a Jira REST v3 path
 * under the connection's base URI. The ID is substituted into a path template. A
 * RestRequestBuilder is then built with the caller's request parameters, MULTIMAP query format and
 * a JSON accept header, and is passed to the inherited doRequest with the response timeout taken
 * from the overrides group. Because the method is void and takes a CompletionCallback, the
 * InputStream result and HttpResponseAttributes come back through that callback. The path pattern
 * escapes '{' because a bare brace would start a regex quantifier.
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
 ** Deletes an issue type scheme.
 **
 ** Only issue type schemes used in classic projects can be deleted.
 */
public class DeleteRestApi3IssuetypeschemeByIssueTypeSchemeIdOperation
		extends BaseRestOperation {

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern ISSUE_TYPE_SCHEME_ID_PATTERN = 
	Pattern.compile("\\{issueTypeSchemeId}");

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Deletes an issue type scheme.
	 **
	 ** Only issue type schemes used in classic projects can be deleted.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Delete Issue Type Scheme")
	@Summary("Deletes an issue type scheme.\n\n" +
			"Only issue type schemes used in classic projects can be deleted.")
	@MediaType(value = MediaType.APPLICATION_JSON)
	public void deleteRestApi3IssuetypeschemeByIssueTypeSchemeId(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("Issue Type Scheme Id") @Summary("The ID of the issue type scheme.") Integer issueTypeSchemeId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/issuetypescheme/{issueTypeSchemeId}";
		// String.valueOf turns the Integer into its decimal text, so ID 10005 yields
		// /rest/api/3/issuetypescheme/10005 and -1 yields /rest/api/3/issuetypescheme/-1. A null
		// ID selects the Object overload and puts the literal text null into the path instead of
		// throwing here. Digits and a minus sign contain no '$' or '\', so replaceAll copies them
		// as they are rather than reading them as group references. The template holds the
		// placeholder once, so exactly one substitution happens.
		requestPath = 
			ISSUE_TYPE_SCHEME_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(issueTypeSchemeId));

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
