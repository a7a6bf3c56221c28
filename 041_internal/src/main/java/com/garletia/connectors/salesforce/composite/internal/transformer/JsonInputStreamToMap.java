/*
 * Parses a JSON object from an input stream into a HashMap of names to values, failing with a
 * TRANSFORMATION ModuleException when the content is not valid JSON.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.extension.api.exception.ModuleException;

public class JsonInputStreamToMap implements Transformer<InputStream, Map<String, Object>> {

  @Override
  public Map<String, Object> transform(InputStream element) {
    return processElement(element);
  }

  private Map<String, Object> processElement(InputStream element) {
    ObjectMapper objectMapper = new ObjectMapper();
    // The target is a HashMap, so the key order of the JSON object is not kept. Input whose top
    // level is not an object fails to bind and lands in the catch.
    TypeReference<HashMap<String, Object>> typeReference = new TypeReference<HashMap<String, Object>>() {};
    try {
      return objectMapper.readValue(element, typeReference);
    } catch (IOException e) {
      throw new ModuleException("Invalid content. The given input stream does not contain a valid JSON.",
                                CompositeErrorType.TRANSFORMATION, e);
    }
  }
}
