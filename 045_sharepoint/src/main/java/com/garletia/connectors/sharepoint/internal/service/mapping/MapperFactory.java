/*
 * Returns the single shared ObjectMapperBasedMapper for any MapperType given, null included; the
 * private constructor keeps the class static-only.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping;

import com.garletia.connectors.sharepoint.internal.service.mapping.constants.MapperType;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.IMapper;
import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.impl.ObjectMapperBasedMapper;

/** Hands out the mapper of a type. */
public final class MapperFactory {

  private MapperFactory() {}

  public static IMapper getMapper(MapperType type) {
    return ObjectMapperBasedMapper.getInstance();
  }
}
