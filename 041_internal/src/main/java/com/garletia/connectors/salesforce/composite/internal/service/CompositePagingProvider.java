/*
 * Streams query records page by page: the first page comes from the initial query result held in
 * memory, and each later page comes from a GET on the previous page's nextRecordsUrl. The fields
 * nextPageUrl, firstPageRecords and hasMorePages carry the cursor between calls, so getPage must
 * be called in sequence. Once the first page is consumed and the last fetched page reports done,
 * getPage returns an empty list.
 */
package com.garletia.connectors.salesforce.composite.internal.service;

import com.garletia.connectors.salesforce.composite.internal.config.SalesforceCompositeConfig;
import com.garletia.connectors.salesforce.composite.internal.connection.SalesforceCompositeConnection;
import com.garletia.connectors.salesforce.composite.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public class CompositePagingProvider implements PagingProvider<SalesforceCompositeConnection, Map<String, Object>> {

  private String nextPageUrl;
  private List<Map<String, Object>> firstPageRecords;
  private boolean hasMorePages = false;

  private int totalSize = 0;

  private SalesforceCompositeConfig config;

  public CompositePagingProvider(Map<String, Object> result, SalesforceCompositeConfig config) {
    // A null or missing nextRecordsUrl means the whole result fits in the first page.
    this.nextPageUrl = (String) result.get("nextRecordsUrl");
    this.firstPageRecords = (List<Map<String, Object>>) result.get("records");
    // The result must carry totalSize as an Integer, which this cast unboxes.
    this.totalSize = (int) result.get("totalSize");
    this.config = config;
  }

  @Override
  public List<Map<String, Object>> getPage(SalesforceCompositeConnection salesforceCompositeConnection) {
    List<Map<String, Object>> page;
    // hasMorePages is checked first because it only turns true after the first page has been
    // handed out and firstPageRecords cleared.
    if (hasMorePages) {
      page = getNextPage(salesforceCompositeConnection);
    } else if (firstPageRecords != null) {
      page = getFirstPage();
    } else {
      page = Collections.emptyList();
    }
    return page;
  }

  @Override
  public Optional<Integer> getTotalResults(SalesforceCompositeConnection salesforceCompositeConnection) {
    return Optional.of(totalSize);
  }

  @Override
  public void close(SalesforceCompositeConnection salesforceCompositeConnection) throws MuleException {
    // Dropping the buffered first page means a later getPage call does not serve it again.
    firstPageRecords = null;
  }

  private List<Map<String, Object>> getFirstPage() {
    List<Map<String, Object>> page = new ArrayList<>();
    page.addAll(firstPageRecords);
    // Clearing the buffer makes the next call skip this branch, e.g. a single-page result gives
    // the records once and then an empty list.
    firstPageRecords = null;
    if (StringUtils.isNotEmpty(nextPageUrl)) {
      hasMorePages = true;
    }
    return page;
  }

  private List<Map<String, Object>> getNextPage(SalesforceCompositeConnection salesforceCompositeConnection) {
    // A new service is built per page so each request uses the connection passed to this call.
    SalesforceCompositeService salesforceCompositeService = new SalesforceCompositeService(config, salesforceCompositeConnection);
    Result<Map<String, Object>, Map<String, Object>> queryResult = salesforceCompositeService.executeGetRequest(nextPageUrl);
    List<Map<String, Object>> results = (List<Map<String, Object>>) queryResult.getOutput().get("records");
    nextPageUrl = (String) queryResult.getOutput().get("nextRecordsUrl");
    // The done flag, not the URL, decides whether another page is fetched.
    hasMorePages = !(boolean) queryResult.getOutput().get("done");
    return results;
  }
}
