/*
 * Defines two action keys, PUT and DELETE, whose asString gives the lower-cased constant name,
 * "put" or "delete".
 */
package com.garletia.connectors.zendesk.api;

public enum ActionKeyEnum {
    PUT {
        @Override
        public String asString() {
            return this.PUT.toString().toLowerCase();
        }
    },

    DELETE {
        @Override
        public String asString() {
            return this.DELETE.toString().toLowerCase();
        }
    };

    public abstract String asString();
}
