/*
 * Lists four ticket priorities, each of whose asString returns its constant name in lower case, so
 * URGENT gives "urgent".
 */
package com.garletia.connectors.zendesk.api;

public enum TicketPriorityEnum {
    URGENT {
        @Override
        public String asString() {
            return this.URGENT.toString().toLowerCase();
        }
    },

    HIGH {
        @Override
        public String asString() {
            return this.HIGH.toString().toLowerCase();
        }
    },

    NORMAL {
        @Override
        public String asString() {
            return this.NORMAL.toString().toLowerCase();
        }
    },

    LOW {
        @Override
        public String asString() {
            return this.LOW.toString().toLowerCase();
        }
    };

    /**
     * Every constant must override this abstract method, so a new constant added without its own
     * body fails to compile.
     */
    public abstract String asString();
}
