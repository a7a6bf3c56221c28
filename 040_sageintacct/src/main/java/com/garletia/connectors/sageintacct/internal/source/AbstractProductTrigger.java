/*
 * Sets item as the polled API object for product triggers.
 */
package com.garletia.connectors.sageintacct.internal.source;

public abstract class AbstractProductTrigger extends AbstractTrigger {

  @Override
  public String getObject() {
    return "item";
  }
}
