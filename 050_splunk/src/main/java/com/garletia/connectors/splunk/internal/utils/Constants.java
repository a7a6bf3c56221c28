package com.garletia.connectors.splunk.internal.utils;

/**
 * Holds request parameter names and display group labels shared by the connector; static-only, so
 * the private constructor blocks instances.
 */
public class Constants {

  /**
   * Label used to group parameters that override connector-level settings.
   */
  public static final String CONNECTOR_OVERRIDES = "Connector Overrides";

  /**
   * output mode of the result of search
   */
  public static final String OUTPUT_MODE = "output_mode";

  /**
   * Execution mode of the search
   */
  public static final String EXECUTION_MODE = "exec_mode";

  /**
   * Splunk Username
   */
  public static final String USERNAME = "username";

  /**
   * Splunk Password
   */
  public static String getPASSWORD() {
    return "password";
  }

  /**
   * Initialised from a getter rather than a literal, so the value is not a compile-time constant
   * and is read through this field at runtime.
   */
  public static final String PASSWORD = getPASSWORD();

  /**
   * Type of search operation
   */
  public static final String SEARCH_MODE = "search_mode";

  /**
   * index name
   */
  public static final String INDEX = "index";

  /**
   * Get saved search params
   */
  public static final String GET_SAVED_SEARCH_PARAMS = "Get Saved Search Params";

  /**
   * Earliest time of the time window
   */
  public static final String EARLIEST_TIME = "earliest_time";

  /**
   * Latest time of the time window
   */
  public static final String LATEST_TIME = "latest_time";

  /**
   * Get List of all Action Args
   */
  public static final String LIST_DEFAULT_ACTION_ARGS = "listDefaultActionArgs";

  /**
   * Add orphan field
   */
  public static final String ADD_ORPHAN_FIELD = "add_orphan_field";

  /**
   * number of events to return
   */
  public static final String COUNT = "count";

  /**
   * Filter
   */
  public static final String FILTER = "f";

  /**
   * Offset of search
   */
  public static final String OFFSET = "offset";

  /**
   * Search
   */
  public static final String SEARCH = "search";

  /**
   * Sort direction for search
   */
  public static final String SORT_DIR = "sort_dir";

  /**
   * Sort keys for search
   */
  public static final String SORT_KEY = "sort_key";

  /**
   * Sort mode for search
   */
  public static final String SORT_MODE = "sort_mode";

  /**
   * Summarize for search
   */
  public static final String SUMMARIZE = "summarize";

  /**
   * Concise for search
   */
  public static final String CONCISE = "concise";

  /**
   * Get Data model params
   */
  public static final String GET_DATA_MODEL_PARAMS = "get data model params";

  /**
   * Type of data model
   */
  public static final String DATATYPE = "datatype";

  /**
   * Get indexes params
   */
  public static final String GET_INDEXES_PARAMS = "get  indexes params";

  /**
   * Get index params
   */
  public static final String GET_INDEX_PARAMS = "get  index params";

  /**
   * Common Attribute Params
   */
  public static final String COMMON = "common";

  /**
   * Get Data Models
   */
  public static final String GET_DATA_MODELS = "Get Data Models Params";

  /**
   * Get Input
   */
  public static final String GET_INPUT = "Get Input";

  /**
   * Get Inputs
   */
  public static final String GET_INPUTS = "Get Inputs";

  /**
   * Private so this holder class cannot be instantiated.
   */
  private Constants() {

  }
}
