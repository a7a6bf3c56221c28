/*
 * String constants for the path segments of Splunk REST endpoints, SLASH to separate them, and the
 * content type for form bodies. The class holds no behaviour and cannot be instantiated.
 */
package com.garletia.connectors.splunk.internal.utils;

public class Urls {

  public static final String SLASH = "/";

  public static final String AUTH = "auth";

  public static final String LOGIN = "login";

  /**
   * apps namespace
   */
  public static final String APPS = "apps";

  /**
   * local namespace
   */
  public static final String LOCAL = "local";

  public static final String DATA = "data";

  public static final String INPUTS = "inputs";

  public static final String INDEXES = "indexes";

  public static final String HISTORY = "history";

  public static final String SEARCHES = "searches";

  public static final String SAVED = "saved";

  public static final String DISPATCH = "dispatch";

  public static final String TCP = "tcp";

  public static final String UDP = "udp";

  public static final String APP = "app";

  public static final String EXPORT = "export";

  public static final String RECEIVERS = "receivers";

  public static final String SIMPLE = "simple";

  public static final String RESULTS = "results";

  public static final String ADMIN = "admin";

  public static final String SERVICES = "services";

  /**
   * Splunk's REST API uses this prefix for namespaced paths, followed by an owner segment and an
   * app segment.
   */
  public static final String SERVICESNS = "servicesNS";

  public static final String NOBODY = "nobody";

  public static final String SYSTEM = "system";

  public static final String SEARCH = "search";

  public static final String JOBS = "jobs";

  public static final String DATAMODEL = "datamodel";

  public static final String MODEL = "model";

  public static final String ALL = "all";

  /**
   * This content type matches the key=value&key=value encoding that SplunkUtils.getBodyAsString
   * produces.
   */
  public static final String URL_ENCODED = "application/x-www-form-urlencoded";

  /**
   * Private so the class is used only for its constants.
   */
  private Urls() {

  }
}
