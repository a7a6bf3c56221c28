// Stand-in for the Mule runtime API: DataTypeBuilder.
package org.mule.runtime.api.metadata;

import java.nio.charset.Charset;
import java.util.Objects;

/** Builds {@link DataType}s. */
public class DataTypeBuilder {

  private Class<?> type = Object.class;
  private MediaType mediaType = MediaType.ANY;
  private Charset charset;

  public DataTypeBuilder() {}

  public DataTypeBuilder(DataType from) {
    if (from != null) {
      this.type = from.getType();
      this.mediaType = from.getMediaType();
    }
  }

  public DataTypeBuilder type(Class<?> type) {
    this.type = type == null ? Object.class : type;
    return this;
  }

  /** Takes the type from a value: its class, or a typed value's data type. */
  public DataTypeBuilder fromObject(Object value) {
    if (value instanceof TypedValue) {
      DataType dt = ((TypedValue<?>) value).getDataType();
      this.type = dt.getType();
      this.mediaType = dt.getMediaType();
    } else {
      this.type = value == null ? Object.class : value.getClass();
    }
    return this;
  }

  public DataTypeBuilder mediaType(MediaType mediaType) {
    if (mediaType != null) {
      this.mediaType = mediaType;
      mediaType.getCharset().ifPresent(c -> this.charset = c);
    }
    return this;
  }

  public DataTypeBuilder mediaType(String mediaType) {
    return mediaType == null ? this : mediaType(MediaType.parse(mediaType));
  }

  public DataTypeBuilder charset(Charset charset) {
    this.charset = charset;
    return this;
  }

  public DataTypeBuilder charset(String charset) {
    this.charset = charset == null ? null : Charset.forName(charset);
    return this;
  }

  /**
   * The runtime's DataTypeBuilder refuses a second build() from the same builder and throws
   * IllegalStateException. This stub allows any number of builds, each giving a new
   * SimpleDataType.
   */
  public DataType build() {
    MediaType mt = charset == null ? mediaType : mediaType.withCharset(charset);
    return new SimpleDataType(type, mt);
  }

  static final class SimpleDataType implements DataType {

    private static final long serialVersionUID = 1L;

    private final Class<?> type;
    private final MediaType mediaType;

    SimpleDataType(Class<?> type, MediaType mediaType) {
      this.type = type;
      this.mediaType = mediaType;
    }

    @Override
    public Class<?> getType() {
      return type;
    }

    @Override
    public MediaType getMediaType() {
      return mediaType;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof DataType && type.equals(((DataType) o).getType())
          && Objects.equals(mediaType, ((DataType) o).getMediaType());
    }

    @Override
    public int hashCode() {
      return Objects.hash(type, mediaType);
    }

    @Override
    public String toString() {
      return "SimpleDataType{type=" + type.getName() + ", mimeType='" + mediaType + "'}";
    }
  }
}
