/*
 * Base for operators on one named field; subclasses add their operands and implement accept, while
 * this class keeps only the field name.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Operator acting on one field of the entity, named by fieldName.
 */
public abstract class FieldOperator implements Operator {
    /**
     * Exposed as a parameter and also settable in code.
     */
    @Parameter
    @Summary("The name of the field on which the operator acts")
    private String fieldName;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
