/*
 * A polling source that creates a real-time search job on each poll and waits until the job
 * reports done. It then fetches the results with a blocking call and hands the body to the poll
 * context as one item. doStart opens the connection that every poll reads from splunkConnection,
 * and doStop disconnects it. Results come through sendSource, whose IOException or
 * TimeoutException is logged, not thrown. onRejectedItem does nothing.
 */
package com.garletia.connectors.splunk.internal.source;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.api.enums.OutputMode;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.metadata.fixed.OutputJsonType;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.PollContext;
import org.mule.runtime.extension.api.runtime.source.PollingSource;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DisplayName("On Run Real Time Search")
@Alias("RealTimeSearchListener")
@MediaType(value = "application/json", strict = false)
@Summary("Real-time searches return live events as they are indexed, and this type of search continues to run as events continue to arrive. ")
@OutputJsonType(schema = "search/outputMetaData/OnRunRealTimeSearchOutputMetaData.json")
public class OnRunRealTimeSearchSource extends PollingSource<InputStream, HttpResponseAttributes> {

	@Connection
	private ConnectionProvider<SplunkConnection> splunkConnectionProvider;

	@Parameter
	@Summary("String that contains the post-processing search to apply to results.")
	private String searchQuery;

	/**
	 * Extra job fields; each poll writes "search" and, if absent, "max_time" into this map, and
	 * these entries stay for later polls.
	 */
	@Parameter
	@Optional
	Map<String, Object> searchArgs = new HashMap<>();

	@Parameter
	@Summary("Specifies the output format of the results.")
	@Optional(defaultValue = "JSON")
	private OutputMode outputMode;

	/**
	 * Opened once in doStart and shared by all polls until doStop.
	 */
	private SplunkConnection splunkConnection;

	private static final Logger logger = LoggerFactory.getLogger(OnRunRealTimeSearchSource.class);

	@Override
	protected void doStart() throws MuleException {
		// This connection is used for the send calls and gives poll the base URL.
		splunkConnection = splunkConnectionProvider.connect();
	}

	@Override
	protected void doStop() {
		// Skips disconnecting when doStart never set the connection.
		if (splunkConnection != null)
			splunkConnectionProvider.disconnect(splunkConnection);
	}

	@Override
	public void poll(PollContext<InputStream, HttpResponseAttributes> pollContext) {

		// Returns without creating a job once the runtime is stopping the source.
		if (pollContext.isSourceStopping()) {
			return;
		}
		// Assigned only inside the loop when isDone is true; the loop ends only then, so it is set
		// before sendSource runs.
		HttpRequestBuilder requestBuilderGetFinal = null;

		// The base URL comes from the connection opened in doStart; no connection is opened per
		// poll (disconnecting one would stop the HTTP client that connection shares).
		String actualUrl = new java.lang.StringBuilder(splunkConnection.getBaseUrl())
				.append("/").append("services").append("/").append("search").append("/").append("jobs").toString();

		// Overwrites any user "search" entry; the value is the same on every poll, so each poll
		// sends the same body.
		searchArgs.put("search", searchQuery);
		// A real-time job runs until finalized; max_time (seconds, unless searchArgs sets it) ends it,
		// so that the status below reports isDone.
		searchArgs.putIfAbsent("max_time", "1");
		String body = SplunkUtils.getBodyAsString(searchArgs);
		HttpRequestBuilder requestBuilder = HttpRequest.builder();
		// Creates the job with search_mode realtime and exec_mode normal, so the reply returns the
		// sid without waiting for events.
		requestBuilder.method(HttpConstants.Method.POST)
				.uri(actualUrl)
				.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)))
				.addQueryParam("output_mode", "json")
				.addQueryParam("exec_mode", "normal")
				.addQueryParam("search_mode", "realtime");

		CompletableFuture<HttpResponse> httpResponseCompletableFuture = splunkConnection.send(requestBuilder, 30000, false);

		//Get response from http entity. Fetch jobs id
		String postRes = SplunkUtils.
				convertInputStreamToString(SplunkUtils.getHttpResponse(httpResponseCompletableFuture).getEntity().getContent());
		logger.info(postRes);

		Gson gson = new Gson();
		Map<String, Object> mapResponseInitial = gson.fromJson(postRes, Map.class);
		// The cast needs a JSON string sid; an absent sid gives null, which is appended as "null"
		// to the status URL.
		String sid = (String) mapResponseInitial.get("sid");

		String actualUrlGetInitial = new java.lang.StringBuilder(splunkConnection.getBaseUrl())
				.append("/")
				.append("services")
				.append("/")
				.append("search")
				.append("/")
				.append("jobs")
				.append("/")
				.append(sid)
				.toString();

		HttpRequestBuilder requestBuilderget = HttpRequest.builder();
		requestBuilderget.method(HttpConstants.Method.GET)
				.uri(actualUrlGetInitial)
				.addQueryParam("output_mode", "json");

		// Repeats the status request until content.isDone is true, blocking this poll until the
		// job, bounded by max_time, is finalized.
		boolean isDone;
		do {
			CompletableFuture<HttpResponse> httpResponseCompletableFutureFinal = splunkConnection.send(requestBuilderget, 3000000, false);
			String getRes = SplunkUtils.
					convertInputStreamToString(SplunkUtils.getHttpResponse(httpResponseCompletableFutureFinal).getEntity().getContent());
			logger.info(getRes);

			Map<String, Object> mapResponse = gson.fromJson(getRes, Map.class);
			// Reads entry[0].content.isDone; a missing isDone fails on unboxing with a
			// NullPointerException.
			ArrayList<Object> entry = (ArrayList<Object>) mapResponse.get("entry");
			LinkedTreeMap<Object, Object> entryMap = (LinkedTreeMap<Object, Object>) entry.get(0);
			Map<String, Object> content = (Map<String, Object>) entryMap.get("content");
			isDone = Boolean.valueOf((boolean) content.get("isDone"));

			// Only builds the results request here; it is sent after the loop.
			if (isDone) {
				String actualUrlGetFinal = new java.lang.StringBuilder(splunkConnection.getBaseUrl()).append("/")
						.append("services").append("/").append("search").append("/").append("jobs").append("/").append(sid)
						.append("/").append("results")
						.toString();
				requestBuilderGetFinal = HttpRequest.builder();
				requestBuilderGetFinal.method(HttpConstants.Method.GET)
						.uri(actualUrlGetFinal)
						.addQueryParam("output_mode", outputMode.toString().toLowerCase());
			}
		} while (!isDone);

		HttpResponse result = null;
		try {
			// Blocking results fetch; a failure is logged and leaves result null.
			result = splunkConnection.sendSource(requestBuilderGetFinal, 30000, false);
		} catch (IOException | TimeoutException e) {
			logger.error(e.getMessage(), e);
		}

		// Effectively final copy of result, needed because the lambda below captures it.
		HttpResponse finalResult = result;
		// Emits one item whose output is the results body stream.
		pollContext.accept(item -> {
			item.setResult(Result.<InputStream, HttpResponseAttributes>builder()
					.output(finalResult.getEntity().getContent()).build());
		});

	}

	/**
	 * Empty, so an item the runtime rejects is dropped without any action.
	 */
	@Override
	public void onRejectedItem(Result<InputStream, HttpResponseAttributes> result, SourceCallbackContext callbackContext) {

	}
}
