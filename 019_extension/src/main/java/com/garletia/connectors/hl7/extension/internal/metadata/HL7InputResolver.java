package com.garletia.connectors.hl7.extension.internal.metadata;

/**
 * Input resolver of the newer write operation: the write input type of InputResolver.
 */
public class HL7InputResolver extends InputResolver {
}
