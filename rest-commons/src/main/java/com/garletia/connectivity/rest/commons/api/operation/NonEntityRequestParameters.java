package com.garletia.connectivity.rest.commons.api.operation;

/**
 * Custom query parameters and headers for a request without a body.
 */
public class NonEntityRequestParameters extends RequestParameters {
}
