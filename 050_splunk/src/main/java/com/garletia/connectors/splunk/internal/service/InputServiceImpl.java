/*
 * Builds and sends asynchronous REST requests for data inputs under the services/data/inputs path
 * of the connection's base URL. Each method builds a path from fixed segments plus caller-supplied
 * domain, type or name. It sets the HTTP method and an output_mode query parameter, may attach a
 * form body rendered by SplunkUtils.getBodyAsString, and passes the builder to the shared
 * connection's send. No method waits for the reply: the outcome, success or failure, goes through
 * SplunkUtils.handleResponse to the caller's CompletionCallback. The only state is the
 * configuration and connection held by the parent service.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputsParameters;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InputServiceImpl
    extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements InputService {

  private static final Logger logger = LoggerFactory.getLogger(InputServiceImpl.class);

  /**
   * Holds nothing of its own; every request reads its base URL from, and is sent through, the
   * connection stored by the parent class.
   */
  public InputServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void createInput(Map<String, Object> createTheInput, String domain, String outputMode, int readTimeout,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The domain is appended as given, without URL encoding, so "monitor" yields base +
    // "/services/data/inputs/monitor", and a domain containing "/" adds further path levels.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/")
        .append("services").append("/").append("data").append("/")
        .append("inputs").append("/").append(domain).toString();
    // A new builder is created on each call, so concurrent operations share no request state.
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    // The entity is attached below whatever this string holds, including an empty one, unlike
    // modifyInput and the add methods, which check it first.
    String body = SplunkUtils.getBodyAsString(createTheInput);
    logger.info(body);
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode)
        .entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    logger.debug("Request - " + requestBuilder.toString());
    // send returns before the exchange finishes; the handler later receives either the response or
    // the error, and handleResponse turns that into a result or an error on callback, which is the
    // only way the caller sees the outcome.
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

  @Override
  public void getInput(String uriName, GetInputParameters getInputParameters, String outputMode, int readTimeout,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Starts as null so the variable is definitely assigned after the try block.
    String encodedName = null;
    try {
      // URLEncoder applies form encoding, so "my input" becomes "my+input" and "a/b" becomes
      // "a%2Fb", keeping a name with a slash as a single path segment.
      encodedName = URLEncoder.encode(uriName, StandardCharsets.UTF_8.toString());
    } catch (UnsupportedEncodingException e) {
      logger.error(e.getMessage(), e);
    }
    logger.info(encodedName);
    // A HashMap gives no ordering, which does not matter here because it holds a single entry.
    Map<String, Object> map = new HashMap<>();
    // The common flag is always put in the map and sent as a query parameter of the GET request.
    map.put("common", getInputParameters.isCommon());
    // Uses the fixed "all" segment in place of a domain; for example, name "my input" gives base +
    // "/services/data/inputs/all/my+input".
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append("all").append("/").append(encodedName).toString();
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);
    // Each entry becomes a query parameter through String.valueOf, so a false flag is sent as
    // common=false next to output_mode.
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

  @Override
  public void removeInput(String uriName, String inputDomain, String outputMode, int readTimeout,
                          CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String encodedName = null;
    try {
      encodedName = URLEncoder.encode(uriName, StandardCharsets.UTF_8.toString());
    } catch (UnsupportedEncodingException e) {
      logger.error(e.getMessage(), e);
    }
    logger.info(encodedName);
    // Unlike getInput, the path uses the caller's inputDomain; domain "monitor" with name "a/b"
    // gives base + "/services/data/inputs/monitor/a%2Fb".
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append(inputDomain).append("/").append(encodedName).toString();
    logger.info(actualUrl);
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    // The DELETE request carries no body; output_mode is its only query parameter.
    requestBuilder.method(HttpConstants.Method.DELETE).uri(actualUrl).addQueryParam("output_mode", outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

  /**
   * Lists all inputs. The common flag goes in the GET query, in the same way as getInput.
   */
  @Override
  public void getInputs(GetInputsParameters getInputsParameters, String outputMode, int readTimeout,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Same path as getInput without the trailing name segment, so no encoding step is needed here.
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append("all").toString();
    Map<String, Object> map = new HashMap<>();
    // getInputsParameters is dereferenced here, so a null parameter group throws
    // NullPointerException before any request is built or sent.
    map.put("common", getInputsParameters.isCommon());
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });

  }

  @Override
  public void modifyInput(Map<String, Object> inputModify, String inputDomain, String name, String outputMode,
                          int readTimeout, CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String encodedName = null;
    try {
      // Only the name is encoded; inputDomain is appended raw in the path below.
      encodedName = URLEncoder.encode(name, StandardCharsets.UTF_8.toString());
    } catch (UnsupportedEncodingException e) {
      logger.error(e.getMessage(), e);
    }
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append(inputDomain).append("/").append(encodedName).toString();
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    String body = SplunkUtils.getBodyAsString(inputModify);
    // The entity is attached only when the rendered body is non-empty; otherwise the POST carries
    // just the output_mode query parameter.
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

  @Override
  public void addDataToTcpInput(Map<String, Object> addTcpDataToInput, String tcpInputType, String name, String outputMode,
                                int readTimeout,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // Both tcpInputType and name are appended unencoded; type "raw" and name "9997" give base +
    // "/services/data/inputs/tcp/raw/9997".
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append("tcp").append("/").append(tcpInputType).append("/").append(name).toString();
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    String body = SplunkUtils.getBodyAsString(addTcpDataToInput);
    // Same empty-body rule as modifyInput: an empty rendering sends the POST with no entity.
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });

  }

  @Override
  public void addDataToUdpInput(Map<String, Object> addUdpDataToInput, String name, String outputMode, int readTimeout,
                                CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The UDP path has no type segment, only the unencoded name, e.g. base +
    // "/services/data/inputs/udp/514".
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("data").append("/").append("inputs").append("/")
        .append("udp").append("/").append(name).toString();
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    requestBuilder.method(HttpConstants.Method.POST).uri(actualUrl).addQueryParam("output_mode", outputMode);
    String body = SplunkUtils.getBodyAsString(addUdpDataToInput);
    // As with the TCP variant, the body is attached only when its rendering is non-empty.
    if (!StringUtils.isEmpty(body)) {
      requestBuilder.entity(new ByteArrayHttpEntity(body.getBytes(StandardCharsets.UTF_8)));
    }
    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, readTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

}
