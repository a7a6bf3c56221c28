/*
 * Pages through records of one ServiceNow table by issuing the given SOAP operation repeatedly
 * with an encoded query and a moving row window. Each getPage call builds a request for the
 * current window, advances the window, invokes the connection and splits the response into one XML
 * string per record. The only mutable state is the next first row, so an instance serves a single
 * sequential iteration.
 */
package com.garletia.connectors.servicenow.internal.citizen.pagination;

import com.garletia.connectors.servicenow.api.MessageBuilder;
import com.garletia.connectors.servicenow.api.group.ServiceTypeGroup;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.utils.ServiceNowXMLUtil;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jsoup.select.Elements;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.soap.api.message.SoapResponse;

/**
 * Implementation of {@link PagingProvider} that will be used to iterate through a ServiceNow paginated response.
 */
public class PaginatedXmlProvider implements PagingProvider<ServiceNowConnection, TypedValue<String>> {

  private final String operation;
  private final String table;
  private final String query;
  private final String excludedColumns;
  private final int pageSize;
  /**
   * Start of the next window, moved forward by pageSize on every getPage call.
   */
  private int firstRow;

  /**
   * Defaults to no excluded columns and 20 rows per page.
   */
  public PaginatedXmlProvider(String operation, String table, String query) {
    this(operation, table, query, null, 20);
  }

  public PaginatedXmlProvider(String operation, String table, String query, String excludedColumns, int pageSize) {
    this.operation = operation;
    this.table = table;
    this.query = query;
    this.pageSize = pageSize;
    this.excludedColumns = excludedColumns;
    firstRow = 0;
  }

  @Override
  public List<TypedValue<String>> getPage(ServiceNowConnection connection) {
    MessageBuilder builder = new MessageBuilder(table, operation)
        .withField("__encoded_query", query)
        .withField("__first_row", firstRow)
        .withField("__last_row", firstRow + pageSize);

    if (excludedColumns != null) {
      builder.withField("__exclude_columns", excludedColumns);
    }

    // Advanced before the request is sent, so the next call moves on whatever this one returns.
    firstRow += pageSize;

    final SoapResponse response = connection.invoke(new ServiceTypeGroup(table, operation, null), builder.build());

    final Elements elements = ServiceNowXMLUtil.responseElements(response);

    // Each record element is serialized with outerHtml, which keeps its own tag, and typed as an
    // XML string; an empty list ends the paging.
    return elements.stream().map(record -> new TypedValue<>(record.outerHtml(), DataType.XML_STRING)).collect(Collectors.toList());
  }

  @Override
  public Optional<Integer> getTotalResults(ServiceNowConnection connection) {
    // No total is known up front, so the runtime cannot report a size before iterating.
    return Optional.empty();
  }

  @Override
  public void close(ServiceNowConnection connection) throws MuleException {}
}
