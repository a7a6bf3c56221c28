/*
 * Adds an OData "$expand" clause to a query so that fields listed in its "$select" can be
 * returned.
 */
package com.garletia.connectors.sharepoint.internal.utils;

import com.google.common.collect.Lists;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.glassfish.jersey.uri.UriComponent;

public class ODataHelper {

  private ODataHelper() {}

  /**
   * Only the first decoded "$select" value is read, then split on commas. "A/B" contributes "A",
   * and a plain field contributes itself only if it is in fieldsToExpand. Example:
   * "x?$select=Title,Author/Name,Editor" with ["Editor"] appends "&$expand=Author,Editor", in
   * HashSet order. A query without "$select", or with nothing to expand, is returned unchanged.
   */
  public static String expandIfNecessary(String query, List<String> fieldsToExpand) {

    List<String> selectParams = UriComponent.decodeQuery(SharepointUtils.extractQueryString(query), true).get("$select");
    if (selectParams != null) {

      Set<String> expandParams = new HashSet<>();
      selectParams = Lists.newArrayList(selectParams.get(0).split(","));

      for (String selectParam : selectParams) {
        if (selectParam.contains("/")) {
          expandParams.add(ConnectorUtils.substringBefore(selectParam, "/"));
        } else if (fieldsToExpand.contains(selectParam)) {
          expandParams.add(selectParam);
        }
      }

      if (!expandParams.isEmpty()) {
        query = new StringBuilder(query).append("&$expand=").append(ConnectorUtils.join(expandParams, ",")).toString();
      }
    }
    return query;
  }
}
