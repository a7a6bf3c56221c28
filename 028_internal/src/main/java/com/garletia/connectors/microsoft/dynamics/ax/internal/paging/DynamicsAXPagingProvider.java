/*
 * Streams the rows of a Dynamics AX query page by page for the Mule runtime, taking either a query
 * passed in as XML or a static query looked up by name. For a static query, the stored query is
 * fetched from the metadata service and forced to a flat data set. Batching is turned off unless
 * its first data source fetches one-to-one. The caller's range values are then applied and the
 * result is serialized to XML. That XML string is the form both paths share, and it is
 * unmarshalled into the query service's QueryMetadata type for each request. Paging is bookmark
 * based: the ValueBasedPaging in each response is kept and sent back with the next request.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.paging;

import com.garletia.connectors.microsoft.dynamics.ax.internal.connection.DynamicsAXConnection;
import com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception.DynamicsAXErrorType;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.ArrayOfstring;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.FetchMode;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryDataRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryDataSourceMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryRangeMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ExecuteQueryResponse;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.Paging;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.QueryMetadata;
import com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice.ValueBasedPaging;
import com.garletia.connectors.microsoft.dynamics.ax.internal.util.JaxbSerializationUtils;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.xml.bind.JAXBException;
import javax.xml.ws.Holder;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public class DynamicsAXPagingProvider
    implements PagingProvider<DynamicsAXConnection, Map<String, Object>> {

  private Map<String, Object> ranges;
  private String encodedQuery;
  private int itemsPerPage;
  /**
   * Null means the count has not been asked for yet; -1 means the server returned no count.
   */
  private Integer totalRecordsCount;
  private List<Map<String, Object>> lastEntityCollection;
  /**
   * Stays null when batching is off; after a response it carries the server's bookmark for the
   * next page.
   */
  private ValueBasedPaging paging;
  /**
   * Separates the first request, which always runs, from later ones, which only run while a
   * bookmark is present.
   */
  private boolean firstPageLoaded;
  /**
   * A non-null value selects static-query mode, where encodedQuery is rebuilt from the query
   * stored on the server.
   */
  private String staticQueryName = null;

  public DynamicsAXPagingProvider(String encodedQuery, int itemsPerPage) {
    this.encodedQuery = encodedQuery;
    this.itemsPerPage = itemsPerPage;
    this.totalRecordsCount = null;
  }

  /**
   * encodedQuery starts null here and is filled on the first getPage or getTotalResults call.
   */
  public DynamicsAXPagingProvider(String staticQueryName, Map<String, Object> ranges, int itemsPerPage) {
    this.staticQueryName = staticQueryName;
    this.ranges = ranges;
    this.itemsPerPage = itemsPerPage;
  }

  @Override
  public List<Map<String, Object>> getPage(DynamicsAXConnection connection) {
    // Rebuilt before every page. It must come before executeQuery so that the fetch-mode check can
    // lower itemsPerPage before paging is decided on the first page.
    if (staticQueryName != null) {
      this.encodedQuery = extractNativeQueryString(this.staticQueryName, connection);
    }
    executeQuery(connection);

    // An empty result is reported as null, the same value executeQuery leaves when no bookmark
    // remains.
    return lastEntityCollection != null && !lastEntityCollection.isEmpty() ? lastEntityCollection : null;
  }

  private void executeQuery(DynamicsAXConnection connection) {
    // Example: itemsPerPage 50 sets a record limit of 50 on the first call, and later calls go
    // ahead only while the returned paging holds a bookmark. With 0 or -1, paging stays null, the
    // first call returns all rows, and the second call yields null.
    if (!firstPageLoaded) {
      firstPageLoaded = true;
      if (itemsPerPage > 0) {
        // we need to know if paging will be applied or not
        paging = new ValueBasedPaging();
        paging.setRecordLimit((long) itemsPerPage);
      }
    } else if (paging == null || paging.getBookmark() == null) {
      // if the bookmark is not present there's no way to execute the next query
      lastEntityCollection = null;
      // No request is sent, so the stream ends after the page already returned.
      return;
    }
    // The holder carries the current paging in and the server's updated paging out; a null value
    // makes the request without batching.
    Holder<Paging> pagingHolder = new Holder<>();
    pagingHolder.value = paging;
    Holder<ExecuteQueryResponse.ExecuteQueryResult> executeQueryResult = new Holder<>();
    connection.getQueryClient().executeQuery(this.getDecodedQuery(), pagingHolder, executeQueryResult);

    // A missing reply paging, or one that is not value based, leaves the previous object in place.
    if (pagingHolder.value != null) {
      // Assign the new paging value if it's valid
      if (pagingHolder.value instanceof ValueBasedPaging) {
        paging = (ValueBasedPaging) pagingHolder.value;
      }
    }

    // DataSet reads the schema for column types and turns each returned row into a map.
    DataSet dataset = DataSet.fromQueryResult(executeQueryResult.value);
    lastEntityCollection = dataset.getRows();
  }

  @Override
  public Optional<Integer> getTotalResults(DynamicsAXConnection connection) {
    // The count is fetched once and cached, so later calls make no server request.
    if (this.totalRecordsCount == null) {
      if (this.encodedQuery == null && staticQueryName != null) {
        this.encodedQuery = extractNativeQueryString(this.staticQueryName, connection);
      }

      QueryMetadata queryMetadata = getDecodedQuery();
      // Long.MAX_VALUE is passed as the limit for the row count; a null result is cached as -1.
      Long totalAsLong = connection.getQueryClient().getQueryRowCount(queryMetadata, Long.MAX_VALUE);
      this.totalRecordsCount = (totalAsLong != null) ? totalAsLong.intValue() : -1;
    }
    return Optional.of(this.totalRecordsCount);
  }

  /**
   * Clears the cached rows and query text; a static query would be rebuilt from the server if the
   * provider were used again.
   */
  @Override
  public void close(DynamicsAXConnection connection) throws MuleException {
    this.lastEntityCollection = null;
    this.encodedQuery = null;
  }

  private QueryMetadata getDecodedQuery() {
    try {
      QueryMetadata queryMetadata = JaxbSerializationUtils.unmarshal(encodedQuery, QueryMetadata.class);
      return queryMetadata;
    } catch (JAXBException e) {
      // A JAXB failure surfaces as a ModuleException with the UNKNOWN error type, carrying the
      // exception's cause.
      throw new ModuleException("Couldn't decode query", DynamicsAXErrorType.UNKNOWN, e.getCause());
    }
  }

  private String extractNativeQueryString(String staticQueryName, DynamicsAXConnection connection) {
    ArrayOfstring queryNames = new ArrayOfstring();
    // The metadata service takes a list of names; only one is sent, and only the first result is
    // used.
    queryNames.getStrings().add(staticQueryName);
    com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryMetadata queryMetadata;
    try {
      queryMetadata = connection.getMetadataClient()
          .getQueryMetadataByName(queryNames)
          .getQueryMetadatas().get(0);
    } catch (IAxMetadataServiceGetQueryMetadataByNameMetadataFaultFaultFaultMessage e) {
      throw new ModuleException("Error retrieveing metadata for static query: " + staticQueryName, DynamicsAXErrorType.UNKNOWN,
                                e.getCause());
    }
    // this is required to return a dataset format as expected from our query
    queryMetadata.setReturnFlatDataSet(true);
    // May set itemsPerPage to -1, which only matters if it happens before the first page request.
    evaluateIfStaticQuerySupportsFetchSize(queryMetadata);
    addRangesToMetadata(queryMetadata);

    try {
      // Written from the metadata-service type and later read back as the query-service
      // QueryMetadata, so both types must share this XML form.
      return JaxbSerializationUtils.marshal(queryMetadata);
    } catch (JAXBException e) {
      throw new ModuleException("Unable to serialize query metadata", DynamicsAXErrorType.UNKNOWN, e.getCause());
    }
  }

  private void evaluateIfStaticQuerySupportsFetchSize(com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryMetadata queryMetadata) {
    // we rely on this fetchMode value to know if the query will support batching

    // Table and fetch mode both equal to 1:1
    // This fetch type supports batching. Batching isn't supported if the fetch type is anything other than 1:1.
    FetchMode fetchModeForDataSource = queryMetadata.getDataSources().getQueryDataSourceMetadatas().get(0).getFetchMode();
    // Only the first data source's fetch mode is checked.
    boolean querySupportsPaging = fetchModeForDataSource == FetchMode.ONE_TO_ONE;
    if (!querySupportsPaging) {
      // we'll reset the current itemsPerPage value so that paging never applies
      itemsPerPage = -1;
    }
  }

  /**
   * Example: ranges {"AccountNum": 1001} sets the AccountNum range value to "1001". Map keys with
   * no matching range field are ignored, and ranges that are not data ranges are skipped.
   */
  private void addRangesToMetadata(com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice.QueryMetadata queryMetadata) {
    // A null map leaves the stored range values unchanged.
    if (ranges != null) {
      // extract the corresponding range out of the map
      for (QueryRangeMetadata queryRangeMetadata : queryMetadata.getDataSources()
          .getQueryDataSourceMetadatas().get(0)
          .getRanges().getQueryRangeMetadatas()) {
        if (queryRangeMetadata instanceof QueryDataRangeMetadata) {
          QueryDataRangeMetadata queryDataRangeMetadata = QueryDataRangeMetadata.class.cast(queryRangeMetadata);
          if (ranges.containsKey(queryDataRangeMetadata.getFieldName())) {
            String rangeValue = ranges.get(queryDataRangeMetadata.getFieldName()).toString();
            queryDataRangeMetadata.setValue(rangeValue);
          }
        }
      }
    }
  }

}
