/*
 * Maps each index operation to one HTTP call on the REST API, through the connection held by the
 * DefaultConnectorService base. Each method appends fixed path segments, and sometimes a name, to
 * the connection's base URL and adds output_mode as a query parameter. Reads then fill query
 * parameters from a parameter group, while writes render a parameter map into a UTF-8 body. Every
 * method passes the error and response to SplunkUtils.handleResponse with the callback, so nothing
 * is returned directly. modifyIndex alone uses the servicesNS/nobody/search namespace; the other
 * methods use services.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexesParameters;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

public class IndexServiceImpl
    extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements IndexService {

  /**
   * The config and connection go to the base class, and each method uses its getConnection() for
   * the base URL and the send.
   */
  public IndexServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void cleanIndex(String cleanIndexName, Map<String, Object> dataIndex, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Posts to services/data/indexes/{cleanIndexName}, so a cleanIndexName of web makes the URL
    // end in /services/data/indexes/web. dataIndex only supplies the body.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("data").append("/")
            .append("indexes").append("/")
            .append(cleanIndexName).toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    // SplunkUtils.getBodyAsString renders the map. The entity is set only when the result is
    // non-empty, so an empty rendering sends the POST without a body.
    String body = SplunkUtils.getBodyAsString(dataIndex);
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void addDataToIndex(String indexName, Map<String, Object> indexParams, String data, String outputMode,
                             int responseTimeout, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Posts to services/receivers/simple. The target index is chosen by the index query parameter,
    // not by the path.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("receivers").append("/")
            .append("simple")
            .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    // When data is empty, this rendered map is the body that gets sent. When both are empty, the
    // POST carries no entity.
    String body = SplunkUtils.getBodyAsString(indexParams);
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }

    // For indexName main and output_mode json, the request is POST to the base URL plus
    // /services/receivers/simple?output_mode=json&index=main.
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl)
            .addQueryParam("output_mode", outputMode)
            .addQueryParam("index", indexName);
    // Raw event data, when given, replaces the parameter body
    if (!StringUtils.isEmpty(data)) {
      requestBuilder.entity(new ByteArrayHttpEntity(data.getBytes(StandardCharsets.UTF_8)));
    }
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void removeIndex(String uriName, String outputMode, int responseTimeout,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Sends a DELETE to the same per-index URL that getIndex reads and cleanIndex posts to, with
    // no body attached.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("data").append("/")
            .append("indexes").append("/")
            .append(uriName)
            .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.DELETE).uri(actualUrl).addQueryParam("output_mode", outputMode);

    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void getIndexes(GetIndexesParameters getIndexesParameters, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("data").append("/")
            .append("indexes")
            .toString();

    // The map stays empty when datatype is null, and the request then carries output_mode alone.
    Map<String, Object> map = new HashMap<>();
    // The datatype filter is sent as a query parameter when it is set.
    if (getIndexesParameters.getDatatype() != null) {
      map.put("datatype", getIndexesParameters.getDatatype());
    }
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);
    // Values are converted with String.valueOf, so datatype is sent in its string form.
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));

    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void getIndex(GetIndexParameters getIndexParameters, String uriName, String outputMode, int responseTimeout,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For uriName main and summarize true, the GET goes to the base URL plus
    // /services/data/indexes/main, with output_mode and summarize=true in the query.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("data").append("/")
            .append("indexes").append("/")
            .append(uriName)
            .toString();

    Map<String, Object> map = new HashMap<>();
    // summarize goes in the query of the GET, following the same pattern as the other lookups.
    map.put("summarize", getIndexParameters.isSummarize());

    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void modifyIndex(Map<String, Object> modifiedIndex, String name, String outputMode, int responseTimeout,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // For name main, the URL is the base URL plus /servicesNS/nobody/search/data/indexes/main. The
    // changed settings travel in the body, not in the query.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("servicesNS").append("/")
            .append("nobody").append("/")
            .append("search").append("/")
            .append("data").append("/")
            .append("indexes").append("/")
            .append(name)
            .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    // As in cleanIndex, if modifiedIndex renders to an empty string, the POST is sent without an
    // entity.
    String body = SplunkUtils.getBodyAsString(modifiedIndex);
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }

    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void createIndex(Map<String, Object> indexParams, String outputMode, int responseTimeout,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // Posts to the collection URL services/data/indexes with no name in the path. Anything
    // describing the new index therefore reaches the server only through the body built from
    // indexParams.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("data").append("/")
            .append("indexes")
            .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    // If indexParams renders to an empty string, the POST is sent with output_mode only.
    String body = SplunkUtils.getBodyAsString(indexParams);
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }

    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    // Returns as soon as the send starts; the callback is passed to handleResponse when the future
    // completes.
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }
}
