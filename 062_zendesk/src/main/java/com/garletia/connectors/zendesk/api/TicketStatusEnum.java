/*
 * Lists six ticket statuses from NEW to CLOSED, and asString lower-cases the constant name, so
 * HOLD becomes "hold" and SOLVED becomes "solved".
 */
package com.garletia.connectors.zendesk.api;

public enum TicketStatusEnum {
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

    HOLD {
        @Override
        public String asString() {
            return this.HOLD.toString().toLowerCase();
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
     * The method is abstract, so each constant supplies its own body. Since every body only
     * lower-cases the name and no constant overrides toString, the result always equals
     * name().toLowerCase().
     */
    public abstract String asString();
}
