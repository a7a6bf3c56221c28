package com.garletia.connectivity.rest.commons.api.operation;

/**
 * Custom query parameters and headers for a request that carries a body.
 */
public class EntityRequestParameters extends NonEntityRequestParameters {
}
