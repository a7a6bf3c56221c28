/*
 * Writes a ZonedDateTime as a JSON string in the "/Date(...)/" form, working as a Jackson scalar
 * serializer.
 */
package com.garletia.connectors.xeroaccounting.internal.model.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.time.ZonedDateTime;

/**
 * Writes a date as Xero's "/Date(ms+0000)/", the form CustomZonedDateTimeDeserializer reads.
 */
public class CustomZonedDateTimeSerializer extends StdScalarSerializer<ZonedDateTime> {

  public CustomZonedDateTimeSerializer() {
    super(ZonedDateTime.class);
  }

  @Override
  public void serialize(ZonedDateTime value, JsonGenerator gen, SerializerProvider provider) throws IOException {
    // The zone is dropped via toInstant, so 1970-01-01T02:00:01+02:00 and 1970-01-01T00:00:01Z
    // both give "/Date(1000+0000)/".
    gen.writeString("/Date(" + value.toInstant().toEpochMilli() + "+0000)/");
  }
}
