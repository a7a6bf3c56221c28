// Stand-in for the Mule runtime API: MediaType.
package org.mule.runtime.api.metadata;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/** A media type ({@code primary/sub; param=value}) with an optional charset. */
public final class MediaType implements Serializable {

  private static final long serialVersionUID = 1L;
  private static final String CHARSET = "charset";
  private static final String WILDCARD = "*";

  public static final MediaType ANY = create(WILDCARD, WILDCARD);
  public static final MediaType JSON = create("application", "json");
  public static final MediaType APPLICATION_JSON = JSON;
  public static final MediaType APPLICATION_JAVA = create("application", "java");
  public static final MediaType XML = create("application", "xml");
  public static final MediaType APPLICATION_XML = XML;
  public static final MediaType TEXT = create("text", "plain");
  public static final MediaType TEXT_PLAIN = TEXT;
  public static final MediaType TEXT_XML = create("text", "xml");
  public static final MediaType HTML = create("text", "html");
  public static final MediaType CSV = create("text", "csv");
  public static final MediaType BINARY = create("application", "octet-stream");
  public static final MediaType APPLICATION_OCTET_STREAM = BINARY;
  public static final MediaType ATOM = create("application", "atom+xml");
  public static final MediaType RSS = create("application", "rss+xml");
  public static final MediaType APPLICATION_X_WWW_FORM_URLENCODED = create("application", "x-www-form-urlencoded");
  public static final MediaType MULTIPART_FORM_DATA = create("multipart", "form-data");
  public static final MediaType MULTIPART_MIXED = create("multipart", "mixed");
  public static final MediaType MULTIPART_RELATED = create("multipart", "related");
  public static final MediaType MULTIPART_X_MIXED_REPLACE = create("multipart", "x-mixed-replace");

  private final String primaryType;
  private final String subType;
  private final Map<String, String> params;
  private final transient Charset charset;

  private MediaType(String primaryType, String subType, Map<String, String> params, Charset charset) {
    this.primaryType = primaryType.trim().toLowerCase(Locale.ROOT);
    this.subType = subType.trim().toLowerCase(Locale.ROOT);
    this.params = Collections.unmodifiableMap(params);
    this.charset = charset;
  }

  /** Parses a media type such as {@code application/json; charset=UTF-8}. */
  public static MediaType parse(String mediaType) {
    if (mediaType == null || mediaType.trim().isEmpty()) {
      throw new IllegalArgumentException("Media type cannot be empty");
    }
    String[] parts = mediaType.split(";");
    String type = parts[0].trim();
    String primary;
    String sub;
    int slash = type.indexOf('/');
    if (type.equals(WILDCARD)) {
      primary = WILDCARD;
      sub = WILDCARD;
    } else if (slash <= 0 || slash == type.length() - 1) {
      throw new IllegalArgumentException("Invalid media type: " + mediaType);
    } else {
      primary = type.substring(0, slash);
      sub = type.substring(slash + 1);
    }
    Map<String, String> params = new LinkedHashMap<>();
    Charset charset = null;
    for (int i = 1; i < parts.length; i++) {
      String p = parts[i].trim();
      if (p.isEmpty()) {
        continue;
      }
      int eq = p.indexOf('=');
      String name = (eq < 0 ? p : p.substring(0, eq)).trim().toLowerCase(Locale.ROOT);
      String value = eq < 0 ? "" : unquote(p.substring(eq + 1).trim());
      if (CHARSET.equals(name)) {
        charset = Charset.forName(value);
      } else {
        params.put(name, value);
      }
    }
    return new MediaType(primary, sub, params, charset);
  }

  private static String unquote(String value) {
    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
      return value.substring(1, value.length() - 1);
    }
    return value;
  }

  public static MediaType create(String primaryType, String subType) {
    return new MediaType(primaryType, subType, new LinkedHashMap<>(), null);
  }

  public static MediaType create(String primaryType, String subType, Charset charset) {
    return new MediaType(primaryType, subType, new LinkedHashMap<>(), charset);
  }

  public String getPrimaryType() {
    return primaryType;
  }

  public String getSubType() {
    return subType;
  }

  public Optional<Charset> getCharset() {
    return Optional.ofNullable(charset);
  }

  public String getParameter(String name) {
    return params.get(name.toLowerCase(Locale.ROOT));
  }

  public Map<String, String> getParameters() {
    return params;
  }

  public MediaType withCharset(Charset charset) {
    return new MediaType(primaryType, subType, new LinkedHashMap<>(params), charset);
  }

  /** True when this type and the other agree on primary and sub type, wildcards matching all. */
  public boolean matches(MediaType other) {
    return (primaryType.equals(WILDCARD) || other.primaryType.equals(WILDCARD) || primaryType.equals(other.primaryType))
        && (subType.equals(WILDCARD) || other.subType.equals(WILDCARD) || subType.equals(other.subType));
  }

  public boolean isDefined() {
    return !(WILDCARD.equals(primaryType) && WILDCARD.equals(subType));
  }

  public String toRfcString() {
    StringBuilder sb = new StringBuilder(primaryType).append('/').append(subType);
    if (charset != null) {
      sb.append("; charset=").append(charset.name());
    }
    params.forEach((k, v) -> sb.append("; ").append(k).append('=').append(v));
    return sb.toString();
  }

  @Override
  public String toString() {
    return toRfcString();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MediaType)) {
      return false;
    }
    MediaType m = (MediaType) o;
    return primaryType.equals(m.primaryType) && subType.equals(m.subType) && params.equals(m.params)
        && Objects.equals(charset, m.charset);
  }

  @Override
  public int hashCode() {
    return Objects.hash(primaryType, subType, params, charset);
  }
}
