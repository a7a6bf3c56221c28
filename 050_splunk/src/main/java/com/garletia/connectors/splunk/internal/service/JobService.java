package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Reads search jobs through the Splunk REST API.
 */
public interface JobService extends ConnectorService {

  /**
   * Returns a collection of jobs containing the job properties of each job.
   */
  void getJob(String outputMode, int responseTimeout, CompletionCallback<InputStream, HttpResponseAttributes> callback);
}
