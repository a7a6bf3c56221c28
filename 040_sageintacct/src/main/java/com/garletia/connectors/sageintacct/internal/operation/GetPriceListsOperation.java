/*
 * Exposes a paged price-list lookup whose list kind is a required metadata key and whose rows can
 * be filtered by name. The key is matched to a PriceListEnum constant before any request is made.
 * That constant's API name is then used as the object name, both in the input map and as the
 * QueryPagingProvider type that drives the shared ReadByQuery template.
 */
package com.garletia.connectors.sageintacct.internal.operation;

import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectivity.rest.commons.api.error.RestErrorTypeProvider;
import com.garletia.connectors.sageintacct.api.metadata.PriceListEnum;
import com.garletia.connectors.sageintacct.internal.config.SageIntacctConfiguration;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.error.exception.SageIntacctException;
import com.garletia.connectors.sageintacct.internal.metadata.GetPriceListMetadataResolver;
import com.garletia.connectors.sageintacct.internal.sampledata.GetPriceListsPagingSampleDataProvider;
import com.garletia.connectors.sageintacct.internal.util.CommonUtils;

import java.util.Arrays;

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

@Throws(RestErrorTypeProvider.class)
public class GetPriceListsOperation extends AbstractOperation {

  public GetPriceListsOperation() {
    // Price lists of every kind go through the same generic ReadByQuery template.
    super("ReadByQuery.dwl");
  }

  @DisplayName("Get Price Lists")
  @SampleData(GetPriceListsPagingSampleDataProvider.class)
  @OutputResolver(output = GetPriceListMetadataResolver.class)
  public PagingProvider<SageIntacctConnection, TypedValue<String>> getPriceLists(@Config SageIntacctConfiguration config,
                                                                                 @MetadataKeyId(GetPriceListMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String type,
                                                                                 @Optional @DisplayName("Price list name") String priceListName) {
    // type is compared case-insensitively with each constant's name(), not with its API name, so a
    // value differing only in case from a constant name matches it. An unmatched or null type
    // fails here with BAD_REQUEST, so no request is ever sent for it.
    PriceListEnum filteredEnum = Arrays.stream(PriceListEnum.values()).filter(priceListEnum -> priceListEnum.name()
        .equalsIgnoreCase(type))
        .findFirst()
        .orElseThrow(() -> new SageIntacctException("Price list type is incorrect", RestError.BAD_REQUEST));

    // The API name serves as the queried object and as the detail-fetch type. The "object" entry
    // in the map holds the same value, so the first-page putAll leaves it unchanged.
    return new QueryPagingProvider(filteredEnum.getApiName(), null, requestTemplate,
                                   CommonUtils.getMap("query", buildQuery(CommonUtils.getMap("NAME", priceListName)),
                                                      "object", filteredEnum.getApiName()),
                                   config.getCharset());
  }
}
