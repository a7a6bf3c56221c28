/*
 * Lists units of measure as choices, keyed by id, shown by display name.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.metadata.valueprovider;

public class UnitsOfMeasureValueProvider extends GenericEntityValueProvider {

    public UnitsOfMeasureValueProvider() {
        super("unitsOfMeasure", "displayName");
    }
}
