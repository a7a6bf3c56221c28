package com.garletia.connectors.splunk.internal.service;

import com.garletia.connectors.splunk.api.HttpResponseAttributes;
import com.garletia.connectors.splunk.internal.service.parametergroup.SavedSearchParameters;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Operations on Splunk saved searches and one-shot, blocking and saved-search runs. Each method
 * takes an output mode and a response timeout, and reports its result through the callback rather
 * than a return value.
 */
public interface SearchService extends ConnectorService {

  /**
   * Returns the details of the saved search.
   *
   * @param name Name of the saved search.
   */
  void viewSavedSearch(String name, SavedSearchParameters serialNumber, String outputMode, int responseTimeout,
                       CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Returns a history of the search jobs for a saved search.
   *
   * @param name Name of the saved search.
   */
  void getSavedSearchHistory(String name, String outputMode, int responseTimeout,
                             CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Removes the saved search from the server.
   *
   * @param name Name of the saved search.
   */
  void deleteSavedSearch(String name, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Returns a collection of saved searches with the content of each.
   */
  void getSavedSearch(SavedSearchParameters name, String outputMode, int responseTimeout,
                      CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Returns one or more results of a search performed immediately after sending the request.
   *
   * @param search Specifies the search syntax to dispatch.
   */
  void runOneShotSearch(Map<String, Object> search, String exec_mode, String outputMode, int responseTimeout,
                        CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Creates a saved search.
   */
  void createSavedSearch(Map<String, Object> search, String outputMode, int responseTimeout,
                         CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Modifies the properties of the saved search as indicated in name-value parameters.
   *
   * @param name Name of the saved search.
   */
  void modifySavedSearchProperties(Map<String, Object> search, String name, String outputMode, int responseTimeout,
                                   CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Runs the saved search.
   *
   * @param name Name of the saved search.
   */
  void runSavedSearch(Map<String, Object> search, String name, String outputMode, int responseTimeout,
                      CompletionCallback<InputStream, HttpResponseAttributes> callback);

  /**
   * Runs a blocking search.
   */
  void runBlockSearch(Map<String, Object> jobSid, String name, String outputMode, int responseTimeout,
                      CompletionCallback<InputStream, HttpResponseAttributes> callback);


}
