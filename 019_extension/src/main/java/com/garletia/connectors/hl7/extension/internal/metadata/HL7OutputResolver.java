package com.garletia.connectors.hl7.extension.internal.metadata;

/**
 * Output resolver of the newer read operation: the read output type of OutputResolver.
 */
public class HL7OutputResolver extends OutputResolver {
}
