/*
 * Searches a ServiceNow table by returning a paging provider instead of running the query at once.
 * Each page is fetched later through the "getRecords" call, using the table name and an optional
 * query string. The runtime drives the provider page by page and supplies a ServiceNowConnection
 * for each fetch. Because of that, the method itself takes no connection.
 */
package com.garletia.connectors.servicenow.internal.operation.sidecar;

import com.garletia.connectors.servicenow.internal.citizen.pagination.PaginatedXmlProvider;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.error.provider.InvocationErrorProvider;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.SearchOperationMetadataResolver;
import com.garletia.connectors.servicenow.internal.metadata.sidecar.TableNameMetadataResolver;
import com.garletia.connectors.servicenow.internal.operation.sidecar.sampledata.SearchRecordSampleDataProvider;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.Ignore;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyId;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.sdk.api.annotation.data.sample.SampleData;

/**
 * This class represents an extension operation
 */
public class SearchRecordOperation {

  @Ignore
  @DisplayName("Search record")
  @Summary("Search for records in ServiceNow given a table name and an optional serviceNowQuery. " +
      "If serviceNowQuery is left empty all records will be returned.")
  @Throws(InvocationErrorProvider.class)
  @SampleData(SearchRecordSampleDataProvider.class)
  @OutputResolver(output = SearchOperationMetadataResolver.class)
  public PagingProvider<ServiceNowConnection, TypedValue<String>> searchRecord(@DisplayName("Table name") @MetadataKeyId(TableNameMetadataResolver.class) @Expression(ExpressionSupport.NOT_SUPPORTED) String tableName,
                                                                               @Optional @DisplayName("Query") String serviceNowQuery,
                                                                               StreamingHelper streamingHelper) {
    // No request is sent here. PaginatedXmlProvider holds the operation name, table and query, and
    // fetches each page only when the runtime asks for it. Since the query parameter is optional,
    // it may be null when passed on. Each item is a TypedValue of String holding XML.
    return new PaginatedXmlProvider("getRecords", tableName, serviceNowQuery);
  }
}
