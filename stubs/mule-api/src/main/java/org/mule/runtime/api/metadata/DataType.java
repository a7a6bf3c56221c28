// Stand-in for the Mule runtime API: DataType.
package org.mule.runtime.api.metadata;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A Java type together with the media type of its content. */
public interface DataType extends Serializable {

  DataType STRING = fromType(String.class);
  DataType OBJECT = fromType(Object.class);
  DataType BYTE_ARRAY = fromType(byte[].class);
  DataType INPUT_STREAM = fromType(InputStream.class);
  DataType OUTPUT_STREAM = fromType(OutputStream.class);
  DataType ITERATOR = fromType(Iterator.class);
  DataType CURSOR_STREAM_PROVIDER = fromType(org.mule.runtime.api.streaming.bytes.CursorStreamProvider.class);
  DataType NUMBER = fromType(Number.class);
  DataType INTEGER = fromType(Integer.class);
  DataType LONG = fromType(Long.class);
  DataType DOUBLE = fromType(Double.class);
  DataType BIG_DECIMAL = fromType(BigDecimal.class);
  DataType BIG_INTEGER = fromType(BigInteger.class);
  DataType BOOLEAN = fromType(Boolean.class);
  DataType DATE = fromType(LocalDate.class);
  DataType DATE_TIME = fromType(LocalDateTime.class);
  DataType JAVA_DATE = fromType(Date.class);
  DataType MAP = fromType(Map.class);
  DataType LIST = fromType(List.class);
  DataType COLLECTION = fromType(Collection.class);
  DataType TEXT_STRING = builder().type(String.class).mediaType(MediaType.TEXT).build();
  DataType XML_STRING = builder().type(String.class).mediaType(MediaType.XML).build();
  DataType JSON_STRING = builder().type(String.class).mediaType(MediaType.JSON).build();
  DataType HTML_STRING = builder().type(String.class).mediaType(MediaType.HTML).build();
  DataType ATOM_STRING = builder().type(String.class).mediaType(MediaType.ATOM).build();
  DataType RSS_STRING = builder().type(String.class).mediaType(MediaType.RSS).build();
  DataType UNKNOWN = builder().type(Object.class).mediaType(MediaType.ANY).build();

  /**
   * This stub declares only this accessor and getMediaType, without the isCompatibleWith and
   * isStreamType checks that Mule's DataType also declares.
   */
  Class<?> getType();

  MediaType getMediaType();

  static DataTypeBuilder builder() {
    return new DataTypeBuilder();
  }

  static DataTypeBuilder builder(DataType dataType) {
    return new DataTypeBuilder(dataType);
  }

  static DataType fromType(Class<?> type) {
    return builder().type(type).build();
  }

  static DataType fromObject(Object value) {
    return builder().fromObject(value).build();
  }

  static DataType fromFunction(Object function) {
    // This stub hands the function to fromObject, so it accepts any object and builds an ordinary
    // data type, unlike Mule, whose fromFunction takes an expression function and builds a
    // function data type.
    return fromObject(function);
  }

  /** The data type's media type with the given charset, when the type has none. */
  static DataType withCharset(DataType dataType, Charset charset) {
    return builder(dataType).charset(charset).build();
  }
}
