// Stand-in for the Mule extension API: Value.
package org.mule.runtime.extension.api.dsql;

/**
 * A value compared against in a DSQL query. {@link #getValue()} is the plain value;
 * {@link #toString()} is its literal form, with text in single quotes.
 */
public class Value<T> {

  private final T value;

  public Value(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  @Override
  public String toString() {
    if (value instanceof String text) {
      return "'" + text.replace("'", "''") + "'";
    }
    return String.valueOf(value);
  }
}
