// Own code: computes the next value of a string counter from the stored one.
package com.garletia.b2b.sync.operation;

@FunctionalInterface
public interface IncrementStringOp {
  /**
   * Example: with four-digit padding, "0009" gives "0010".
   */
  String apply(String current);
}
