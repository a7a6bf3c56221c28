package com.garletia.connectors.sap.successfactors.internal.model.odata.query;

/**
 * Binary filter node rendered as "field key value"; a string value is quoted.
 */
public abstract class FieldComparatorOperator<T> extends FieldOperator {

    private T value;

    public FieldComparatorOperator() {

    }

    public FieldComparatorOperator(String field, T value) {
        super(field);
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    protected abstract String getKey();

    protected String getValueAsString() {
        return value instanceof String ? String.format("'%s'", ((String) value).replace("'", "''")) : String.valueOf(value);
    }

    @Override
    public String toString() {
        return String.format("%s %s %s", getField(), getKey(), getValueAsString());
    }
}
