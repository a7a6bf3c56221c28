/*
 * Sends an HTTP DELETE that removes one issue type from one issue type scheme, both chosen by
 * integer ID, to a Jira REST v3 path under the connection's base URI. Two path placeholders are
 * filled in turn. A RestRequestBuilder then carries the caller's request parameters, MULTIMAP
 * query format and a JSON accept header into the inherited doRequest, together with the response
 * timeout from the overrides group. Because the method is void and takes a CompletionCallback, the
 * InputStream body and HttpResponseAttributes reach the caller through that callback. Each pattern
 * escapes '{' so the regex engine reads it literally instead of as a quantifier.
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
 ** Removes an issue type from an issue type scheme.
 **
 ** This operation cannot remove:
 **
 ** *  any issue type used by issues.
 */
public class DeleteRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdIssueTypeIdOperation
		extends BaseRestOperation {

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern ISSUE_TYPE_SCHEME_ID_PATTERN = 
	Pattern.compile("\\{issueTypeSchemeId}");

	/**
	 ** The pattern for replacing the parameter in the URL
	 */
	private static final Pattern ISSUE_TYPE_ID_PATTERN = 
	Pattern.compile("\\{issueTypeId}");

	/**
	 ** The query parameter format to use
	 */
	private static final RestRequestBuilder.QueryParamFormat QUERY_PARAM_FORMAT =
	RestRequestBuilder.QueryParamFormat.MULTIMAP;
		

	/**
	 ** Removes an issue type from an issue type scheme.
	 **
	 ** This operation cannot remove:
	 **
	 ** *  any issue type used by issues.
	 */
	@Throws(RequestErrorTypeProvider.class)
	@DisplayName("Remove Issue Type From Issue Type Scheme")
	@Summary("Removes an issue type from an issue type scheme.\n\n" +
			"This operation cannot remove:\n\n" +
			"*  any issue type used by issues.")
	@MediaType(value = MediaType.APPLICATION_JSON)
	public void deleteRestApi3IssuetypeschemeIssuetypeByIssueTypeSchemeIdIssueTypeId(
			@Config RestConfiguration config, 
			@Connection RestConnection connection, 
			@DisplayName("Issue Type Scheme Id") @Summary("The ID of the issue type scheme.") Integer issueTypeSchemeId,
			@DisplayName("Issue Type Id") @Summary("The ID of the issue type.") Integer issueTypeId,
			@ParameterGroup(name = "Request Parameters") NonEntityRequestParameters parameters,
			@ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
			StreamingHelper streamingHelper,
			CompletionCallback<InputStream, 
			HttpResponseAttributes> callback) {

		/* 1. prepare path */
		String requestPath = "/rest/api/3/issuetypescheme/{issueTypeSchemeId}/issuetype/{issueTypeId}";
		// The scheme ID is substituted first, so with 10000 the path becomes
		// /rest/api/3/issuetypescheme/10000/issuetype/{issueTypeId}. The second placeholder is
		// left untouched because this pattern matches only its own name. A null ID becomes the
		// text null through the Object overload of String.valueOf.
		requestPath = 
			ISSUE_TYPE_SCHEME_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(issueTypeSchemeId));
		// The order of the two replacements does not matter, since each pattern matches a distinct
		// name and the inserted digits can never form a placeholder. With issue type 10001 the
		// finished path is /rest/api/3/issuetypescheme/10000/issuetype/10001. Decimal digits and
		// '-' carry no '$' or '\', so replaceAll inserts them as they are.
		requestPath = 
			ISSUE_TYPE_ID_PATTERN
			.matcher(requestPath)
			.replaceAll(String.valueOf(issueTypeId));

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
