/*
 * Two acknowledgement modes offered as a choice, AUTO or MANUAL.
 */
package com.garletia.connectors.mqtt.api;

public enum AckMode {
    AUTO, MANUAL;
}
