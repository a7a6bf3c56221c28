/*
 * Lists search jobs by sending a GET to services/search/jobs under the connection's base URL with
 * the requested output_mode. The outcome reaches the caller's CompletionCallback asynchronously
 * through SplunkUtils.handleResponse. The method returns once the request is handed to the
 * connection, and the configuration and connection come from the parent service.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.config.SplunkConfiguration;
import com.garletia.connectors.splunk.internal.connection.SplunkConnection;
import com.garletia.connectors.splunk.internal.utils.SplunkUtils;

import java.io.InputStream;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobServiceImpl
    extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements JobService {

  private static final Logger logger = LoggerFactory.getLogger(JobServiceImpl.class);

  public JobServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void getJob(String outputMode, int responseTimeout,
                     CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    String actualUrl = new StringBuilder(getConnection().getBaseUrl()).append("/").append("services")
        .append("/").append("search").append("/").append("jobs").toString();
    HttpRequestBuilder requestBuilder = HttpRequest.builder();
    // Only output_mode is placed in the query, e.g. base +
    // "/services/search/jobs?output_mode=json".
    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);
    logger.debug("Request - " + requestBuilder.toString());
    // responseTimeout takes the same position in send as readTimeout does in the input service;
    // the handler passes the response or error on to callback.
    getConnection().send(requestBuilder, responseTimeout, false).whenComplete((response, error) -> {
      SplunkUtils.handleResponse(error, response, callback);
    });
  }

}
