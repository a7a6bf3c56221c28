/*
 * Streams the results of an OData query in pages while honouring any $top and $skip already in the
 * query. The constructor parses those limits once. Each getPage call rewrites $skip and $top for
 * the next window, advances amountFetched and runs the request through the connection's OData
 * client, mapping failures to module error types.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.paging;

import com.garletia.connectors.microsoft.dynamics.nav.internal.connection.DynamicsNavConnection;
import com.garletia.connectors.microsoft.dynamics.nav.internal.error.DynamicsNavErrorType;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavAuthenticationException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.exception.DynamicsNavConnectionException;
import com.garletia.connectors.microsoft.dynamics.nav.internal.utils.ConnectorUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.ws.rs.core.UriBuilder;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;

public class DynamicsNavPagingProvider implements PagingProvider<DynamicsNavConnection, Map<String, Object>> {

  private final String query;
  private final String entityName;
  /**
   * A value of 0 means the query had no $top, so the query itself puts no upper bound on paging.
   */
  private final int top;
  private final int skip;

  private int fetchSize;
  /**
   * Rows requested so far; this count is added to skip to place the next page.
   */
  private int amountFetched;

  public DynamicsNavPagingProvider(String query, int fetchSize) {
    this.query = query;
    this.entityName = ConnectorUtils.substringBefore(query, "?");
    this.fetchSize = fetchSize;
    // A parameter followed by & is read up to the &. One at the end of the query falls back to the
    // text after its last occurrence. An empty result means the parameter is absent, and it counts
    // as 0.
    String topParam = ConnectorUtils.substringBetween(query, "$top=", "&");
    topParam = topParam == null ? ConnectorUtils.substringAfterLast(query, "$top=") : topParam;
    String skipParam = ConnectorUtils.substringBetween(query, "$skip=", "&");
    skipParam = skipParam == null ? ConnectorUtils.substringAfterLast(query, "$skip=") : skipParam;
    this.top = !topParam.equals("") ? Integer.valueOf(topParam) : 0;
    this.skip = !skipParam.equals("") ? Integer.valueOf(skipParam) : 0;
  }

  @Override
  public List<Map<String, Object>> getPage(DynamicsNavConnection dynamicsNavConnection) {
    // Example: the query Customer?$top=25&$skip=10 with fetchSize 10 requests skip 10 top 10, then
    // skip 20 top 10, then skip 30 top 5. The fourth call computes 0 and returns an empty page.
    // Because fetchSize is overwritten, it only stays the same or shrinks.
    this.fetchSize = top != 0 && (top - amountFetched) < fetchSize ? (top - amountFetched) : fetchSize;
    if (fetchSize <= 0) {
      return new ArrayList<>();
    }
    String queryParams = ConnectorUtils.substringAfter(query, "?");
    // replaceQuery keeps the user's other parameters, and the two replaceQueryParam calls replace
    // any $skip and $top among them with this page's window.
    URI uri = UriBuilder.fromUri(entityName)
        .replaceQuery(queryParams).replaceQueryParam("$skip", skip + amountFetched)
        .replaceQueryParam("$top", fetchSize)
        .build();
    amountFetched += fetchSize;
    queryParams = uri.getQuery();
    try {
      return dynamicsNavConnection.getoDataClient().executeODataQuery(entityName, queryParams);
    } catch (DynamicsNavAuthenticationException ex) {
      throw new ModuleException(DynamicsNavErrorType.INCORRECT_CREDENTIALS, ex);
    } catch (DynamicsNavConnectionException ex) {
      throw new ModuleException(DynamicsNavErrorType.CONNECTIVITY, ex);
    } catch (Exception ex) {
      throw new ModuleException(DynamicsNavErrorType.UNKNOWN, ex);
    }
  }

  @Override
  public Optional<Integer> getTotalResults(DynamicsNavConnection dynamicsNavConnection) {
    // The total row count is not known ahead of time.
    return Optional.empty();
  }

  @Override
  public void close(DynamicsNavConnection dynamicsNavConnection) throws MuleException {
    // Nothing to release
  }

}
