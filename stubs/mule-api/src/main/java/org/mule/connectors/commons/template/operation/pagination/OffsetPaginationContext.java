// Stand-in for the Mule connectors commons template: OffsetPaginationContext.
package org.mule.connectors.commons.template.operation.pagination;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import org.mule.runtime.api.util.MultiMap;

/**
 * The state of an offset-paged request: the request parts, and the offset and page size written to
 * the query parameters; {@link #nextPage()} moves the offset on by one page.
 */
public class OffsetPaginationContext {
  private final String relativePath;
  private final Map<String, String> pathParams;
  private final MultiMap<String, String> queryParams;
  private final MultiMap<String, String> headers;
  private final byte[] requestBody;
  private final String offsetParam;
  private final String limitParam;
  private final int pageSize;
  private int offset;
  private int totalResults;

  public OffsetPaginationContext(String relativePath, Map<String, String> pathParams, MultiMap<String, String> queryParams,
                                 MultiMap<String, String> headers, byte[] requestBody, String offsetParam,
                                 String limitParam, int initialOffset, int pageSize) {
    this.relativePath = relativePath;
    this.pathParams = pathParams;
    this.queryParams = queryParams == null ? new MultiMap<>() : queryParams;
    this.headers = headers == null ? new MultiMap<>() : headers;
    this.requestBody = requestBody == null ? new byte[0] : requestBody;
    this.offsetParam = offsetParam;
    this.limitParam = limitParam;
    this.pageSize = pageSize;
    this.offset = initialOffset;
    writePaging();
  }

  private void writePaging() {
    if (offsetParam != null) {
      queryParams.remove(offsetParam);
      queryParams.put(offsetParam, String.valueOf(offset));
    }
    if (limitParam != null) {
      queryParams.remove(limitParam);
      queryParams.put(limitParam, String.valueOf(pageSize));
    }
  }

  public void nextPage() {
    offset += pageSize;
    writePaging();
  }

  public String getRelativePath() {
    return relativePath;
  }

  public Map<String, String> getPathParams() {
    return pathParams;
  }

  public MultiMap<String, String> getQueryParams() {
    return queryParams;
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  /** A fresh stream over the request body for each page. */
  public InputStream getRequestBody() {
    return new ByteArrayInputStream(requestBody);
  }

  public int getOffset() {
    return offset;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getTotalResults() {
    return totalResults;
  }

  public void setTotalResults(int totalResults) {
    this.totalResults = totalResults;
  }
}
