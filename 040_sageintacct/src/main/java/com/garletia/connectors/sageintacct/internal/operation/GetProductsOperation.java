/*
 * Exposes a paged item lookup filtered by optional item ID, name and item type. The filters become
 * a query string through buildQuery, with the enum-typed item type first turned into its query
 * value. The query is wrapped under "query" for a QueryPagingProvider that reads the "item" object
 * with the shared ReadByQuery template.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.ItemTypeEnum;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.ProductMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetProductsPagingSampleDataProvider;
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
public class GetProductsOperation extends AbstractOperation {

  private static final Logger LOGGER = LoggerFactory.getLogger(GetProductsOperation.class);

  public GetProductsOperation() {
    // Items use the generic ReadByQuery template shared with the other query operations.
    super("ReadByQuery.dwl");
  }

  @DisplayName("Get Products")
  @OutputResolver(output = ProductMetadataResolver.class)
  @SampleData(GetProductsPagingSampleDataProvider.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getProducts(@Config SageIntacctConfiguration config,
                                                                               @Optional @DisplayName("Item Id") String itemId,
                                                                               @Optional @DisplayName("Name") String name,
                                                                               @Optional @DisplayName("Item Type") ItemTypeEnum itemType) {
    LOGGER.debug("Get Products operation was called with iemId: {}, name: {}, iemTypeEnum: {}", itemId, name, itemType);
    // ItemTypeEnum is optional, so a null itemType is turned into a null ITEMTYPE entry rather
    // than calling getQueryValue on it. The filter uses the enum's query value, not its constant
    // name.
    String query = buildQuery(CommonUtils.getMap("ITEMID", itemId,
                                                 "NAME", name,
                                                 "ITEMTYPE", itemType == null ? null : itemType.getQueryValue()));
    // Only the query entry is set here. QueryPagingProvider supplies pageSize, object and fields
    // itself on the first page.
    Map<String, Object> inputParams = CommonUtils.getMap("query", query);
    // "item" is both the queried object and the detail-fetch type, with no subtype.
    return new QueryPagingProvider("item", null, requestTemplate, inputParams, config.getCharset());
  }

}
