// Stand-in for the Mule runtime API: TypedValue.
package org.mule.runtime.api.metadata;

import java.io.Serializable;
import java.util.Objects;
import java.util.OptionalLong;

/** A value together with its {@link DataType}. */
public final class TypedValue<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  private final T value;
  private final DataType dataType;
  private final OptionalLong length;

  public TypedValue(T value, DataType dataType) {
    this(value, dataType, OptionalLong.empty());
  }

  public TypedValue(T value, DataType dataType, OptionalLong length) {
    this.value = value;
    this.dataType = dataType != null ? dataType : DataType.fromObject(value);
    this.length = length == null ? OptionalLong.empty() : length;
  }

  public static <T> TypedValue<T> of(T value) {
    return new TypedValue<>(value, DataType.fromObject(value));
  }

  /** The inner value when the argument is a typed value, else the argument. */
  public static Object unwrap(Object value) {
    return value instanceof TypedValue ? ((TypedValue<?>) value).getValue() : value;
  }

  public T getValue() {
    return value;
  }

  public DataType getDataType() {
    return dataType;
  }

  public OptionalLong getByteLength() {
    return length;
  }

  /**
   * Returns the same OptionalLong as getByteLength. The runtime's TypedValue declares this older
   * accessor as returning Optional<Long> instead.
   */
  public OptionalLong getLength() {
    return length;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TypedValue && Objects.equals(value, ((TypedValue<?>) o).value)
        && Objects.equals(dataType, ((TypedValue<?>) o).dataType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, dataType);
  }

  @Override
  public String toString() {
    return "TypedValue[value: '" + value + "', dataType: '" + dataType + "']";
  }
}
