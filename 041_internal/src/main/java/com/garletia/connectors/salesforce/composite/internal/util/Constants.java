/*
 * Holds shared string constants, mostly camel-case key names, plus a slash separator, a tab label
 * and two error tag names; it has no behavior and cannot be instantiated.
 */
package com.garletia.connectors.salesforce.composite.internal.util;

public class Constants {

  /**
   * The private constructor blocks instantiation, so every member is reached statically.
   */
  private Constants() {}

  /**
   * Each value is a compile-time constant, so Java copies it into the classes that use it; after
   * editing a value, recompile those classes too, or they keep the old string.
   */
  public static final String ATTRIBUTES = "attributes";

  public static final String TYPE = "type";

  public static final String RECORDS = "records";

  public static final String ALL_OR_NONE = "allOrNone";

  public static final String COLLATE_SUBREQUESTS = "collateSubrequests";

  public static final String ID = "id";

  public static final String REFERENCE_ID = "referenceId";

  public static final String STATUS_CODE = "statusCode";

  public static final String RESULT = "result";

  public static final String RESULTS = "results";

  public static final String URL = "url";

  public static final String METHOD = "method";

  public static final String RICH_INPUT = "richInput";

  /**
   * Unlike its neighbours, this is a separator character rather than a key name.
   */
  public static final String SLASH = "/";

  public static final String TOTAL_SIZE = "totalSize";

  public static final String ERRORS = "errors";

  public static final String WARNINGS = "warnings";

  public static final String SUB_REQUEST = "subRequest";

  public static final String SEARCH = "search";

  public static final String SEARCH_RECORDS = "searchRecords";

  public static final String SUCCESS = "success";

  public static final String BODY = "body";

  public static final String HTTP_HEADERS = "httpHeaders";

  public static final String HTTP_STATUS_CODE = "httpStatusCode";

  public static final String COMPOSITE_REQUEST = "compositeRequest";

  public static final String COMPOSITE_RESPONSE = "compositeResponse";

  public static final String CREATED = "created";

  public static final String PASSWORD = "password";

  public static final String HAS_ERRORS = "hasErrors";

  public static final String VALUE = "value";

  public static final String QUERY = "query";

  public static final String LATITUDE = "latitude";

  // Anypoint Studio property constants
  public static final String SECURITY_TAB = "Security";

  // Meta api result tags
  public static final String ERROR_CODE = "errorCode";
  /**
   * Grouped with ERROR_CODE as a result tag name.
   */
  public static final String MESSAGE = "message";
}
