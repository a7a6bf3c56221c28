/*
 * Holds the same statuses and strings as TicketStatusEnum except HOLD, leaving five constants
 * whose asString is the lower-cased name, such as PENDING to "pending".
 */
package com.garletia.connectors.zendesk.api;

public enum TicketStatusNoHoldEnum {
    NEW {
        @Override
        public String asString() {
            return this.NEW.toString().toLowerCase();
        }
    },

    OPEN {
        @Override
        public String asString() {
            return this.OPEN.toString().toLowerCase();
        }
    },

    PENDING {
        @Override
        public String asString() {
            return this.PENDING.toString().toLowerCase();
        }
    },

    SOLVED {
        @Override
        public String asString() {
            return this.SOLVED.toString().toLowerCase();
        }
    },

    CLOSED {
        @Override
        public String asString() {
            return this.CLOSED.toString().toLowerCase();
        }
    };

    /**
     * Because HOLD is absent, converting a TicketStatusEnum value by name with valueOf("HOLD") on
     * this type throws IllegalArgumentException.
     */
    public abstract String asString();
}
