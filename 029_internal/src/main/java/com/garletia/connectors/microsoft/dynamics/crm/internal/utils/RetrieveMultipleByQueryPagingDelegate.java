/*
 * Serves a fetch query page by page to Mule's streaming paging. The first executeQuery rewrites
 * the query once (total count flag, page number, page size) and runs it. It then either prepares
 * nextQuery for the following page, using the returned paging cookie and the page number plus one,
 * or sets nextQuery to null to end paging. getTotalResults may run the first query early, and then
 * flags getPage to return that result instead of querying again.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import com.garletia.connectors.microsoft.dynamics.crm.internal.connection.DynamicsCRMConnection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.DynamicsCRMErrorType;
import com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception.DynamicsCRMException;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityCollection;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.FetchExpression;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.services.IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetrieveMultipleByQueryPagingDelegate implements PagingProvider<DynamicsCRMConnection, Map<String, Object>> {

  private static final Logger log = LoggerFactory.getLogger(RetrieveMultipleByQueryPagingDelegate.class);

  private int itemsPerPage;

  /**
   * A positive value selects exactly one page and turns off further paging.
   */
  private int singlePageNumber;

  /**
   * Result of the most recent query, which getPage converts into maps.
   */
  private EntityCollection lastEntityCollection;

  /**
   * Query for the next request; null means no pages remain.
   */
  private String nextQuery;

  private boolean firstPageRequest = true;

  /**
   * Taken from the first response only and cached from then on.
   */
  private Integer totalRecordsCount;

  /**
   * False means a result fetched by getTotalResults has not yet been handed out by getPage.
   */
  private boolean callExecuteQueryOnNextGetPage = true;

  public RetrieveMultipleByQueryPagingDelegate(String query, int itemsPerPage, int singlePageNumber) {
    this.nextQuery = query;
    this.itemsPerPage = itemsPerPage;
    this.singlePageNumber = singlePageNumber;
    // A positive page attribute in the query overrides the argument, so page="3" returns only page
    // 3.
    if (PagingHelper.isNativeQueryCurrentPageNumber(query) && PagingHelper.getNativeQueryCurrentPageNumber(query) > 0) {
      this.singlePageNumber = PagingHelper.getNativeQueryCurrentPageNumber(query);
    }
  }

  @Override
  public List<Map<String, Object>> getPage(DynamicsCRMConnection connection) {
    log.debug("Requesting new page");

    // Once paging has ended, an empty list signals the end of the stream.
    if (callExecuteQueryOnNextGetPage && (nextQuery == null)) {
      log.debug("Next query is null - do not retrieve more pages.");
      return Collections.emptyList();
    }

    // Hands out the page already fetched by getTotalResults without querying again.
    if (!callExecuteQueryOnNextGetPage) {
      callExecuteQueryOnNextGetPage = true;
    } else {
      executeQuery(connection);
    }

    log.debug("Requested new page");

    List<Map<String, Object>> mapEntityCollectionToMapCollection =
        DynamicsCrmUtils.mapEntityCollectionToMapCollection(lastEntityCollection);
    return mapEntityCollectionToMapCollection == null || mapEntityCollectionToMapCollection.isEmpty() ? Collections.emptyList()
        : mapEntityCollectionToMapCollection;
  }

  @Override
  public Optional<Integer> getTotalResults(DynamicsCRMConnection connection) {

    // Only the first call queries; later calls return the cached total.
    if (totalRecordsCount == null) {
      executeQuery(connection);
      callExecuteQueryOnNextGetPage = false;
    }

    return Optional.of(totalRecordsCount);
  }

  /**
   * Keeps every page on the same connection.
   */
  public boolean useStickyConnections() {
    return true;
  }

  @Override
  public void close(DynamicsCRMConnection connection) {
    // After closing, getPage returns empty because nextQuery is null.
    lastEntityCollection = null;
    nextQuery = null;
  }

  private void executeQuery(DynamicsCRMConnection connection) {

    buildNativeQuery();

    log.debug("Native Query: " + nextQuery);

    buildEntities(connection);

    // Keep paging only when no single page was requested and more records exist
    if (singlePageNumber <= 0 && lastEntityCollection.getMoreRecords()) {
      log.debug("Using Paging Cookie for next request");
      // Set paging cookie for the next page
      nextQuery = PagingHelper.setNativeQueryPagingCookie(nextQuery, lastEntityCollection.getPagingCookie());
      // The count flag is needed only on the first request.
      if (PagingHelper.isNativeQueryTotalRecordCount(nextQuery)) {
        // Remove the parameter because now we are using paging_cookie
        nextQuery = PagingHelper.removeNativeQueryTotalRecordCount(nextQuery);
      }
      // For example, page="1" becomes page="2" for the next request.
      int currentPageNumber = PagingHelper.getNativeQueryCurrentPageNumber(nextQuery);
      ++currentPageNumber;
      nextQuery = PagingHelper.setNativeQueryCurrentPageNumber(nextQuery, currentPageNumber);
      log.debug("Set next page to " + currentPageNumber);
    } else {
      log.debug("No more pages to retrieve");
      nextQuery = null;
    }
  }

  private void buildNativeQuery() {
    // The rewrite runs once; later requests send nextQuery exactly as the previous executeQuery
    // left it.
    if (firstPageRequest) {
      firstPageRequest = false;
      nextQuery = PagingHelper.setNativeQueryTotalRecordCount(nextQuery);

      // If paging information is not set at all, set singlePageNumber or 1
      if (singlePageNumber > 0) {
        // An explicit single page overrides any page attribute already in the query.
        nextQuery = PagingHelper.setNativeQueryCurrentPageNumber(nextQuery, singlePageNumber);
      } else if (!PagingHelper.isNativeQueryCurrentPageNumber(nextQuery)) {
        nextQuery = PagingHelper.setNativeQueryCurrentPageNumber(nextQuery, 1);
        log.debug("Set page to 1");
      }
      // If page size is not set, set itemsPerPage
      if (!PagingHelper.isNativeQueryCurrentPageSize(nextQuery) && itemsPerPage > 0) {
        nextQuery = PagingHelper.setNativeQueryCurrentPageSize(nextQuery, itemsPerPage);
        log.debug("Set fetchSize (items per page) to " + itemsPerPage);
      }
    }
  }

  private void buildEntities(DynamicsCRMConnection connection) {

    FetchExpression query = new FetchExpression();
    query.setQuery(nextQuery);

    try {
      // Actual call
      lastEntityCollection = connection.getSoapClient().retrieveMultiple(query);
      if (totalRecordsCount == null) {
        // Only the first response's total is kept.
        totalRecordsCount = lastEntityCollection.getTotalRecordCount();
      }
    } catch (IOrganizationServiceRetrieveMultipleOrganizationServiceFaultFaultFaultMessage e) {
      // Service faults reach the caller as DynamicsCRMException with the TRANSFORMATION error
      // type.
      throw new DynamicsCRMException(DynamicsCRMErrorType.TRANSFORMATION, e);
    }
  }


}
