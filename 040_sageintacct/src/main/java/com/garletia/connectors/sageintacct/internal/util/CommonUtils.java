/*
 * Helpers for connector operations that talk to Sage Intacct over HTTP. getRecordDetails builds
 * its parameters with getMap and getDocParId, renders a request body with the
 * GET_RECORD_DETAILS_FILE script through the connection's transformation service, sends it, logs
 * the response and returns the body stream. getRecordNumbersList runs a raw response through the
 * EXTRACT_RECORD_NOS_FILE script. The remaining methods build small maps, pick metadata depending
 * on whether a connection exists, log responses at debug level and turn camel-case names into
 * dashed lower case. No state is kept besides the logger.
 */
package com.garletia.connectors.sageintacct.internal.util;

import static com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants.ALL;
import static com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants.EXTRACT_RECORD_NOS_FILE;
import static com.garletia.connectors.sageintacct.internal.util.SageIntacctConstants.GET_RECORD_DETAILS_FILE;

import com.garletia.connectors.sageintacct.internal.connection.RequestBuilder;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtils.class);

  private CommonUtils() {
    // Throwing here means any attempt to instantiate the class fails, reflective ones included.
    throw new IllegalStateException("Utility class");
  }


  public static InputStream getRecordDetails(SageIntacctConnection connection, String recordNos, String type, String subtype)
      throws IOException, TimeoutException {
    SageIntacctTransformationService tService = connection.getTransformationService();
    // The subtype goes through getDocParId, so "All" becomes null; HashMap accepts null values, so
    // the recordSubType key stays present with a null value.
    Map<String, Object> inputParams = getMap("recordNos", recordNos,
                                             "recordType", type,
                                             "recordSubType", getDocParId(subtype));
    LOGGER.debug("Getting record details with input params: {}", inputParams);

    // A new RequestBuilder is made for each call, bound to this connection's base URI.
    RequestBuilder requestBuilder = new RequestBuilder(tService, connection.getBaseUri());
    HttpRequest request = requestBuilder.getRequest(tService.transform(GET_RECORD_DETAILS_FILE, inputParams));

    HttpResponse response = connection.send(request);
    logHTTPResponse(response);
    // The stream is returned unread, so the caller is left to consume and close it.
    return response.getEntity().getContent();
  }


  public static String getRecordNumbersList(SageIntacctTransformationService tService, String rawResponse) {
    InputStream response = tService.transform(EXTRACT_RECORD_NOS_FILE, tService.toInputStream(rawResponse));
    // A null transformation result is passed on as null, not as an empty string.
    return response != null ? IOUtils.toString(response) : null;
  }


  public static Map<String, Object> getMap(String key, Object value) {
    Map<String, Object> map = new HashMap<>();
    map.put(key, value);
    return map;
  }


  public static Map<String, Object> getMap(String key1, Object value1, String key2, Object value2) {
    Map<String, Object> map = getMap(key1, value1);
    // A repeated key overwrites the earlier value: getMap("a", 1, "a", 2) gives {a=2}.
    map.put(key2, value2);
    return map;
  }


  public static Map<String, Object> getMap(String key1, Object value1, String key2, Object value2, String key3, Object value3) {
    Map<String, Object> map = getMap(key1, value1, key2, value2);
    map.put(key3, value3);
    return map;
  }


  public static Map<String, Object> getMap(String key1, Object value1, String key2, Object value2, String key3, Object value3,
                                           String key4, Object value4) {
    Map<String, Object> map = getMap(key1, value1, key2, value2, key3, value3);
    map.put(key4, value4);
    return map;
  }


  public static String getDocParId(String subType) {
    // The match is exact and case-sensitive: "All" gives null, while "all" or "Sales" are returned
    // unchanged.
    return ALL.equals(subType) ? null : subType;
  }


  public static MetadataType constructMetadataType(MetadataContext context,
                                                   Function<SageIntacctConnection, MetadataType> function)
      throws ConnectionException {
    Optional<SageIntacctConnection> connection = context.getConnection();
    // The function runs only when the context holds a connection; otherwise an empty JSON object
    // type is returned, so metadata resolution still gets a type.
    if (connection.isPresent()) {
      return function.apply(connection.get());
    }
    return new ObjectTypeBuilder(MetadataFormat.JSON).build();
  }


  public static void logHTTPResponse(HttpResponse r) {
    // Only the status, reason and headers are logged; the body is not read, so its stream stays
    // available to the caller.
    LOGGER.debug("HTTP response status: {}, reason: {}, headers: {}",
                 r.getStatusCode(), r.getReasonPhrase(), r.getHeaders());
  }


  public static String getDashedLowerCase(String name) {
    // The split is made before each upper-case letter that is followed by a non-upper-case
    // character. For example, "CreateCustomer" becomes "create-customer" and "SOPriceList" becomes
    // "so-price-list". A null name throws NullPointerException.
    return Arrays.stream(name.split("(?=[A-Z][^A-Z])")).map(String::toLowerCase).collect(Collectors.joining("-"));
  }
}
