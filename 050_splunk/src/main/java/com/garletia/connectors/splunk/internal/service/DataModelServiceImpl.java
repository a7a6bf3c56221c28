/*
 * Fetches data models with GET requests. getDataModels targets services/datamodel/model, and
 * getDataModel appends the model name to that path. Both methods add output_mode and a concise
 * flag from their parameter group as query parameters, send through the connection held by the
 * DefaultConnectorService base, and report the outcome only through the callback. The two methods
 * differ in the path and in which accessor reads the concise value.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelsParameters;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataModelServiceImpl
    extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements DataModelService {

  private static final Logger logger = LoggerFactory.getLogger(DataModelServiceImpl.class);

  public DataModelServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void getDataModels(GetDataModelsParameters getDataModelsParameters, String outputMode, int responseTimeout,
                            CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("datamodel").append("/")
            .append("model")
            .toString();

    // A map with a single "concise" entry is sent as the query.
    Map<String, Object> map = new HashMap<>();
    // The boolean becomes text through String.valueOf below, so true is sent as concise=true.
    map.put("concise", getDataModelsParameters.isConcise());
    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl)
            .addQueryParam("output_mode", outputMode);
    // Each map entry becomes one query parameter. With output_mode json, the request carries
    // output_mode=json and concise=true or concise=false.
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));

    logger.debug("Request - " + requestBuilder.toString());
    // Completion is asynchronous: the error and the response both go to SplunkUtils.handleResponse
    // with the callback, and this method returns without waiting.
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }

  @Override
  public void getDataModel(GetDataModelParameters getDataModelParameters, String uriName, String outputMode,
                           int responseTimeout, CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    // uriName is appended unchanged, so a uriName of Example makes the URL end in
    // /services/datamodel/model/Example.
    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("services").append("/")
            .append("datamodel").append("/")
            .append("model").append("/")
            .append(uriName)
            .toString();

    Map<String, Object> map = new HashMap<>();
    // Here concise is read with getConcise, unlike isConcise in getDataModels, and it is turned
    // into text by String.valueOf when added to the query.
    map.put("concise", getDataModelParameters.getConcise());
    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl)
            .addQueryParam("output_mode", outputMode);
    map.forEach((key, value) -> requestBuilder.addQueryParam(key, String.valueOf(value)));

    logger.debug("Request - " + requestBuilder.toString());
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }
}
