/*
 * Exposes a paged customer lookup filtered by optional customer ID and name. The operation turns
 * the two filters into a query string with the inherited buildQuery, wraps it in a map under
 * "query", and returns a QueryPagingProvider for the object "customer". The shared ReadByQuery
 * template then drives each page request.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.CustomerMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetCustomersPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Throws(RestErrorTypeProvider.class)
public class GetCustomersOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetCustomersOperation.class);

  public GetCustomersOperation() {
    // Customers use the generic ReadByQuery template shared with the order, product and price-list
    // operations; only the object name and query differ between them.
    super("ReadByQuery.dwl");
  }

  @DisplayName("Get Customers")
  @SampleData(GetCustomersPagingSampleDataProvider.class)
  @OutputResolver(output = CustomerMetadataResolver.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getCustomers(@Config SageIntacctConfiguration config,
                                                                                @Optional @DisplayName("Customer Id") String customerId,
                                                                                @Optional @DisplayName("Customer Name") String customerName) {
    LOGGER.debug("Get Customers operation was called with customerId: {}, customerName: {}", customerId, customerName);
    // Build query string for the request template
    String query = buildQuery(CommonUtils.getMap("CUSTOMERID", customerId,
                                                 "NAME", customerName));
    // At this point the map holds only the query entry. QueryPagingProvider later adds pageSize,
    // object and fields to this same map on its first page.
    Map<String, Object> inputParams = CommonUtils.getMap("query", query);
    // "customer" becomes both the queried object and the record type for the detail fetch. subType
    // is null, so no subtype is passed to CommonUtils.getRecordDetails.
    return new QueryPagingProvider("customer", null, requestTemplate, inputParams, config.getCharset());
  }

}
