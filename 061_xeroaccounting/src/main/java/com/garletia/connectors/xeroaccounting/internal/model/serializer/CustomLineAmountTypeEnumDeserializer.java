/*
 * Turns line amount type strings into LineAmountTypeEnum values when Jackson reads JSON, the
 * counterpart of CustomLineAmountTypeEnumSerializer.
 */
package com.garletia.connectors.xeroaccounting.internal.model.serializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.garletia.connectors.xeroaccounting.api.LineAmountTypeEnum;

import java.io.IOException;

/**
 * Custom Deserializer for LineAmountType suitable for the api
 */
public class CustomLineAmountTypeEnumDeserializer extends StdScalarDeserializer<LineAmountTypeEnum> {

    public CustomLineAmountTypeEnumDeserializer() {
        super(LineAmountTypeEnum.class);
    }

    /**
     * Lets a subclass pass the handled class itself; the public constructor fixes it to
     * LineAmountTypeEnum.
     */
    protected CustomLineAmountTypeEnumDeserializer(Class<LineAmountTypeEnum> valueClass) {
        super(valueClass);
    }

    @Override
    public LineAmountTypeEnum deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Comparison is exact and case-sensitive: "Exclusive" maps to EXCLUSIVE, while "exclusive"
        // does not match.
        String value = p.getValueAsString();
        if ("Exclusive".equals(value)) {
            return LineAmountTypeEnum.EXCLUSIVE;
        } else if ("Inclusive".equals(value)) {
            return LineAmountTypeEnum.INCLUSIVE;
        } else if ("NoTax".equals(value)) {
            return LineAmountTypeEnum.NOTAX;
        }

        // Any other text, or a token with no string value, ends here, so the field becomes null
        // rather than failing.
        return null;
    }

}
