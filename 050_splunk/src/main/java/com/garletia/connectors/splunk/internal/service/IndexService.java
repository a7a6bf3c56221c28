/*
 * Declares the asynchronous index operations: list, read, create, modify, remove and clean
 * indexes, plus sending event data into one index. Each method takes an output format and a
 * response timeout and returns nothing. The response stream and HTTP attributes are delivered
 * through the completion callback instead.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetIndexesParameters;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public interface IndexService extends ConnectorService {

  void removeIndex(String uriName, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void getIndexes(GetIndexesParameters getIndexesParameters, String outputMode, int responseTimeout,
                  CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void getIndex(GetIndexParameters getIndexParameters, String uriName, String outputMode, int responseTimeout,
                CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * indexParams describes the new index; the implementation renders it into the request body.
   */
  void createIndex(Map<String, Object> indexParams, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void cleanIndex(String cleanIndexName, Map<String, Object> dataIndex, String outputMode, int responseTimeout,
                  CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * indexName selects the target index. data, when non-empty, is sent as the body in place of the
   * body rendered from indexParams.
   */
  void addDataToIndex(String indexName, Map<String, Object> indexParams, String data, String outputMode, int responseTimeout,
                      CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void modifyIndex(Map<String, Object> modifiedIndex, String name, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);
}
