package com.garletia.connectors.salesforce.composite.internal.transformer;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Transformer from object to map.
 */
public class ObjectToMap implements Transformer<Object, Map<String, Object>> {

    /**
     * A single mapper is held per transformer instance and reused for every call.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Exec transformation from any object instance to map instance.
     */
    @Override
    public Map<String, Object> transform(Object element) {
        // A null input gives an empty mutable map, never null.
        Map<String, Object> elementAsMap = new HashMap<>();

        if (element != null) {
            elementAsMap = computeNotNullElement(element);
        }

        return elementAsMap;
    }

    /**
     * If the given object is not null it computes the conversion to map.
     * @param element the object to be converted.
     */
    private Map<String, Object> computeNotNullElement(Object element) {
        TypeReference<HashMap<String, Object>> mapTypeReference = new TypeReference<HashMap<String, Object>>() {
        };

        // Jackson turns the object's properties into map entries. Nested beans become nested maps.
        return objectMapper.convertValue(element, mapTypeReference);
    }
}
