/*
 * Lists applications with a GET to the connection's base URL plus the fixed
 * servicesNS/nobody/system/apps/local path, with output_mode as the only query parameter. The
 * connection given to the constructor is read back through getConnection() for both the base URL
 * and the send. The result is not returned; it is handed to the caller's callback once the send
 * completes.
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

public class AppServiceImpl
    extends DefaultConnectorService<SplunkConfiguration, SplunkConnection>
    implements AppService {

  private static final Logger logger = LoggerFactory.getLogger(AppServiceImpl.class);

  public AppServiceImpl(SplunkConfiguration config, SplunkConnection connection) {
    super(config, connection);
  }

  @Override
  public void getApplications(String outputMode, int responseTimeout,
                              CompletionCallback<InputStream, HttpResponseAttributes> callback) {

    String actualUrl = new StringBuilder(getConnection()
            .getBaseUrl()).append("/")
            .append("servicesNS").append("/")
            .append("nobody").append("/")
            .append("system").append("/")
            .append("apps").append("/")
            .append("local")
            .toString();

    HttpRequestBuilder requestBuilder = HttpRequest.builder();

    requestBuilder.method(HttpConstants.Method.GET).uri(actualUrl).addQueryParam("output_mode", outputMode);

    logger.debug("Request - " + requestBuilder.toString());
    // The method does not wait on the future returned by send. Both the error and the response are
    // passed to SplunkUtils.handleResponse together with the callback.
    getConnection().send(requestBuilder, responseTimeout, false)
            .whenComplete((response, error) -> SplunkUtils.handleResponse(error, response, callback));
  }
}
