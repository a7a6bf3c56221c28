/*
 * Returns a fixed two-level value tree without reading any schema files: two schema versions, each
 * with three message structure children, fitting SchemaInfo's version and structure parts.
 */
package com.garletia.connectors.hl7.extension.internal.param;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Generate known schema values.
 */
@Deprecated
public class SchemaValueProvider implements ValueProvider {
    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        // A HashSet, so the order in which versions are offered is not fixed.
        Set<Value> values = new HashSet<>();
        ValueBuilder versionBuilder = ValueBuilder.newValue("v2.5.1");
        versionBuilder.withChild(ValueBuilder.newValue("ACK"));
        versionBuilder.withChild(ValueBuilder.newValue("ADT_A01"));
        versionBuilder.withChild(ValueBuilder.newValue("ADT_A05"));
        values.add(versionBuilder.build());
        // The builder variable is reused only after the first version is built and added, so the
        // v2.6 children stay separate.
        versionBuilder = ValueBuilder.newValue("v2.6");
        versionBuilder.withChild(ValueBuilder.newValue("ACK"));
        versionBuilder.withChild(ValueBuilder.newValue("ADT_A03"));
        versionBuilder.withChild(ValueBuilder.newValue("ADT_A08"));
        values.add(versionBuilder.build());
        return values;
    }
}
