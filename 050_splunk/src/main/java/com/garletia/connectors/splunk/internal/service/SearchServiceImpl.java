/*
 * Builds HTTP requests for the server's saved-search and search-job REST paths, under
 * services/saved/searches and services/search/jobs, and sends them through the shared connection.
 * Each operation joins the connection's base URL with a fixed path and percent-encodes any
 * caller-given name as a single path segment. It always adds output_mode as a query parameter,
 * then adds either query parameters taken from SavedSearchParameters or a body built by
 * SplunkUtils.getBodyAsString. sendRequest hands the finished builder to the connection and routes
 * the later response or error to the caller's CompletionCallback. runBlockSearch is the only
 * operation that makes two calls in order: it posts a job, reads its sid from the JSON reply, then
 * fetches that job.
 */
package com.garletia.connectors.splunk.internal.service;

import com.google.gson.Gson;
import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.service.parametergroup.SavedSearchParameters;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchServiceImpl extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements SearchService {

  /**
   * Every operation logs, at debug level, the builder it passes to sendRequest.
   */
  private static final Logger logger = LoggerFactory.getLogger(SearchServiceImpl.class);

  /**
   * The superclass keeps config and connection; every operation reads the base URL from
   * getConnection() and sends through it.
   */
  public SearchServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void viewSavedSearch(String uriName,
                              SavedSearchParameters savedSearchParameters,
                              String outputMode,
                              int readTimeout,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // uriName is encoded as one path segment, so its characters stay within the name.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches")
        .append("/").append(encodePathSegment(uriName)).toString();

    // Turns the optional time bounds and the two flags into query parameters for this GET.
    Map<String, Object> map = getMapFields(savedSearchParameters);

    HttpRequestBuilder requestBuilder = getRequestBuilder(map, actualUrl, outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void getSavedSearchHistory(String uriName,
                                    String outputMode,
                                    int readTimeout,
                                    CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Targets the history sub-path of the named saved search and sends only output_mode, with no
    // filter parameters.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches")
        .append("/").append(encodePathSegment(uriName)).append("/").append("history").toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl)
        .addQueryParam("output_mode", outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void deleteSavedSearch(String uriName,
                                String outputMode,
                                int readTimeout,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches")
        .append("/").append(encodePathSegment(uriName)).toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    // The DELETE carries no body, so the encoded name in the path alone selects the entry.
    requestBuilder.method(HttpConstants.Method.DELETE).uri(actualUrl)
        .addQueryParam("output_mode", outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void getSavedSearch(SavedSearchParameters savedSearchParameters,
                             String outputMode,
                             int readTimeout,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Has no name in the path: it sends the same filter parameters as viewSavedSearch, but to the
    // whole collection.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches").toString();

    Map<String, Object> map = getMapFields(savedSearchParameters);

    HttpRequestBuilder requestBuilder = getRequestBuilder(map, actualUrl, outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void runOneShotSearch(Map<String, Object> oneShotSearch,
                               String execMode,
                               String outputMode,
                               int readTimeout,
                               CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("search").append("/").append("jobs").toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    String body = SplunkUtils.getBodyAsString(oneShotSearch);

    // Both modes go in the query string, while the search fields travel in the body.
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode)
        .addQueryParam("exec_mode", execMode);

    // If getBodyAsString yields empty text, the POST goes out with no entity at all.
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }
    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void createSavedSearch(Map<String, Object> savedSearch,
                                String outputMode,
                                int readTimeout,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches").toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    String body = SplunkUtils.getBodyAsString(savedSearch);
    logger.info(body);

    // Unlike runOneShotSearch, this attaches the entity even when the body text is empty.
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl)
        .addQueryParam("output_mode", outputMode).entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void modifySavedSearchProperties(Map<String, Object> savedSearchProperties,
                                          String name,
                                          String outputMode,
                                          int readTimeout,
                                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Properties are posted to the named entry itself, not to a sub-path.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches").append("/").append(encodePathSegment(name))
        .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    String body = SplunkUtils.getBodyAsString(savedSearchProperties);
    logger.info(body);

    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl)
        .addQueryParam("output_mode", outputMode).entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  @Override
  public void runBlockSearch(Map<String, Object> createJob,
                             String execMode,
                             String outputMode,
                             int readTimeout,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Uses the same URL as runOneShotSearch; the difference is that this method reads the creation
    // reply itself before it calls the callback.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("search").append("/").append("jobs").toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    String body = SplunkUtils.getBodyAsString(createJob);

    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl)
        .addQueryParam("exec_mode", execMode)
        .addQueryParam("output_mode", outputMode)
        .entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

    // Create the job synchronously, then fetch it by the returned sid
    CompletableFuture<HttpResponse> httpResponseCompletableFuture = getConnection().send(requestBuilder, readTimeout, false);
    // Reads the whole reply body into a String on the calling thread so Gson can parse it before
    // the second request is built.
    String res =
        SplunkUtils.convertInputStreamToString(SplunkUtils.getHttpResponse(httpResponseCompletableFuture).getEntity()
            .getContent());
    logger.info(res);
    Gson gson = new Gson();

    // Gson parses a JSON object into a Map, and a JSON string value comes back as a Java String,
    // so the cast holds; for example {"sid":"abc"} gives base/services/search/jobs/abc.
    Map<String, Object> map = gson.fromJson(res, Map.class);
    String sid = (String) map.get("sid");
    String actualUrlget = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("search").append("/").append("jobs").append("/").append(sid)
        .toString();

    HttpRequestBuilder requestBuilderget = HttpRequest.builder();

    requestBuilderget.method(HttpConstants.Method.GET).uri(actualUrlget)
        .addQueryParam("output_mode", outputMode)
        .entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));

    logger.debug("Request - " + requestBuilderget.toString());
    // Only this second response reaches the callback; the creation reply has already been consumed
    // above.
    sendRequest(requestBuilderget, readTimeout, callback);
  }

  @Override
  public void runSavedSearch(Map<String, Object> savedSearchRun,
                             String name,
                             String outputMode,
                             int readTimeout,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Posts to the dispatch sub-path of the named saved search.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl())
        .append("/").append("services").append("/").append("saved").append("/").append("searches").append("/").append(encodePathSegment(name))
        .append("/").append("dispatch").toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.POST)
        .uri(actualUrl).addQueryParam("output_mode", outputMode);

    String body = SplunkUtils.getBodyAsString(savedSearchRun);

    // Same empty-body rule as runOneShotSearch: an empty string means no entity is set.
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }

    logger.debug("Request - " + requestBuilder.toString());
    sendRequest(requestBuilder, readTimeout, callback);
  }

  /**
   * Copies the parameter group into a map of wire parameter names; a null group fails on the first
   * getter. For example, earliestTime "-1h" with latestTime unset gives {earliest_time=-1h,
   * listDefaultActionArgs=false, add_orphan_field=false}.
   */
  public Map<String, Object> getMapFields(SavedSearchParameters savedSearchParameters) {
    Map<String, Object> map = new HashMap<>();
    // A null time is left out of the map, so it never reaches the query string as the text "null".
    if (savedSearchParameters.getEarliestTime() != null) {
      map.put("earliest_time", savedSearchParameters.getEarliestTime());
    }
    if (savedSearchParameters.getLatestTime() != null) {
      map.put("latest_time", savedSearchParameters.getLatestTime());
    }
    // The flags are primitives, so they are always present and are sent as "false" when they are
    // not set.
    map.put("listDefaultActionArgs", savedSearchParameters.isListDefaultActionArgs());
    map.put("add_orphan_field", savedSearchParameters.isAddOrphanField());
    return map;
  }

  public void sendRequest(HttpRequestBuilder requestBuilder, int readTimeout,
                                  CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Does not wait for the response: whenComplete passes whichever of response or error the
    // future ends with to SplunkUtils.handleResponse, which reports it to the callback.
    getConnection().send(requestBuilder, readTimeout, false)
        .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  /**
   * Builds a GET that sends each map entry as a query parameter; with getMapFields the two
   * booleans are always included.
   */
  public HttpRequestBuilder getRequestBuilder(Map<String, Object> map, String actualUrl, String outputMode) {
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);

    // Map entries are added after output_mode, in HashMap iteration order, which is unspecified.
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      // String.valueOf turns a boolean into "true" or "false" and a String into itself.
      requestBuilder.addQueryParam(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return requestBuilder;
  }

  /**
   * Lets a name with spaces, slashes or other reserved characters be used as one segment without
   * changing the path's structure.
   */
  private static String encodePathSegment(String segment) {
    try {
      // URLEncoder uses form encoding, which turns a space into "+"; the replace turns that into
      // "%20" so the path decodes back to a space. A literal "+" in the input is already "%2B", so
      // only spaces are affected. Example: "a b/c" becomes "a+b%2Fc" and then "a%20b%2Fc".
      return URLEncoder.encode(segment, StandardCharsets.UTF_8.name()).replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 support is required on every Java platform, so this wrapper only converts the
      // checked exception.
      throw new IllegalStateException(e);
    }
  }


}
