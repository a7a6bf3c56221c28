/*
 * Exposes a paged sales-document lookup whose record type is chosen through a metadata key and
 * whose rows are filtered by order number, document ID and customer ID. The filters become a query
 * string via buildQuery. The type is used twice: it is turned into a subType entry with
 * CommonUtils.getDocParId, and it is passed raw as the QueryPagingProvider subtype for the detail
 * fetch of each page.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.OrderMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetOrdersPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.data.sample.SampleData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Throws(RestErrorTypeProvider.class)
public class GetOrdersOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetOrdersOperation.class);

  public GetOrdersOperation() {
    // Orders use the generic ReadByQuery template; what sets them apart is the subType entry and
    // the "sodocument" object name.
    super("ReadByQuery.dwl");
  }

  @DisplayName("Get Orders")
  @OutputResolver(output = OrderMetadataResolver.class)
  @SampleData(GetOrdersPagingSampleDataProvider.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getOrders(@Config SageIntacctConfiguration config,
                                                                             @Optional @DisplayName("Transaction Type") @MetadataKeyId(OrderMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String type,
                                                                             @Optional @DisplayName("Order ID") String orderId,
                                                                             @Optional @DisplayName("Customer ID") String customerId,
                                                                             @Optional @DisplayName("DocumentID (Key)") String docId) {
    // The type comes from OrderMetadataResolver as a metadata key, and the same resolver supplies
    // the output type; ExpressionSupport.NOT_SUPPORTED makes it a fixed value rather than an
    // expression.
    LOGGER.debug("Get Orders operation was called with type: {}, orderId: {}, customerId: {}, docId: {}", type, orderId,
                 customerId, docId);
    // The user-facing names map to different query fields: orderId filters RECORDNO, docId filters
    // DOCID and customerId filters CUSTVENDID.
    String query = buildQuery(CommonUtils.getMap("RECORDNO", orderId,
                                                 "DOCID", docId,
                                                 "CUSTVENDID", customerId));
    // subType holds whatever CommonUtils.getDocParId returns for the chosen type. It is stored
    // next to the query so the template can read both from one map.
    Map<String, Object> inputParams = CommonUtils.getMap("subType", CommonUtils.getDocParId(type),
                                                         "query", query);
    // type is handed on unchanged as the provider subtype, so each page's detail request is made
    // for that transaction type.
    return new QueryPagingProvider("sodocument", type, requestTemplate, inputParams, config.getCharset());
  }

}
