package com.garletia.connectors.sharepoint.internal.service.mapping.constants;

/** The kinds of mapper MapperFactory hands out. */
public enum MapperType {
  /**
   * The only constant. MapperFactory does not look at it.
   */
  MODELMAPPER
}
