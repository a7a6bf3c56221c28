/*
 * Lists four ticket types (problem, incident, question and task), each exposing its lower-cased
 * constant name through asString.
 */
package com.garletia.connectors.zendesk.api;

public enum TicketTypeEnum {
    PROBLEM {
        @Override
        public String asString() {
            return this.PROBLEM.toString().toLowerCase();
        }
    },

    INCIDENT {
        @Override
        public String asString() {
            return this.INCIDENT.toString().toLowerCase();
        }
    },

    QUESTION {
        @Override
        public String asString() {
            return this.QUESTION.toString().toLowerCase();
        }
    },

    TASK {
        @Override
        public String asString() {
            return this.TASK.toString().toLowerCase();
        }
    };

    /**
     * Every constant implements this in the same way, so TASK.asString() yields "task".
     */
    public abstract String asString();
}
