/*
 * Converts one element of type E into a result of type R.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

public interface Transformer<E, R> {

  R transform(E element);
}
