/*
 * Streams the records of an OData entity set one page at a time for the runtime's paging support.
 * The first getPage call builds a GET with $top and the optional $filter, $search, $orderby,
 * $expand and $select options. Each later call follows the @odata.nextLink of the previous answer.
 * Every record of the answer's value array is returned as its own JSON string result. The nextLink
 * and done fields carry state between calls, so getPage has to be called in order on one instance.
 */
package com.garletia.connectors.dynamics365bc.internal.operation.pagination;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.api.operation.NonEntityRequestParameters;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.model.CommonQueryParameters;
import com.garletia.connectors.dynamics365bc.internal.model.ExpandableEntityParameterGroup;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.PagingProvider;
import org.mule.runtime.http.api.HttpConstants;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** Pages an OData entity set: $top pages, then the @odata.nextLink of each answer. */
public class ListPagingProvider implements PagingProvider<MicrosoftRestConnection, Result<String, HttpResponseAttributes>> {

  /**
   * A single mapper serves every pager; it is used here only to read responses and to write nodes
   * back to JSON.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final RestConfiguration config;
  private final CommonQueryParameters query;
  private final NonEntityRequestParameters parameters;
  private final String companyId;
  private final ExpandableEntityParameterGroup entity;
  private final int pageSize;
  /**
   * Null before the first page and after the last; otherwise the absolute URL of the next page,
   * taken from the previous answer.
   */
  private String nextLink;
  /**
   * Becomes true once an answer arrives without a next link; from then on getPage makes no further
   * requests.
   */
  private boolean done;

  public ListPagingProvider(RestConfiguration config, CommonQueryParameters query, NonEntityRequestParameters parameters,
                            String companyId, ExpandableEntityParameterGroup entity, int pageSize) {
    this.config = config;
    this.query = query;
    this.parameters = parameters;
    this.companyId = companyId;
    this.entity = entity;
    this.pageSize = pageSize;
  }

  @Override
  public List<Result<String, HttpResponseAttributes>> getPage(MicrosoftRestConnection connection) {
    // Returning an empty list after the last page tells the runtime that there are no more
    // results.
    if (done) {
      return Collections.emptyList();
    }
    RestRequestBuilder builder;
    // First page: for example, pageSize 50 with filter "x" and orderby ["a", "b desc"] yields
    // $top=50&$filter=x&$orderby=a,b desc.
    if (nextLink == null) {
      builder = new RestRequestBuilder(connection.getBaseUri(), "/companies({id})/{entity}", HttpConstants.Method.GET,
                                       parameters).addUriParam("id", companyId).addUriParam("entity", entity.getEntity())
          .addQueryParam("$top", String.valueOf(pageSize));
      // Each helper skips a null or empty value, so unset options never reach the URL as empty
      // parameters.
      add(builder, "$filter", query.getFilter());
      add(builder, "$search", query.getSearch());
      join(builder, "$orderby", query.getOrderby());
      join(builder, "$expand", entity.getExpand());
      join(builder, "$select", entity.getSelect());
    } else {
      // The next link is used as the whole base URI with an empty path and no added query options,
      // so any options the server needs have to already be in the link itself.
      builder = new RestRequestBuilder(nextLink, "", HttpConstants.Method.GET);
    }
    // Added in both branches, because a request built from the next link starts with no headers.
    builder.addHeader("accept", "application/json");
    try {
      // get() blocks until the asynchronous request finishes, so pages are fetched one at a time.
      Result<InputStream, HttpResponseAttributes> response =
          connection.request(builder, config.getResponseTimeoutMillis(), MediaType.APPLICATION_JSON, null).get();
      JsonNode page = MAPPER.readTree(response.getOutput());
      JsonNode link = page.get("@odata.nextLink");
      // Overwritten on every answer, which means the next call follows this page's link and never
      // an older one.
      nextLink = link == null ? null : link.asText();
      // Set before the records are converted, so if the conversion fails the pager is still
      // positioned on the following page.
      done = nextLink == null;
      List<Result<String, HttpResponseAttributes>> results = new ArrayList<>();
      // path() yields a missing node when "value" is absent, so an answer without that array
      // produces an empty page.
      for (JsonNode record : page.path("value")) {
        // Every record of a page shares the attributes of the one HTTP response; if the response
        // has no attributes, null is stored.
        results.add(Result.<String, HttpResponseAttributes>builder().output(MAPPER.writeValueAsString(record))
            .attributes(response.getAttributes().orElse(null)).build());
      }
      return results;
    } catch (java.util.concurrent.ExecutionException e) {
      // A module error raised by the request is rethrown unchanged, keeping its type; any other
      // cause is wrapped as a CONNECTIVITY error.
      throw e.getCause() instanceof ModuleException ? (ModuleException) e.getCause()
          : new ModuleException(e.getCause().getMessage(), MuleErrors.CONNECTIVITY, e.getCause());
    } catch (Exception e) {
      // Parse and write failures, and any other exception, also surface as CONNECTIVITY errors.
      throw new ModuleException(e.getMessage(), MuleErrors.CONNECTIVITY, e);
    }
  }

  /**
   * Adds a single-valued query option only when the value is non-null and non-empty.
   */
  private static void add(RestRequestBuilder builder, String name, String value) {
    if (value != null && !value.isEmpty()) {
      builder.addQueryParam(name, value);
    }
  }

  /**
   * Joins a list into one comma-separated option; a null or empty list adds nothing.
   */
  private static void join(RestRequestBuilder builder, String name, List<String> values) {
    if (values != null && !values.isEmpty()) {
      builder.addQueryParam(name, String.join(",", values));
    }
  }

  @Override
  public Optional<Integer> getTotalResults(MicrosoftRestConnection connection) {
    // The total is reported as unknown, so nothing asks the server for a count.
    return Optional.empty();
  }

  @Override
  public void close(MicrosoftRestConnection connection) {}
}
