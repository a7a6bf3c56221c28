/*
 * Two helpers for scraped HTML: getInputValue pulls the first quoted value attribute from a line,
 * or "" when there is none, and getPlainText turns numeric references and five named ones back
 * into characters.
 */
package com.garletia.connectors.sharepoint.internal.service.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the value of an HTML input on a line and undoes HTML character escapes. */
public class HtmlUtils {

  private static final Pattern VALUE = Pattern.compile("value=\"([^\"]*)\"");
  private static final Pattern NUMERIC = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

  public String getInputValue(String htmlLine) {
    Matcher m = VALUE.matcher(htmlLine);
    return m.find() ? m.group(1) : "";
  }

  public String getPlainText(String html) {
    Matcher m = NUMERIC.matcher(html);
    StringBuffer out = new StringBuffer();
    while (m.find()) {
      // An x after &# picks radix 16, otherwise 10: &#x41; and &#65; both give 65, which is
      // appended as 'A'.
      int code = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
      // quoteReplacement keeps a decoded $ or backslash from being read as a group reference.
      m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) code)));
    }
    m.appendTail(out);
    return out.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
        .replace("&apos;", "'").replace("&amp;", "&");
  }
}
