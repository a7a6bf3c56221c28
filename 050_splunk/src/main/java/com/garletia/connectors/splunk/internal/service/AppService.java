/*
 * Declares the asynchronous call that lists installed applications. It takes an output format and
 * a response timeout, and it delivers the response stream and HTTP attributes to a completion
 * callback.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public interface AppService extends ConnectorService {

  void getApplications(String outputMode, int responseTimeout,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback);
}
