/*
 * Serializes a map to JSON with Jackson and returns the bytes as an in-memory input stream. The
 * static method lets callers convert without creating an instance.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MapToJsonInputStream implements Transformer<Map<String, Object>, InputStream> {

  @Override
  public InputStream transform(Map<String, Object> element) {
    return transformStatic(element);
  }

  public static InputStream transformStatic(Map<String, Object> element) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ObjectMapper objectMapper = new ObjectMapper();
    try {
      // The whole document is buffered in memory before the stream is created, so the returned
      // stream is fully readable on its own. A value Jackson cannot serialize raises a
      // TRANSFORMATION ModuleException.
      objectMapper.writeValue(byteArrayOutputStream, element);
      return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    } catch (IOException e) {
      throw new ModuleException("Invalid content. The given map can not be converted to input stream.",
                                CompositeErrorType.TRANSFORMATION, e);
    }
  }
}
