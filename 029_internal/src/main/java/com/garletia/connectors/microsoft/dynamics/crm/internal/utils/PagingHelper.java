/*
 * Edits attributes of the first <fetch tag of a fetch query with regexes, without parsing the XML:
 * page number, page size (count), the total record count flag and the paging cookie. Each setter
 * replaces the attribute's value when present and otherwise appends the attribute after the tag's
 * existing ones; the is-methods test for presence. RetrieveMultipleByQueryPagingDelegate chains
 * these calls to build each page's query.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.utils;

import static com.google.common.xml.XmlEscapers.xmlAttributeEscaper;
import static org.mule.runtime.core.api.util.StringUtils.isEmpty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mule.runtime.core.api.util.StringUtils;

public class PagingHelper {

  private PagingHelper() {}

  private final static Pattern FETCH_ELEMENT = Pattern.compile("<fetch([^>]*)");
  /**
   * Group 1 keeps every attribute before page, including the separating space, so a rewrite
   * preserves them; values must be double-quoted.
   */
  private final static Pattern FETCH_PAGE_NUM_ELEMENT = Pattern.compile("<fetch([^>]* )page=\"([^\"]+)\"");
  private final static Pattern FETCH_PAGE_SIZE_ELEMENT = Pattern.compile("<fetch([^>]* )count=\"([^\"]+)\"");
  private final static Pattern FETCH_RECORD_COUNT_ELEMENT = Pattern.compile("<fetch([^>]* )returntotalrecordcount=\"([^\"]+)\"");
  private final static Pattern FETCH_PAGING_COOKIE_ELEMENT = Pattern.compile("<fetch([^>]* )paging-cookie=\"([^\"]+)\"");

  /**
   * Gives -1 for an empty query, the value when present and 1 when absent; a non-numeric value
   * throws NumberFormatException.
   */
  public static int getNativeQueryCurrentPageNumber(String nativeQuery) {
    if (isEmpty(nativeQuery)) {
      return -1;
    }

    Matcher matcher = FETCH_PAGE_NUM_ELEMENT.matcher(nativeQuery);
    if (matcher.find()) {
      return Integer.parseInt(matcher.group(2));
    }
    return 1;
  }

  public static String setNativeQueryCurrentPageNumber(String nativeQuery, int page) {
    if (isEmpty(nativeQuery)) {
      return null;
    }

    Matcher matcher;
    if (isNativeQueryCurrentPageNumber(nativeQuery)) {
      matcher = FETCH_PAGE_NUM_ELEMENT.matcher(nativeQuery);
      matcher.find();
      // For example, <fetch version="1.0" page="2" with page 3 becomes <fetch version="1.0"
      // page="3", with the rest of the tag left intact.
      return matcher.replaceFirst(String.format("<fetch%spage=\"%d\"", matcher.group(1), page));
    } else {
      matcher = FETCH_ELEMENT.matcher(nativeQuery);
      // Appends after the existing attributes, so <fetch mapping="logical" becomes <fetch
      // mapping="logical" page="1"; a query with no <fetch tag comes back unchanged.
      return matcher.replaceFirst(String.format("<fetch%s page=\"%d\"", matcher.find() ? matcher.group(1) : "", page));
    }
  }

  public static boolean isNativeQueryCurrentPageNumber(String nativeQuery) {
    return !isEmpty(nativeQuery) && FETCH_PAGE_NUM_ELEMENT.matcher(nativeQuery).find();
  }

  public static int getNativeQueryCurrentPageSize(String nativeQuery) {
    if (isEmpty(nativeQuery)) {
      return -1;
    }

    Matcher matcher = FETCH_PAGE_SIZE_ELEMENT.matcher(nativeQuery);
    if (matcher.find()) {
      return Integer.parseInt(matcher.group(2));
    }
    // An absent count gives 1, not -1.
    return 1;
  }

  public static String setNativeQueryCurrentPageSize(String nativeQuery, int pageSize) {
    if (isEmpty(nativeQuery)) {
      return null;
    }

    Matcher matcher;
    if (isNativeQueryCurrentPageSize(nativeQuery)) {
      matcher = FETCH_PAGE_SIZE_ELEMENT.matcher(nativeQuery);
      matcher.find();
      return matcher.replaceFirst(String.format("<fetch%scount=\"%d\"", matcher.group(1), pageSize));
    } else {
      matcher = FETCH_ELEMENT.matcher(nativeQuery);
      return matcher.replaceFirst(String.format("<fetch%s count=\"%d\"", matcher.find() ? matcher.group(1) : "", pageSize));
    }
  }

  public static boolean isNativeQueryCurrentPageSize(String nativeQuery) {
    return !isEmpty(nativeQuery) && FETCH_PAGE_SIZE_ELEMENT.matcher(nativeQuery).find();
  }


  public static String setNativeQueryTotalRecordCount(String nativeQuery) {
    if (isEmpty(nativeQuery)) {
      return null;
    }

    Matcher matcher = FETCH_ELEMENT.matcher(nativeQuery);
    // A flag that is already present is left unchanged, whatever its value.
    return isNativeQueryTotalRecordCount(nativeQuery) ? nativeQuery
        : matcher.replaceFirst(String.format("<fetch%s returntotalrecordcount=\"true\"", matcher.find() ? matcher.group(1) : ""));
  }

  public static boolean isNativeQueryTotalRecordCount(String nativeQuery) {
    return !isEmpty(nativeQuery) && FETCH_RECORD_COUNT_ELEMENT.matcher(nativeQuery).find();
  }

  /**
   * Drops the attribute and its value but keeps the space before it, so <fetch a="1"
   * returntotalrecordcount="true" becomes <fetch a="1" followed by the rest of the tag.
   */
  public static String removeNativeQueryTotalRecordCount(String nativeQuery) {
    Matcher matcher = FETCH_RECORD_COUNT_ELEMENT.matcher(nativeQuery);
    return matcher.replaceFirst(String.format("<fetch%s", matcher.find() ? matcher.group(1) : ""));
  }

  public static String setNativeQueryPagingCookie(String nativeQuery, String pagingCookie) {
    if (isEmpty(nativeQuery)) {
      return null;
    }

    Matcher matcher;
    if (hasNativePagingCookie(nativeQuery)) {
      matcher = FETCH_PAGING_COOKIE_ELEMENT.matcher(nativeQuery);
      matcher.find();
      // The cookie is escaped for an attribute value, and the whole replacement is quoted, so
      // quotes, ampersands, $ and backslashes in the cookie or the other attributes are inserted
      // literally.
      return matcher.replaceFirst(Matcher.quoteReplacement(String.format("<fetch%spaging-cookie=\"%s\"", matcher.group(1), xmlAttributeEscaper().escape(pagingCookie))));
    } else {
      matcher = FETCH_ELEMENT.matcher(nativeQuery);
      pagingCookie = xmlAttributeEscaper().escape(pagingCookie);
      return matcher.replaceFirst(Matcher.quoteReplacement(String.format("<fetch%s paging-cookie=\"%s\"", matcher.find() ? matcher.group(1) : "",
                                                pagingCookie)));
    }
  }

  private static boolean hasNativePagingCookie(String nativeQuery) {
    return !StringUtils.isEmpty(nativeQuery) && FETCH_PAGING_COOKIE_ELEMENT.matcher(nativeQuery).find();
  }
}
