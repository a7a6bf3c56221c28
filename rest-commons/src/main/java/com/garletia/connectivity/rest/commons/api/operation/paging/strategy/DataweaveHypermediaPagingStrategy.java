/*
 * Drives paging by following a next-page URL read from each response. Calls must alternate:
 * configureRequest lets the first request through unchanged, and onPage then evaluates the
 * expression over the payload, the attributes and the parsed Link relations. The result is kept in
 * nextUrl, and the following configureRequest points the request at it or returns false to stop.
 */
package com.garletia.connectivity.rest.commons.api.operation.paging.strategy;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.api.el.BindingContext;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.http.api.domain.message.request.HttpRequestBuilder;

/**
 * Follows the URL of the next page that an expression reads from the previous response; the
 * response's Link header is bound as {@code link}, a map from relation to URL. Ends when the
 * expression gives no URL.
 */
public class DataweaveHypermediaPagingStrategy implements RestPagingStrategy {

  /**
   * Matches one link-value such as <items?page=2>; rel="next", with or without quotes around the
   * relation; group 1 is the URL and group 2 the relation name.
   */
  private static final Pattern LINK = Pattern.compile("<([^>]*)>\\s*;\\s*rel=\"?([^\";,]+)\"?");

  private final String nextUrlExpression;
  private final ExpressionLanguage expressionLanguage;
  /**
   * True until the first onPage, so the initial request goes out as the caller built it.
   */
  private boolean firstPage = true;
  private String nextUrl;

  public DataweaveHypermediaPagingStrategy(String nextUrlExpression, ExpressionLanguage expressionLanguage) {
    this.nextUrlExpression = nextUrlExpression;
    this.expressionLanguage = expressionLanguage;
  }

  @Override
  public boolean configureRequest(HttpRequestBuilder requestBuilder) {
    if (firstPage) {
      return true;
    }
    // Both a null and an empty result end paging.
    if (nextUrl == null || nextUrl.isEmpty()) {
      return false;
    }
    // Replaces the whole URI of the request with the one the expression gave.
    requestBuilder.uri(nextUrl);
    return true;
  }

  @Override
  public void onPage(TypedValue<String> rawPage, List<TypedValue<String>> items, HttpResponseAttributes attributes) {
    firstPage = false;
    BindingContext context = BindingContext.builder().addBinding("payload", rawPage)
        .addBinding("attributes", TypedValue.of(attributes))
        .addBinding("link", TypedValue.of(parseLinks(attributes))).build();
    // The expression result is requested as a string, so the stored URL is its text form.
    Object value = expressionLanguage.evaluate(nextUrlExpression, DataType.STRING, context).getValue();
    nextUrl = value == null ? null : String.valueOf(value);
  }

  static Map<String, String> parseLinks(HttpResponseAttributes attributes) {
    Map<String, String> links = new LinkedHashMap<>();
    // The header is looked up under the lowercase key link; with no attributes or no header the
    // binding is an empty map.
    String header = attributes == null ? null : attributes.getHeaders().get("link");
    if (header != null) {
      Matcher m = LINK.matcher(header);
      while (m.find()) {
        // A relation that appears twice keeps its last URL; the map keeps first-seen order of
        // relations.
        links.put(m.group(2).trim(), m.group(1).trim());
      }
    }
    return links;
  }
}
