/*
 * Tests map entries against the key property names of an OData entity set, so a stream of entity
 * fields can be split into key and non-key parts. The names are read once at construction and each
 * test is a list lookup.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata;

import com.garletia.connectors.sap.successfactors.internal.error.exception.ParsingException;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.olingo.odata2.api.edm.EdmEntitySet;
import org.apache.olingo.odata2.api.edm.EdmException;

public class KeyPropertyPredicate implements Predicate<Map.Entry<String, Object>> {

    private final List<String> keys;

    public KeyPropertyPredicate(EdmEntitySet entitySet) {
        try {
            // Any EdmException, from the type lookup or from reading one property name, becomes a
            // ParsingException, so construction yields the full key list or fails.
            this.keys = entitySet.getEntityType().getKeyProperties().stream()
                    .map(property -> {
                        try {
                            return property.getName();
                        } catch (EdmException exception) {
                            throw new ParsingException(exception);
                        }
                    }).collect(Collectors.toList());
        } catch (EdmException e) {
            throw new ParsingException(e);
        }
    }

    @Override
    public boolean test(Map.Entry<String, Object> entry) {
        // Matching is exact and case-sensitive on the entry key, and the value is ignored.
        return keys.contains(entry.getKey());
    }

}
