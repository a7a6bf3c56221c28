/*
 * Holds the Document tab settings of the connector configuration: schema definition paths, an
 * optional event and message map path, the message character encoding and the data key flag. Mule
 * fills the fields from the annotated parameters, and setSchema lets code append further schema
 * paths afterwards.
 */
package com.garletia.connectors.hl7.extension.internal.param;

import com.garletia.connectors.hl7.extension.api.config.CharacterEncoding;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

/**
 * Document configuration parameters: schema definitions, event and message map, character encoding and data key
 * prefixes.
 */
public class DocumentParams {
    /**
     * Schema definition file path list: list("one", "two"), for example.
     */
    @Parameter
    @ParameterDsl(allowReferences = false)
    @DisplayName("Schema definitions")
    @Placement(tab = "Document", order = 1)
    private List<String> schemas;

    /**
     * Event and Message mapping file path
     */
    @Parameter
    @Optional
    @DisplayName("Event and message to message structure map path")
    @Placement(tab = "Document", order = 2)
    private String eventMessageMap;

    /**
     * HL7 Messages character encoding
     */
    @Parameter
    @Optional(defaultValue = "ASCII")
    @DisplayName("HL7 Message character encoding")
    @Placement(tab = "Document", order = 8)
    private CharacterEncoding characterEncoding;

    /**
     * Disable numeric prefixes for data keys
     */
    @Parameter
    @Optional(defaultValue = "true")
    @DisplayName("Disable numeric prefixes for data keys")
    @Placement(tab = "Document", order = 9)
    private boolean identKeys;

    public List<String> getSchemas() {

        // Returns the field's list itself, so callers and setSchema share the same entries; it is
        // null until the parameter is set or setSchema runs.
        return schemas;
    }

    public String getEventMessageMap() {
        return eventMessageMap;
    }

    public CharacterEncoding getCharacterEncoding() {
        // ASCII when the parameter is omitted, through the Optional default.
        return characterEncoding;
    }

    public boolean isIdentKeys() {
        // True when omitted; by the display name, true turns numeric data key prefixes off.
        return identKeys;

    }

    public void setSchema(String path) {
        // Creates the list on the first call; later calls append, so the same path added twice
        // appears twice.
        if (schemas == null) {
            schemas = new ArrayList<>();
            schemas.add(path);
        } else {
            schemas.add(path);
        }
    }


}
