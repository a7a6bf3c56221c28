/*
 * Exposes a paged lookup of price-list entries filtered by optional entry number, price-list ID
 * and item ID. The filters become a query string through buildQuery and go into a map together
 * with the object name. That map feeds a QueryPagingProvider running the shared ReadByQuery
 * template.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.metadata.GetPriceListEntryMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.PriceListEntryPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Map;

import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class GetPriceListEntryOperation extends AbstractOperation {

  public GetPriceListEntryOperation() {
    // Shares the generic ReadByQuery template with the other query operations.
    super("ReadByQuery.dwl");
  }

  @DisplayName("Get Price List Entries")
  @SampleData(PriceListEntryPagingSampleDataProvider.class)
  @OutputResolver(output = GetPriceListEntryMetadataResolver.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getPriceListEntries(@Config SageIntacctConfiguration config,
                                                                                       @Optional @DisplayName("Price list entry ID") String priceListEntryId,
                                                                                       @Optional @DisplayName("Price list ID") String priceListId,
                                                                                       @Optional @DisplayName("Item ID") String itemId) {
    // The entry ID filters RECORDNO, not a field named after the entry ID. The "object" entry set
    // here is later overwritten by QueryPagingProvider's first call with its own type, which is
    // the same string, "invpricelistentry".
    Map<String, Object> query = CommonUtils.getMap("object", "invpricelistentry",
                                                   "query", buildQuery(CommonUtils.getMap("RECORDNO", priceListEntryId,
                                                                                          "PRICELISTID", priceListId,
                                                                                          "ITEMID", itemId)));
    // The provider's type and the map's object name must stay equal. If they differ, the
    // first-page putAll replaces the map value with this argument.
    return new QueryPagingProvider("invpricelistentry", null, requestTemplate, query, config.getCharset());
  }
}
