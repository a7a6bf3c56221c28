// Stand-in for the Mule HTTP connector API: HttpAttributes.
package org.mule.extension.http.api;

import java.io.Serializable;
import java.util.Map;
import java.util.stream.Stream;

import org.mule.runtime.api.util.MultiMap;

/** Base of the HTTP message attributes: holds the headers and prints maps for toString. */
public abstract class HttpAttributes implements Serializable {

  private static final long serialVersionUID = 1L;

  protected static final String TAB = "   ";
  protected static final String DOUBLE_TAB = TAB + TAB;

  protected MultiMap<String, String> headers;

  public HttpAttributes(MultiMap<String, String> headers) {
    this.headers = headers != null ? headers : new MultiMap<>();
  }

  public MultiMap<String, String> getHeaders() {
    return headers;
  }

  /** Appends "name=[" then each entry as "key=value" on its own line, then "]". */
  protected StringBuilder buildMapToString(MultiMap<String, String> map, String name,
                                           Stream<? extends Map.Entry<String, ?>> stream, StringBuilder builder) {
    builder.append(TAB).append(name).append("=[");
    if (map == null || map.isEmpty()) {
      return builder.append("]");
    }
    builder.append(System.lineSeparator());
    stream.forEach(e -> builder.append(DOUBLE_TAB).append(e.getKey()).append("=").append(e.getValue())
        .append(System.lineSeparator()));
    return builder.append(TAB).append("]");
  }
}
