/*
 * Offers the three fixed choices TRUE, FALSE and ALL as selectable parameter values, each using
 * the same text as both identifier and display name.
 */
package com.garletia.connectors.servicenow.internal.connection.provider.parameter;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Provides a list of available showReferenceField values
 */
public class DisplaySystemRefsParameterProvider implements ValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        // These strings match the three reference-value children that the metadata retriever
        // builds under each operation key. The returned set keeps no order.
        return Stream.of("TRUE", "FALSE", "ALL")
                .map(value -> ValueBuilder.newValue(value).withDisplayName(value).build())
                .collect(Collectors.toSet());
    }

}
