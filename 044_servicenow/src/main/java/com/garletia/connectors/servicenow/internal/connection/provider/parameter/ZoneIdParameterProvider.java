/*
 * Offers every time-zone identifier known to the running JVM as a selectable value, such as
 * Europe/Paris, with the same text as identifier and display name.
 */
package com.garletia.connectors.servicenow.internal.connection.provider.parameter;

import java.time.ZoneId;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.mule.runtime.extension.api.values.ValueResolvingException;

/**
 * Provides a list of available ZoneId
 */
public class ZoneIdParameterProvider implements ValueProvider {

    @Override
    public Set<Value> resolve() throws ValueResolvingException {
        // The choices follow the JVM's time-zone data, so the list can differ between runtimes.
        return ZoneId.getAvailableZoneIds().stream()
                .map(zone -> ValueBuilder.newValue(zone).withDisplayName(zone).build())
                .collect(Collectors.toSet());
    }

}
