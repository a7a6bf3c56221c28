/*
 * Builds Salesforce composite REST URLs from the connection's instance URL and URL-encoded API
 * version, sends each request through the shared executeRequest helper, and wraps the parsed JSON
 * reply in a Mule Result. Each public operation formats its own URL template, picks an HTTP method
 * and an optional map body, then parses the response content with a JSON transformer. The
 * collection operations parse into a list of maps; the composite request parses into a single map.
 * The headers and status code become the result attributes. Instance URL, version, token type,
 * access token and HTTP client are all read from getConnection() on every call, and transport
 * failures become ModuleExceptions.
 */
package com.garletia.connectors.salesforce.composite.internal.service;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.model.SalesforceCompositeHttpResponse;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToCustomType;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToJsonInputStream;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants;

/**
 * Service for performing the sobject collections CRUD API operations and composite requests.
 */
public class SobjectCollectionsService
    extends
    DefaultConnectorService<SalesforceCompositeConfig, SalesforceCompositeConnection> {

  private static final String SOBJECT_COLLECTIONS_URL_TEMPLATE =
      "%s/services/data/v%s/composite/sobjects";
  /**
   * Type and external id field name are appended as two extra path segments, formatted in as given
   * without encoding.
   */
  private static final String UPSERT_SOBJECT_COLLECTIONS_URL_TEMPLATE =
      "%s/services/data/v%s/composite/sobjects/%s/%s";

  /**
   * Everything for delete travels in the query string; there is no request body.
   */
  private static final String DELETE_SOBJECT_COLLECTIONS_URL_TEMPLATE =
      "%s/services/data/v%s/composite/sobjects?ids=%s&allOrNone=%s";

  /**
   * Used by retrieval, which sends the ids and fields in a POST body rather than as query
   * parameters.
   */
  private static final String SOBJECT_COLLECTIONS_URL_GET_TEMPLATE =
      "%s/services/data/v%s/composite/sobjects/%s";
  private static final String EXECUTE_COMPOSITE_REQUEST_URL_TEMPLATE =
      "%s/services/data/v%s/composite";


  /**
   * Body keys for the retrieval request built in getSobjectCollections.
   */
  private static final String SOBJECT_COLLECTIONS_IDS_FIELD = "ids";

  private static final String SOBJECT_COLLECTIONS_FIELDS_FIELD = "fields";

  /**
   * The three transformers are instance fields reused by every call; this one parses responses of
   * the collection operations into a list of records.
   */
  private final Transformer<InputStream, List<Map<String, Object>>> mapListResponseTransformer =
      new JsonInputStreamToCustomType<>();

  /**
   * Parses the composite response, which is a single JSON object rather than an array.
   */
  private final Transformer<InputStream, Map<String, Object>> mapResponseTransformer =
      new JsonInputStreamToCustomType<>();

  /**
   * Serializes every request body to a JSON stream, including the null body passed by delete.
   */
  private final Transformer<Map<String, Object>, InputStream> payloadTransformer =
      new MapToJsonInputStream();

  public SobjectCollectionsService(SalesforceCompositeConfig configuration,
                                   SalesforceCompositeConnection connection) {
    super(configuration, connection);
  }

  /**
   * Add records in a single request.
   *
   * @param payload The Input request body.
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<List<Map<String, Object>>, Map<String, Object>> createSobjectCollections(Map<String, Object> payload)
      throws UnsupportedEncodingException {

    // The version is URL-encoded with UTF-8, which every Java platform supports, so the declared
    // UnsupportedEncodingException is not raised for this charset.
    String url = String.format(SOBJECT_COLLECTIONS_URL_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()));

    SalesforceCompositeHttpResponse response = executeRequest(url, HttpConstants.Method.POST, payload);

    return Result.<List<Map<String, Object>>, Map<String, Object>>builder()
        .output(mapListResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Retrieve the same field values for records of the same object in a single request
   *
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<List<Map<String, Object>>, Map<String, Object>> getSobjectCollections(String type, List<String> ids,
                                                                                      List<String> fields)
      throws UnsupportedEncodingException {

    String url = String.format(SOBJECT_COLLECTIONS_URL_GET_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()),
                               type);
    // Builds a body shaped like {"ids": [...], "fields": [...]}; HashMap gives no key order, so
    // the two keys may serialize in either order.
    Map<String, Object> payload = new HashMap<>();
    payload.put(SOBJECT_COLLECTIONS_IDS_FIELD, ids);
    payload.put(SOBJECT_COLLECTIONS_FIELDS_FIELD, fields);

    // POST rather than GET, because the ids and fields are carried in the body built above.
    SalesforceCompositeHttpResponse response = executeRequest(url, HttpConstants.Method.POST, payload);

    return Result.<List<Map<String, Object>>, Map<String, Object>>builder()
        .output(mapListResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Delete records in a single request.
   *
   * @param ids The object IDs.
   * @param allOrNone Indicates whether to roll back the entire request when an object in the Source request can't be
   *        deleted.
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<List<Map<String, Object>>, Map<String, Object>> deleteSobjectCollections(List<String> ids,
                                                                                         boolean allOrNone)
      throws UnsupportedEncodingException {

    // For ids ["a","b"] and allOrNone false the query becomes "?ids=a,b&allOrNone=false"; an empty
    // list yields "ids=".
    String url = String.format(DELETE_SOBJECT_COLLECTIONS_URL_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()),
                               String.join(",", ids),
                               allOrNone);

    // Null body because delete has nothing to send beyond the URL.
    SalesforceCompositeHttpResponse response = executeRequest(url, HttpConstants.Method.DELETE, null);

    return Result.<List<Map<String, Object>>, Map<String, Object>>builder()
        .output(mapListResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Update records in a single request.
   *
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<List<Map<String, Object>>, Map<String, Object>> updateSobjectCollections(Map<String, Object> payload)
      throws UnsupportedEncodingException {

    String url = String.format(SOBJECT_COLLECTIONS_URL_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()));

    // Same URL as create; only the PATCH method distinguishes update.
    SalesforceCompositeHttpResponse response =
        executeRequest(url, HttpConstants.Method.PATCH, payload);

    return Result.<List<Map<String, Object>>, Map<String, Object>>builder()
        .output(mapListResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Upsert records of the given type by an external id field in a single request.
   *
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<List<Map<String, Object>>, Map<String, Object>> upsertSobjectCollections(String type,
                                                                                        String externalFieldName,
                                                                                        Map<String, Object> payload)
      throws UnsupportedEncodingException {

    // For type Account and field Ext__c this yields ".../composite/sobjects/Account/Ext__c".
    String url = String.format(UPSERT_SOBJECT_COLLECTIONS_URL_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()),
                               type, externalFieldName);

    SalesforceCompositeHttpResponse response =
        executeRequest(url, HttpConstants.Method.PATCH, payload);

    return Result.<List<Map<String, Object>>, Map<String, Object>>builder()
        .output(mapListResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Executes a composite request, a series of REST API requests sent in a single call.
   *
   * @throws UnsupportedEncodingException if the API version can't be URL-encoded
   */
  public Result<Map<String, Object>, Map<String, Object>> executeCompositeRequest(Map<String, Object> payload)
      throws UnsupportedEncodingException {
    String url = String.format(EXECUTE_COMPOSITE_REQUEST_URL_TEMPLATE,
                               getConnection().getInstanceUrl(),
                               URLEncoder.encode(getConnection().getVersion(), StandardCharsets.UTF_8.displayName()));

    SalesforceCompositeHttpResponse response =
        executeRequest(url, HttpConstants.Method.POST, payload);

    // Uses mapResponseTransformer because the composite reply is one object holding the
    // subresponses.
    return Result.<Map<String, Object>, Map<String, Object>>builder()
        .output(mapResponseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode())
        .build();
  }

  /**
   * Common path for every operation: serialize the body, build auth headers from the connection,
   * send through the connection's HTTP client. An IOException anywhere in the block maps to
   * UNKNOWN and a TimeoutException maps to CONNECTIVITY. In both cases the original exception is
   * kept as the cause.
   */
  private SalesforceCompositeHttpResponse executeRequest(String url, HttpConstants.Method method,
                                                         Map<String, Object> payload) {
    try {
      InputStream payloadStream = payloadTransformer.transform(payload);

      // Token type and access token are fetched per request instead of being held in this service.
      Map<String, String> headers = SobjectCollectionsService
          .prepareExecuteHeaders(getConnection().getTokenType(), getConnection().getAccessToken());

      return getConnection().getHttpClientService()
          .sendRequest(url, method, payloadStream, headers);
    } catch (IOException e) {
      throw new ModuleException(e.getMessage(), CompositeErrorType.UNKNOWN, e);
    } catch (TimeoutException e) {
      throw new ModuleException(e.getMessage(), CompositeErrorType.CONNECTIVITY, e);
    }
  }

  /**
   * For tokenType "Bearer" and token T the Authorization value is "Bearer T"; a null argument is
   * formatted as the text "null". Content-Type is always JSON.
   */
  public static Map<String, String> prepareExecuteHeaders(String tokenType, String accessToken) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Authorization", String.format("%s %s", tokenType, accessToken));
    headers.put("Content-Type", MediaType.APPLICATION_JSON.toString());
    return headers;
  }
}
