/*
 * Declares the asynchronous operations on data inputs: create, read, list, modify and remove
 * inputs, plus writing data to a TCP or UDP input chosen by port. Each takes an output format and
 * a response timeout, and each hands its response stream and HTTP attributes to a completion
 * callback rather than returning them.
 */
package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputParameters;
import com.garletia.connectors.splunk.internal.service.parametergroup.GetInputsParameters;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public interface InputService extends ConnectorService {

  /**
   * createInput, removeInput and modifyInput all take an inputType alongside their map or name.
   * getInput identifies its target only by uriName and a parameter group.
   */
  void createInput(Map<String, Object> inputParams, String inputType, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void getInput(String uriName, GetInputParameters getInputParameters, String outputMode, int responseTimeout,
                CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void removeInput(String uriName, String inputType, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  void getInputs(GetInputsParameters getInputsParameters, String outputMode, int responseTimeout,
                 CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Takes both inputType and uriName, together with the map of parameters to apply.
   */
  void modifyInput(Map<String, Object> inputParams, String inputType, String uriName, String outputMode, int responseTimeout,
                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * tcpInputType (raw or cooked) and port identify the TCP input being written to; inputParams
   * carries the parameters.
   */
  void addDataToTcpInput(Map<String, Object> inputParams, String tcpInputType, String port, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * port identifies the UDP input being written to; inputParams carries the parameters.
   */
  void addDataToUdpInput(Map<String, Object> inputParams, String port, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback);

}
