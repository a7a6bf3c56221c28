/*
 * Declares two asynchronous data model lookups: one returns the full list and one returns a single
 * model named by uriName. Each takes an output format and a response timeout, and each reports its
 * response stream and HTTP attributes through a completion callback.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetDataModelsParameters;

import java.io.InputStream;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public interface DataModelService extends ConnectorService {

  void getDataModels(GetDataModelsParameters getDataModelsParameters, String outputMode, int responseTimeout,
                     CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void getDataModel(GetDataModelParameters getDataModelParameters, String uriName, String outputMode, int responseTimeout,
                    CompletionCallback<InputStream, HttpResponseAttributes> callback);
}
