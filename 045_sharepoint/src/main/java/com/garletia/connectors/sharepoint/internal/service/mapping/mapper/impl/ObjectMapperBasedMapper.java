/*
 * One process-wide instance wraps one ObjectMapper: string sources are parsed as JSON, and any
 * other source is converted property by property.
 */
package com.garletia.connectors.sharepoint.internal.service.mapping.mapper.impl;

import com.garletia.connectors.sharepoint.internal.service.mapping.mapper.IMapper;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/** IMapper on one shared Jackson ObjectMapper (unknown properties ignored). */
public class ObjectMapperBasedMapper implements IMapper {

  private static final ObjectMapperBasedMapper INSTANCE = new ObjectMapperBasedMapper();

  private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  public static ObjectMapperBasedMapper getInstance() {
    return INSTANCE;
  }

  public void configureDeserialization(DeserializationFeature feature, boolean enabled) {
    // Changes the shared mapper for every user, including OnpremiseSharepointService, which takes
    // it through getObjectMapper.
    mapper.configure(feature, enabled);
  }

  public ObjectMapper getObjectMapper() {
    return mapper;
  }

  @Override
  public <T> T map(Object source, Class<T> type) {
    if (source instanceof String) {
      try {
        return mapper.readValue((String) source, type);
      } catch (JsonProcessingException e) {
        // Parse failures become an IllegalArgumentException naming the target type, e.g. "Cannot
        // read SharepointListField: ...".
        throw new IllegalArgumentException("Cannot read " + type.getSimpleName() + ": " + e.getOriginalMessage(), e);
      }
    }
    // convertValue goes through Jackson's own serialization, so the same annotations apply as when
    // reading JSON.
    return mapper.convertValue(source, type);
  }
}
