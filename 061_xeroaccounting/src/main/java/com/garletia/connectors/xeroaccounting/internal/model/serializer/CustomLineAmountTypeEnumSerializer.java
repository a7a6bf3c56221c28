/*
 * Writes LineAmountTypeEnum values as the mixed-case strings that
 * CustomLineAmountTypeEnumDeserializer reads back, so a value survives a write and read unchanged.
 */
package com.garletia.connectors.xeroaccounting.internal.model.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;
import com.garletia.connectors.xeroaccounting.api.LineAmountTypeEnum;

import java.io.IOException;

/**
 * Custom Serializer for LineAmountType suitable for the api
 */
public class CustomLineAmountTypeEnumSerializer extends StdScalarSerializer<LineAmountTypeEnum> {

    public CustomLineAmountTypeEnumSerializer() {
        super(LineAmountTypeEnum.class);
    }

    protected CustomLineAmountTypeEnumSerializer(Class<LineAmountTypeEnum> valueClass) {
        super(valueClass);
    }

    @Override
    public void serialize(LineAmountTypeEnum value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // A null value is written as JSON null rather than skipped.
        if (value == null) {
            gen.writeNull();
        } else if (LineAmountTypeEnum.EXCLUSIVE.equals(value)) {
            // EXCLUSIVE becomes "Exclusive", INCLUSIVE "Inclusive" and NOTAX "NoTax"; the
            // deserializer compares against these exact spellings, so changing one here breaks the
            // round trip.
            gen.writeString("Exclusive");
        } else if (LineAmountTypeEnum.INCLUSIVE.equals(value)) {
            gen.writeString("Inclusive");
        } else if (LineAmountTypeEnum.NOTAX.equals(value)) {
            gen.writeString("NoTax");
        }
    }

}
