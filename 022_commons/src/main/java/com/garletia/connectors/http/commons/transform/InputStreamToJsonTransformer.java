/*
 * Reads JSON from a stream into the generic type held by a TypeReference, so targets such as
 * parameterized lists keep their element type.
 */
package com.garletia.connectors.http.commons.transform;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamToJsonTransformer<RESULT> implements Transformer<InputStream, RESULT> {

   private final TypeReference<RESULT> typeReference;

   public InputStreamToJsonTransformer(TypeReference<RESULT> typeReference) {
      this.typeReference = typeReference;
   }

   @Override
   public RESULT transform(InputStream source) throws IOException {
      // A new mapper with default settings is built on each call, so nothing is shared between
      // calls.
      ObjectMapper objectMapper = new ObjectMapper();
      return objectMapper.readValue(source, typeReference);
   }
}
