/*
 * Runs a normal search job once when the source starts and delivers its results. onStart connects,
 * then processRequest posts the query to create a job and reads the job id (sid) from the JSON
 * reply. It then keeps fetching the job status until content.isDone is true and fetches the
 * results endpoint in the chosen output mode. That last reply is passed asynchronously to
 * SplunkUtils.handleResponseForSource. getHttpFutureResponse blocks on each send and returns the
 * body as text, so job creation and status polling run on the thread that calls onStart. The
 * connection lives in a field from onStart until onStop.
 */
package com.garletia.connectors.splunk.internal.source;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.execution.OnError;
import org.mule.runtime.extension.api.annotation.execution.OnSuccess;
import org.mule.runtime.extension.api.annotation.execution.OnTerminate;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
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
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisplayName("On Run Normal Search")
@Alias("RunNormalSearchListener")
@MediaType(value = "application/json", strict = false)
@Summary("A normal search runs asynchronously. It returns a search job immediately. Poll the job to determine its status.")
@OutputJsonType(schema = "search/outputMetaData/OnRunNormalSearchOutputMetaData.json")
public class OnRunNormalSearchSource extends Source<InputStream, HttpResponseAttributes> {

	@Connection
	private ConnectionProvider<SplunkConnection> splunkConnectionProvider;

	@Parameter
	@Summary("String that contains the post-processing search to apply to results.")
	private String searchQuery;

	/**
	 * Extra job fields for the body; processRequest adds the "search" key to this map, overwriting
	 * any user value.
	 */
	@Parameter
	@Optional
	@NullSafe
	Map<String, Object> searchArgs = new HashMap<>();

	/**
	 * Applies only to the final results request; job creation and status requests always ask for
	 * JSON.
	 */
	@Parameter
	@Optional(defaultValue = "JSON")
	@Summary("Specifies the output format of the results.")
	private OutputMode outputMode;

	/**
	 * Set by onStart and read by processRequest and getHttpFutureResponse, so neither may run
	 * before onStart.
	 */
	private SplunkConnection splunkConnection;
	private static final Logger logger = LoggerFactory.getLogger(OnRunNormalSearchSource.class);

	@Override
	public void onStart(SourceCallback<InputStream, HttpResponseAttributes> sourceCallback) throws MuleException {
		splunkConnection = splunkConnectionProvider.connect();
		processRequest(sourceCallback);
	}

	private void processRequest(SourceCallback<InputStream, HttpResponseAttributes> sourceCallback)
			throws ConnectionException {
		// For a base URL B this is B/services/search/jobs, the job-creation endpoint.
		String actualUrl = new java.lang.StringBuilder(splunkConnection.getBaseUrl())
				.append("/")
				.append("services")
				.append("/")
				.append("search")
				.append("/")
				.append("jobs").toString();

		searchArgs.put("search", searchQuery);
		String body = SplunkUtils.getBodyAsString(searchArgs);
		HttpRequestBuilder requestBuilder = HttpRequest.builder();
		// The job is created with exec_mode normal, so the reply returns a sid at once instead of
		// waiting for results.
		requestBuilder.method(HttpConstants.Method.POST)
				.uri(actualUrl)
				.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)))
				.addQueryParam("output_mode", "json")
				.addQueryParam("exec_mode", "normal")
				.addQueryParam("search_mode", "normal")
				.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

		// Blocks until the creation reply arrives, because the sid is needed for every later URL.
		String postRes = getHttpFutureResponse(requestBuilder);
		logger.info(postRes);

		Gson gson = new Gson();
		// The job-creation and status replies are always requested as JSON, so they can be
		// parsed into the map used here whatever outputMode is set to.
		Map<String, Object> mapResponseInitial = gson.fromJson(postRes, Map.class);
		// Kept as Object and appended as text; if the reply had no sid, StringBuilder appends
		// "null" to the status URL.
		Object sid = mapResponseInitial.get("sid");
		String actualUrlGetInitial = new java.lang.StringBuilder(splunkConnection.getBaseUrl()).append("/").append("services")
				.append("/").append("search").append("/").append("jobs").append("/")
				.append(sid)
				.toString();

		HttpRequestBuilder requestBuilderget = HttpRequest.builder();
		requestBuilderget.method(HttpConstants.Method.GET)
				.uri(actualUrlGetInitial)
				.addQueryParam("output_mode", "json");

		// Each pass sends the same status request again and parses a fresh reply; the loop ends
		// only after the pass that fetched the results.
		boolean isDone;
		do {
			String getRes = getHttpFutureResponse(requestBuilderget);
			logger.info(getRes);
			Map<String, Object> mapResponse = gson.fromJson(getRes, Map.class);
			// Walks the reply shape entry[0].content.isDone; a missing isDone fails when unboxed
			// with a NullPointerException, and a missing entry list fails on entry.get(0).
			ArrayList<Object> entry = (ArrayList<Object>) mapResponse.get("entry");
			LinkedTreeMap<Object, Object> entryMap = (LinkedTreeMap<Object, Object>) entry.get(0);
			Map<String, Object> content = (Map<String, Object>) entryMap.get("content");
			isDone = Boolean.valueOf((boolean) content.get("isDone"));
			// Results are requested only once the job reports done, so the results endpoint is
			// read for a finished job.
			if (isDone) {
				String actualUrlgetFinal = new java.lang.StringBuilder(splunkConnection.getBaseUrl()).append("/")
						.append("services").append("/").append("search").append("/").append("jobs").append("/").append(sid)
						.append("/").append("results")
						.toString();
				HttpRequestBuilder requestBuilderGetFinal = HttpRequest.builder();
				requestBuilderGetFinal.method(HttpConstants.Method.GET)
						.uri(actualUrlgetFinal)
						.addQueryParam("output_mode", outputMode.toString().toLowerCase());
				// Unlike the status calls, this send is not waited on; the loop exits right after,
				// and the reply reaches the flow through the callback.
				splunkConnection.send(requestBuilderGetFinal, 3000000, false)
						.whenComplete((response, error) -> SplunkUtils.handleResponseForSource(error,
								response, sourceCallback));
			}
		} while (!isDone);
	}

	@Override
	public void onStop() {
		// Disconnects only a connection that onStart actually obtained.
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

	/**
	 * Sends the request, waits for the reply through SplunkUtils.getHttpResponse, and returns its
	 * body as a string; used for the creation and status calls, which must finish before the next
	 * step.
	 */
	public String getHttpFutureResponse(HttpRequestBuilder requestBuilder) {
		CompletableFuture<HttpResponse> httpResponseCompletableFuture = splunkConnection.send(requestBuilder, 3000000, false);
		return SplunkUtils.convertInputStreamToString(SplunkUtils.getHttpResponse(httpResponseCompletableFuture).getEntity().getContent());
	}
}
