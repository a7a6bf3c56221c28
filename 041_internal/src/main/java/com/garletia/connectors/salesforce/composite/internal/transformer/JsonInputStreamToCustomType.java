/*
 * Parses a JSON input stream with a new Jackson ObjectMapper into the caller's target type. Any
 * read or parse IOException becomes a ModuleException of type TRANSFORMATION whose message
 * includes the cause.
 */
package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;

import java.io.IOException;
import java.io.InputStream;

import org.mule.runtime.extension.api.exception.ModuleException;

public class JsonInputStreamToCustomType<T> implements Transformer<InputStream, T> {

  @Override
  public T transform(InputStream element) {
    return processElement(element);
  }

  private T processElement(InputStream element) {
    ObjectMapper objectMapper = new ObjectMapper();
    TypeReference<T> typeReference = new TypeReference<T>() {};
    try {
      // Jackson reads through the stream, and a new mapper is built for each call, so no parser
      // state is shared between calls.
      return objectMapper.readValue(element, typeReference);
    } catch (IOException e) {
      throw new ModuleException("Invalid content. The given input stream does not contain a valid JSON. Exception:" + e,
                                CompositeErrorType.TRANSFORMATION, e);
    }
  }
}
