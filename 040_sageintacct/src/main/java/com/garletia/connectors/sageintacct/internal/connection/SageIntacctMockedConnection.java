/*
 * Serves canned HTTP responses from classpath files instead of calling a remote service. send runs
 * a DataWeave script over the request's XML body to get a function key, looks that key up in
 * MAPPING and returns the mapped resource's bytes as the response entity. sendAsync wraps the same
 * result in an already completed future. validate reports success without looking at the request.
 */
package com.garletia.connectors.sageintacct.internal.connection;

import com.garletia.connectors.sageintacct.internal.util.FileUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.http.api.domain.entity.ByteArrayHttpEntity;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

public class SageIntacctMockedConnection extends SageIntacctConnection {

  /**
   * Keys are the strings the request script is expected to produce, and values are classpath
   * resource paths. Collectors.toMap throws on a duplicate key, so adding a key that already
   * exists fails at class initialization. Several keys may share one file, as the two
   * sodocumentparams entries do.
   */
  protected static final Map<String, String> MAPPING = Stream.of(new String[][]{
      {"save_customer", "mocks/operation/saveCustomerResponse.xml"},
      {"getDetails_customer", "mocks/query/getCustomersDetailsResponse.xml"},
      {"get_customer", "mocks/query/getCustomersResponse.xml"},
      {"save-sd_sodocument", "mocks/operation/saveOrderSDResponse.xml"},
      {"save_sodocument", "mocks/operation/saveOrderResponse.xml"},
      {"getDetails_sodocument", "mocks/query/getOrdersDetailsResponse.xml"},
      {"get_sodocument", "mocks/query/getOrdersResponse.xml"},
      {"save_item", "mocks/operation/saveProductResponse.xml"},
      {"getDetails_item", "mocks/query/getProductsDetailsResponse.xml"},
      {"get_item", "mocks/query/getProductsResponse.xml"},
      {"query_customer", "mocks/trigger/customers.xml"},
      {"query_sodocument", "mocks/trigger/orders.xml"},
      {"lookup_sodocument", "metadata/lookUpOrderResponse.xml"},
      {"lookup_item", "metadata/lookUpProductResponse.xml"},
      {"lookup_customer", "metadata/lookUpCustomerResponse.xml"},
      {"lookup_sodocumententry", "metadata/lookUpOrderItemResponse.xml"},
      {"getDetails_sodocumentparams", "mocks/query/getSodocumentParamsResponse.xml"},
      {"save_sodocumentparams", "mocks/query/getSodocumentParamsResponse.xml"},
      {"query_territory", "mocks/query/getTerritoryResponse.xml"},
      {"save_supdocid", "mocks/operation/saveAttachmentResponse.xml"},

  }).collect(Collectors.toMap(d -> d[0], d -> d[1]));

  public SageIntacctMockedConnection(final SageIntacctTransformationService sageIntacctTransformationService) {
    super(null, null, "", sageIntacctTransformationService);
  }

  @Override
  public ConnectionValidationResult validate(HttpRequest request,
                                             Function<HttpResponse, ConnectionValidationResult> whenComplete,
                                             Function<Exception, ConnectionValidationResult> onError) {
    return ConnectionValidationResult.success();
  }

  @Override
  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request) {
    try {
      // send is synchronous, so the future is already complete when it is returned. Its checked
      // exceptions cannot pass through this signature, so they are thrown directly as an unchecked
      // IllegalStateException rather than completing the future exceptionally.
      return CompletableFuture.completedFuture(this.send(request));
    } catch (IOException | TimeoutException e) {
      throw new IllegalStateException("Probably problem with hardcoded files, because these are mocked.", e);
    }
  }

  @Override
  public HttpResponse send(HttpRequest request) throws IOException, TimeoutException {
    final String script = FileUtils.readDwFile("FetchFunctionFromRequest.dwl");
    // Reads the request body as an XML stream and yields the function key as a string, for example
    // get_customer. MAPPING turns that key into mocks/query/getCustomersResponse.xml.
    final String func = (String) transformationService.transform(script, request.getEntity().getContent(),
                                                                 SageIntacctTransformationService.XML_STREAM, DataType.STRING);
    final String filename = MAPPING.get(func);
    // Covers both an unmapped key, for which get returns null, and a key mapped to an empty path.
    if (StringUtils.isEmpty(filename)) {
      throw new IllegalStateException(String.format("No mapping found for function: %s", func));
    }
    // requireNonNull turns a mapped but absent resource into a NullPointerException here instead
    // of a failure inside toByteArray.
    final byte[] bytes = IOUtils.toByteArray(Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream(filename)));
    return HttpResponse.builder().entity(new ByteArrayHttpEntity(bytes)).build();
  }
}
