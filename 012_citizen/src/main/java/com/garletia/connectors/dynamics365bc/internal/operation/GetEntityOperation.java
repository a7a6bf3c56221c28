package com.garletia.connectors.dynamics365bc.internal.operation;

/** Reads one entity; the citizen operations read through the connection instead. */
public class GetEntityOperation extends EntityOperationSupport {
}
