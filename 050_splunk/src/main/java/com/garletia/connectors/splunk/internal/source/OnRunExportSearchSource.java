/*
 * Runs one streaming export search when the source starts and hands the reply to the flow. onStart
 * opens a connection from the provider, validates it, then posts the query to the export endpoint.
 * Before the post, searchArgs gets the query and time range and becomes the request body, while
 * output and search modes go as query parameters. The reply comes back asynchronously to
 * SplunkUtils.handleResponseForSource together with the source callback. onStop gives the
 * connection back only if onStart obtained one, and the success, error and terminate callbacks do
 * nothing.
 */
package com.garletia.connectors.splunk.internal.source;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.api.enums.SearchMode;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

@DisplayName("On Run Export Search")
@Alias("ExportSearchListener")
@MediaType(value = "application/json", strict = false)
@OutputJsonType(schema = "search/outputMetaData/OnRunExportSearchOutputMetaData.json")
@Summary("An export search is the most reliable way to return a large set of results because exporting returns results in a stream," +
		" rather than as a search job that is saved on the server." +
		" So the server-side limitations to the number of results that can be returned don't apply to export searches." +
		" You can run an export search in normal and real-time modes, and running the search is similar to running a regular search. ")
public class OnRunExportSearchSource extends Source<InputStream, HttpResponseAttributes> {

	/**
	 * Injected provider, used to connect in onStart and to disconnect in onStop.
	 */
	@Connection
	private ConnectionProvider<SplunkConnection> splunkConnectionProvider;

	@Parameter
	@Summary("A UTC time string that specifies the earliest time in the time range to search.")
	private String earliestTime;

	@Parameter
	@Summary("A UTC time string that specifies the latest time in the time range to search.")
	private String latestTime;

	@Parameter
	@Summary("String that contains the post-processing search to apply to results.")
	private String searchQuery;

	/**
	 * Extra search fields sent in the body; processRunExportSearchRequest writes the search and
	 * time keys into this same map, so they stay in it after the call.
	 */
	@Parameter
	@Optional
	Map<String, Object> searchArgs = new HashMap<>();

	@Parameter
	@Optional(defaultValue = "NORMAL")
	@Summary("An enum value that indicates the search mode normal or realtime.")
	private SearchMode searchMode;

	@Parameter
	@Optional(defaultValue = "JSON")
	@Summary("Specifies the output format of the results.")
	private OutputMode outputMode;

	/**
	 * Null until onStart connects, which is why onStop checks it before disconnecting.
	 */
	private SplunkConnection splunkConnection;

	@Override
	public void onStart(SourceCallback<InputStream, HttpResponseAttributes> sourceCallback) throws MuleException {
		// The connection must be stored before processRunExportSearchRequest runs, because that
		// method reads its base URL and sends through it.
		splunkConnection = splunkConnectionProvider.connect();
		splunkConnection.validate(); // TO DO: Handle Error Scenarios
		processRunExportSearchRequest(sourceCallback);
	}

	private void processRunExportSearchRequest(SourceCallback<InputStream, HttpResponseAttributes> sourceCallback) {
		// For a base URL B this yields B/services/search/jobs/export.
		String actualUrl = new java.lang.StringBuilder(splunkConnection.getBaseUrl()).
				append("/").append("services").append("/").append("search").append("/").append("jobs").append("/")
				.append("export").toString();
		// put replaces any "search" entry the user gave in searchArgs with searchQuery.
		searchArgs.put("search", searchQuery);
		// Both keys are written when either value is non-empty: earliestTime "-1h" with an empty
		// latestTime still puts latest_time as an empty string.
		if (!earliestTime.isEmpty() || !latestTime.isEmpty()) {
			searchArgs.put("earliest_time", earliestTime);
			searchArgs.put("latest_time", latestTime);
		}
		// Body built from the whole map, including the keys added just above.
		String body = SplunkUtils.getBodyAsString(searchArgs);
		HttpRequestBuilder requestBuilder = HttpRequest.builder();
		requestBuilder.method(HttpConstants.Method.POST)
				.uri(actualUrl)
				.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)))
				.addQueryParam("output_mode", outputMode.toString().toLowerCase())
				.addQueryParam("search_mode", searchMode.name().toLowerCase());
		// send returns a future, so onStart returns without waiting; whenComplete passes either
		// the error or the response, never both, to handleResponseForSource with the callback that
		// emits the result.
		splunkConnection.send(requestBuilder, 0, false)
				.whenComplete((response, error) -> SplunkUtils.handleResponseForSource(error, response, sourceCallback));
	}

	@Override
	public void onStop() {
		// Skips disconnecting when onStart never reached connect or connect threw.
		if (splunkConnection != null)
			splunkConnectionProvider.disconnect(splunkConnection);
	}

	/**
	 * Success Callback for Source.
	 *
	 */
	@OnSuccess
	public void onSuccess() {

	}

	/**
	 * Error Callback for Source.
	 *
	 */
	@OnError
	public void onError() {

	}

	/**
	 * Terminate Callback for Source.
	 *
	 */
	@OnTerminate
	public void onTerminate() {

	}
}
