package com.garletia.connectors.hl7.extension.internal.config;

/**
 * Configuration of the newer operations: the same parameter groups, schemas and start as Config.
 */
public class HL7Config extends Config {
}
