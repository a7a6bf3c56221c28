/*
 * Builds Salesforce REST requests and turns their responses into maps for a Mule connector. The
 * execute* methods wrap a caller's list under one JSON key ("records", "batchRequests" or
 * "graphs") and POST it through execute to a composite URL built from the connection's instance
 * URL and version. The pre* methods build sub-request maps with a "method", a version-relative
 * "url" and sometimes a "richInput" body. The post* methods take one sub-result, and when its
 * statusCode is 400 or more they reduce it to an errors map. The connection supplies the version,
 * instance URL and token for every request, and the two transformers convert between JSON streams
 * and maps.
 */
package com.garletia.connectors.salesforce.composite.internal.service;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.model.SalesforceCompositeHttpResponse;
import com.garletia.connectors.salesforce.composite.internal.transformer.JsonInputStreamToMap;
import com.garletia.connectors.salesforce.composite.internal.transformer.MapToJsonInputStream;
import com.garletia.connectors.salesforce.composite.internal.transformer.Transformer;
import com.garletia.connectors.salesforce.composite.internal.util.MapUtils;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.HttpConstants.HttpStatus;
import org.mule.runtime.http.api.HttpConstants.Method;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SalesforceCompositeService extends DefaultConnectorService<SalesforceCompositeConfig, SalesforceCompositeConnection> {

  private static final Logger logger = LoggerFactory.getLogger(SalesforceCompositeService.class);
  private static final String SOBJECT_TREE_REQUESTS_FIELD = "records";
  /**
   * Filled with instance URL, version and sObject type; for version X and type Account it ends in
   * "/services/data/vX/composite/tree/Account", with no trailing slash, unlike the batch and graph
   * templates.
   */
  private static final String COMPOSITE_TREE_URL_TEMPLATE = "%s/services/data/v%s/composite/tree/%s";
  private static final String FIELDS_TO_NULL_FIELD_NAME = "fieldsToNull";
  private static final String COMPOSITE_BATCH_URL_TEMPLATE = "%s/services/data/v%s/composite/batch/";
  private static final String COMPOSITE_GRAPH_URL_TEMPLATE = "%s/services/data/v%s/composite/graph/";
  private static final String BATCH_REQUESTS_FIELD = "batchRequests";
  private static final String GRAPHS_FIELD = "graphs";
  private static final String ID = "Id";

  /**
   * Parses each response body stream into the map returned as a Result output; payloadTransformer
   * below does the reverse for request bodies in execute.
   */
  private Transformer<InputStream, Map<String, Object>> responseTransformer = new JsonInputStreamToMap();
  private Transformer<Map<String, Object>, InputStream> payloadTransformer = new MapToJsonInputStream();

  public SalesforceCompositeService(SalesforceCompositeConfig configuration, SalesforceCompositeConnection connection) {
    super(configuration, connection);
  }

  /**
   * Replaces each ":name" token in the query with its escaped value, longest name first, so a key
   * that is a prefix of another (":Id" and ":IdList") does not replace part of the longer token.
   */
  private static String replaceQueryPlaceholders(String query, Map<String, String> parameters) {
    String result = query;
    for (Map.Entry<String, String> entry : parameters.entrySet().stream().sorted((a, b) -> b.getKey().length() - a.getKey().length()).toList()) {
      // String.replace is literal, not a regex, so keys need no quoting; each value is escaped
      // first, so with n = O'Brien the token ":n" becomes O\'Brien.
      result = result.replace(":" + entry.getKey(), escapeSoqlValue(entry.getValue()));
    }
    return result;
  }

  /**
   * Backslashes are doubled before quotes are prefixed, so the backslash added for a quote is not
   * doubled again: a\b becomes a\\b and it's becomes it\'s; reversing the order would turn it's
   * into it\\'s.
   */
  private static String escapeSoqlValue(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("'", "\\'");
  }

  /**
   * Sends the trees under "records" to the tree endpoint for the given type, then returns the
   * parsed body as output and the response's headers and status code as attributes.
   */
  public Result<Map<String, Object>, Map<String, Object>> executeTree(String type, List<Map<String, Object>> sObjects) {
    Map<String, Object> payloadAsMap = wrapSObjectTreesIntoMap(sObjects);
    String treeUrl = prepareTreeExecuteUrl(type);
    SalesforceCompositeHttpResponse response = this.execute(payloadAsMap, treeUrl);


    return Result.<Map<String, Object>, Map<String, Object>>builder()
        .output(responseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode()).build();
  }

  /**
   * Same flow as executeTree, but the sub-requests go under "batchRequests" to the batch endpoint,
   * which takes no sObject type.
   */
  public Result<Map<String, Object>, Map<String, Object>> executeBatch(List<Map<String, Object>> batch) {
    Map<String, Object> payloadAsMap = wrapSubRequestsIntoMap(batch);
    String batchUrl = prepareBatchExecuteUrl();
    SalesforceCompositeHttpResponse response = this.execute(payloadAsMap, batchUrl);


    return Result.<Map<String, Object>, Map<String, Object>>builder()
        .output(responseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode()).build();
  }

  /**
   * Same flow again, with the graphs under "graphs" on the graph endpoint.
   */
  public Result<Map<String, Object>, Map<String, Object>> executeGraph(List<Map<String, Object>> graphs) {
    Map<String, Object> payloadAsMap = wrapGraphsIntoMap(graphs);
    String graphUrl = prepareGraphExecuteUrl();
    SalesforceCompositeHttpResponse response = this.execute(payloadAsMap, graphUrl);

    return Result.<Map<String, Object>, Map<String, Object>>builder()
        .output(responseTransformer.transform(response.getContent()))
        .attributes(response.getHeadersAndStatusCode()).build();
  }

  /**
   * Shared POST path for the three execute* methods: serialize the map, attach the auth and JSON
   * headers, send. IOException and TimeoutException both become a ModuleException of type UNKNOWN
   * carrying the cause.
   */
  public SalesforceCompositeHttpResponse execute(Map<String, Object> payloadAsMap, String serviceUrl) {
    try {
      InputStream payloadStream = payloadTransformer.transform(payloadAsMap);
      Map<String, String> headers = prepareExecuteHeaders();
      return this.getConnection().getHttpClientService().sendRequest(serviceUrl, Method.POST, payloadStream, headers);
    } catch (IOException | TimeoutException e) {
      throw new ModuleException(e.getMessage(), CompositeErrorType.UNKNOWN, e);
    }
  }

  /**
   * create
   */
  public Map<String, Object> preCreate(String type, Map<String, Object> sObject) {
    // The url is version-relative with no instance host. The body is a copy of sObject without Id
    // or fieldsToNull, where each listed fieldsToNull name has a null value.
    Map<String, Object> subRequest = new HashMap<>();
    subRequest.put("method", Method.POST.name());
    subRequest.put("url", computeSObjectsBaseUrl(type));
    subRequest.put("richInput", processForFieldsToNullField(sObject));
    return subRequest;
  }

  /**
   * On success the "result" map of the sub-result is unwrapped; on status 400 or more only the
   * error list survives, under "errors".
   */
  public Map<String, Object> postCreate(Map<String, Object> createResult) {
    if (hasErrors(createResult)) {
      return getErrorsFromReponse(createResult);
    }
    return (Map<String, Object>) MapUtils.getObject(createResult, "result");
  }

  /**
   * delete
   */
  public Map<String, Object> preDelete(String type, String id) {
    // No body and no check on id here, unlike preUpdate; a null id would give a url ending in
    // "/null".
    Map<String, Object> subRequest = new HashMap<>();
    subRequest.put("method", Method.DELETE.name());
    subRequest.put("url", computeSObjectsBaseUrl(type) + "/" + id);
    return subRequest;
  }

  public Map<String, Object> postDelete(Map<String, Object> deleteResult) {
    if (hasErrors(deleteResult)) {
      return getErrorsFromReponse(deleteResult);
    }
    return deleteResult;
  }

  /**
   * getLimits
   */
  public Map<String, Object> preGetLimits() {
    String urlFormat = "v{0}/limits";
    Map<String, Object> request = new HashMap<>();
    request.put("method", Method.GET.name());
    request.put("url", MessageFormat.format(urlFormat, this.getConnection().getVersion()));
    return request;
  }

  /**
   * Unlike postCreate, a successful result is returned whole, statusCode and all, not just its
   * "result" entry.
   */
  public Map<String, Object> postGetLimits(Map<String, Object> getLimitsResult) {
    if (hasErrors(getLimitsResult)) {
      return getErrorsFromReponse(getLimitsResult);
    }
    return getLimitsResult;
  }

  /**
   * query
   */
  public Map<String, Object> preQuery(String query, Map<String, String> parameters) {
    // Differs from preQueryAll only in the path segment placed before the query string.
    return buildPreQuery(query, parameters, "v{0}/query/?q={1}");
  }

  /**
   * queryAll
   */
  public Map<String, Object> preQueryAll(String query, Map<String, String> parameters) {
    return buildPreQuery(query, parameters, "v{0}/queryAll/?q={1}");
  }

  public Map<String, Object> buildPreQuery(String query, Map<String, String> parameters, String urlFormat) {
    Map<String, Object> request = new HashMap<>();
    // Method.class.getSimpleName() is "Method", so the key is "method", the same key the other
    // pre* methods write literally.
    request.put(Method.class.getSimpleName().toLowerCase(), Method.GET.name());
    try {
      // Placeholders are replaced before URL encoding, so substituted values are encoded too;
      // "SELECT Id FROM Account WHERE Name = ':n'" with n = O'Brien becomes ...Name = 'O\'Brien'
      // and then has its spaces encoded as "+".
      String encodedQuery = URLEncoder.encode(replaceQueryPlaceholders(query, parameters), StandardCharsets.UTF_8.name());
      request.put("url", MessageFormat.format(urlFormat, this.getConnection().getVersion(), encodedQuery));
    } catch (UnsupportedEncodingException e) {
      // deliberately ignore UnsupportedEncodingException
    }
    return request;
  }

  /**
   * A failed query is logged with the first error's message and yields a paging provider over a
   * result whose totalSize is 0. A successful one gives a provider over the sub-result's "result"
   * map, together with the config.
   */
  public CompositePagingProvider postQuery(Map<String, Object> queryResults) {
    if (hasErrors(queryResults)) {
      List<Map<String, Object>> errors = (List<Map<String, Object>>) MapUtils.getObject(queryResults, "result");
      logger.error(String.format("Returning empty Query Result because the query failed. %s",
                                 errors.get(0).get("message").toString()));
      Map<String, Object> results = new HashMap<>();
      results.put("totalSize", 0);
      return new CompositePagingProvider(results, this.getConfig());
    }
    return new CompositePagingProvider((Map<String, Object>) queryResults.get("result"), this.getConfig());
  }

  /**
   * url is appended directly after the instance URL, so it must supply its own leading separator.
   * The request carries no body but still gets the JSON Content-Type and Authorization headers.
   */
  public Result<Map<String, Object>, Map<String, Object>> executeGetRequest(String url) {
    Map<String, String> headers = prepareExecuteHeaders();
    String getUrl = this.getConnection().getInstanceUrl() + url;

    try {
      SalesforceCompositeHttpResponse executeResponse = this.getConnection().getHttpClientService()
          .sendRequest(getUrl, Method.GET, null, headers);
      return Result.<Map<String, Object>, Map<String, Object>>builder()
          .output(responseTransformer.transform(executeResponse.getContent()))
          .attributes(executeResponse.getHeadersAndStatusCode())
          .build();
    } catch (IOException | TimeoutException e) {
      throw new ModuleException(e.getMessage(), CompositeErrorType.UNKNOWN, e);
    }
  }

  public Map<String, Object> preUpdate(String type, Map<String, Object> sObject) {
    // Id must be a String that passes validateField before the cast on the next lines.
    validateField(sObject.get(ID));
    Map<String, Object> subRequest = new HashMap<>();
    subRequest.put("method", Method.PATCH);
    // Removes Id from the caller's own map, so the caller no longer holds it after this call. The
    // id goes into the url instead of the body.
    String id = (String) sObject.remove(ID);
    subRequest.put("url", computeSObjectsBaseUrl(type) + "/" + id);
    subRequest.put("richInput", processForFieldsToNullField(sObject));
    return subRequest;
  }

  /**
   * Like postDelete, a successful result comes back unchanged.
   */
  public Map<String, Object> postUpdate(Map<String, Object> updateResult) {
    if (hasErrors(updateResult)) {
      return getErrorsFromReponse(updateResult);
    }
    return updateResult;
  }

  /**
   * A missing statusCode counts as success; 201 gives false, 400 and 404 give true.
   */
  private boolean hasErrors(Map<String, Object> result) {
    Integer statusCode = MapUtils.getInteger(result, "statusCode");
    return statusCode != null && statusCode >= HttpStatus.BAD_REQUEST.getStatusCode();
  }

  /**
   * Keeps only the sub-result's "result" value, under a new "errors" key; statusCode and every
   * other entry are dropped.
   */
  private Map<String, Object> getErrorsFromReponse(Map<String, Object> subRequestResult) {
    List<Map<String, Object>> errors = (List<Map<String, Object>>) MapUtils.getObject(subRequestResult, "result");
    Map<String, Object> result = new HashMap<>();
    result.put("errors", errors);
    return result;
  }

  /**
   * Checks run in order: Id must be a valid string, then Fields a non-empty List, then Type a
   * valid string, and each failure throws a VALIDATION ModuleException. Fields [" Name ", "",
   * "Phone"] gives "Name,Phone", encoded as Name%2CPhone, after "?fields=".
   */
  public Map<String, Object> preRetrieve(Map<String, Object> retrieveData) {
    validateField(retrieveData.get(ID));
    Object retrieveDataFields = retrieveData.get("Fields");
    if (!(retrieveDataFields instanceof List)) {
      throw new ModuleException("Field value has to be an instance of list.", CompositeErrorType.VALIDATION);
    }
    if (((List<?>) retrieveDataFields).isEmpty()) {
      throw new ModuleException("Field value can not be an empty list.", CompositeErrorType.VALIDATION);
    }
    validateField(retrieveData.get("Type"));
    String id = (String) retrieveData.get(ID);
    String sObjectType = (String) retrieveData.get("Type");
    List<String> fields = (List<String>) retrieveData.get("Fields");
    // The base url is already formatted here, so only the id ({0}) and the encoded field list
    // ({1}) remain to be filled.
    String urlFormat = computeSObjectsBaseUrl(sObjectType) + "/{0}?fields={1}";
    Map<String, Object> request = new HashMap<>();
    request.put("method", Method.GET.name());
    try {
      String url = MessageFormat.format(urlFormat, id,
                                        URLEncoder.encode(computeRetrieveFields(fields), StandardCharsets.UTF_8.displayName()));
      request.put("url", url);
    } catch (UnsupportedEncodingException e) {
      // deliberately ignore UnsupportedEncodingException
    }
    return request;
  }

  /**
   * Passes only a non-null String that StringUtils.isNotEmpty accepts; null, a non-String such as
   * a number, or a rejected string throws a VALIDATION ModuleException.
   */
  private void validateField(Object field) {
    Optional.ofNullable(field)
        .filter(String.class::isInstance)
        .map(String.class::cast)
        .filter(StringUtils::isNotEmpty)
        .orElseThrow(() -> new ModuleException("Invalid field content.", CompositeErrorType.VALIDATION));
  }

  /**
   * Same as postCreate: it unwraps "result" on success and returns the errors map on failure.
   */
  public Map<String, Object> postRetrieve(Map<String, Object> retrieveResult) {
    if (hasErrors(retrieveResult)) {
      return getErrorsFromReponse(retrieveResult);
    }
    return (Map<String, Object>) MapUtils.getObject(retrieveResult, "result");
  }

  /**
   * The search text is URL-encoded whole, with no placeholder replacement or SOQL escaping, unlike
   * buildPreQuery.
   */
  public Map<String, Object> preSearch(String search) {
    String urlFormat = "v{0}/search/?q={1}";
    Map<String, Object> request = new HashMap<>();
    request.put("method", Method.GET.name());
    try {
      String url = MessageFormat.format(urlFormat, this.getConnection().getVersion(),
                                        URLEncoder.encode(search, StandardCharsets.UTF_8.displayName()));
      request.put("url", url);
    } catch (UnsupportedEncodingException e) {
      // deliberately ignore UnsupportedEncodingException
    }
    return request;
  }

  /**
   * Always returns a list, so callers need one type: on error it holds the single errors map, and
   * on success it is result.searchRecords.
   */
  public List<Map<String, Object>> postSearch(Map<String, Object> searchResult) {
    if (hasErrors(searchResult)) {
      List<Map<String, Object>> errorsResult = new ArrayList<>();
      errorsResult.add(getErrorsFromReponse(searchResult));
      return errorsResult;
    }
    return (List<Map<String, Object>>) MapUtils.getObject((Map<String, Object>) MapUtils.getObject(searchResult, "result"),
                                                          "searchRecords");
  }

  private Map<String, Object> wrapSObjectTreesIntoMap(List<Map<String, Object>> sObjectTrees) {
    Map<String, Object> wrapperMap = new HashMap<>();
    wrapperMap.put(SOBJECT_TREE_REQUESTS_FIELD, sObjectTrees);
    return wrapperMap;
  }

  /**
   * Uses the same instance URL and version as the batch and graph URLs, adding the sObject type as
   * the last path segment.
   */
  private String prepareTreeExecuteUrl(String sObjectType) {
    return String.format(COMPOSITE_TREE_URL_TEMPLATE, this.getConnection().getInstanceUrl(), this.getConnection().getVersion(),
                         sObjectType);
  }

  /**
   * Authorization is the token type and access token joined by one space, e.g. "Bearer <token>".
   * Both execute and executeGetRequest use these headers.
   */
  private Map<String, String> prepareExecuteHeaders() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Authorization", String.format("%s %s",
                                               this.getConnection().getTokenType(),
                                               this.getConnection().getAccessToken()));
    headers.put("Content-Type", MediaType.APPLICATION_JSON.toString());
    return headers;
  }

  /**
   * Version-relative path with no leading slash or host, e.g. version X and Account give
   * "vX/sobjects/Account". preCreate, preDelete, preUpdate and preRetrieve build on it.
   */
  private String computeSObjectsBaseUrl(String type) {
    String sObjectsBaseUrlTemplate = "v{0}/sobjects/{1}";
    return MessageFormat.format(sObjectsBaseUrlTemplate, this.getConnection().getVersion(), type);
  }

  /**
   * Works on a copy, so the caller's map is left as it was. {Name: "A", Phone: "1", fieldsToNull:
   * ["Phone"]} becomes {Name: "A", Phone: null}. A listed field not already present is added with
   * a null value.
   */
  private Map<String, Object> processForFieldsToNullField(Map<String, Object> sObject) {
    Map<String, Object> processedSObject = new HashMap<>(sObject);
    processedSObject.remove(ID);
    processedSObject.remove(FIELDS_TO_NULL_FIELD_NAME);
    List<String> fieldsToNulls = (List<String>) sObject.get(FIELDS_TO_NULL_FIELD_NAME);
    if (fieldsToNulls != null) {
      for (String fieldName : fieldsToNulls) {
        processedSObject.put(fieldName, null);
      }
    }
    return processedSObject;
  }

  /**
   * Batch body shape: {"batchRequests": [sub-request maps]}.
   */
  private Map<String, Object> wrapSubRequestsIntoMap(List<Map<String, Object>> batch) {
    Map<String, Object> wrapperMap = new HashMap<>();
    wrapperMap.put(BATCH_REQUESTS_FIELD, batch);
    return wrapperMap;
  }

  /**
   * Graph body shape: {"graphs": [graph maps]}.
   */
  private Map<String, Object> wrapGraphsIntoMap(List<Map<String, Object>> graphs) {
    Map<String, Object> wrapperMap = new HashMap<>();
    wrapperMap.put(GRAPHS_FIELD, graphs);
    return wrapperMap;
  }

  private String prepareBatchExecuteUrl() {
    return String.format(COMPOSITE_BATCH_URL_TEMPLATE, this.getConnection().getInstanceUrl(), this.getConnection().getVersion());
  }

  private String prepareGraphExecuteUrl() {
    return String.format(COMPOSITE_GRAPH_URL_TEMPLATE, this.getConnection().getInstanceUrl(), this.getConnection().getVersion());
  }

  /**
   * A null or empty list gives "", and null or blank names are skipped.
   */
  private String computeRetrieveFields(List<String> fields) {
    StringBuilder stringBuilder = new StringBuilder();

    if (fields != null && !fields.isEmpty()) {
      Iterator<String> fieldsIt = fields.iterator();

      while (fieldsIt.hasNext()) {
        String field = fieldsIt.next();
        appendField(stringBuilder, fieldsIt, field);
      }
    }


    return stringBuilder.toString();
  }

  /**
   * A comma follows a field only while the iterator still has elements, so the separator depends
   * on what comes later in the list rather than on what was already written.
   */
  private void appendField(StringBuilder stringBuilder, Iterator<String> fieldsIt, String field) {
    if (field != null) {
      String trimmedField = field.trim();
      if (!trimmedField.isEmpty()) {
        stringBuilder.append(field.trim());
        if (fieldsIt.hasNext()) {
          stringBuilder.append(",");
        }
      }
    }
  }

}
