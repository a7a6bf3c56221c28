package com.garletia.connectors.xeroaccounting.internal.model.serializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Epoch date from Xero api requires a custom deserializer
 */
public class CustomZonedDateTimeDeserializer extends StdScalarDeserializer<ZonedDateTime> {

    public CustomZonedDateTimeDeserializer() {
        super(ZonedDateTime.class);
    }

    protected CustomZonedDateTimeDeserializer(Class<ZonedDateTime> valueClass) {
        super(valueClass);
    }

    @Override
    public ZonedDateTime deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        String date = jp.getValueAsString();
        // Takes the digits after '(' up to the offset sign or ')'. For example,
        // "Date(1500000000000-0500)" gives 1500000000000 ms. Any offset text is discarded and the
        // result is always UTC.
        int end = date.replace('-', '+').indexOf('+', date.indexOf("(") + 2);
        // withNano(0) drops sub-second parts, so 1500000000123 ms and 1500000000000 ms give the
        // same value.
        return ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(Long.parseLong(date.substring(date.indexOf("(") + 1, end < 0 ? date.indexOf(")") : end))),
                ZoneId.of("UTC")).withNano(0);
    }

}
