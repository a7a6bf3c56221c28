package com.garletia.connectivity.rest.commons.api.config;

/**
 * The base configuration under its older package name, as 011 and 040 import it.
 */
public abstract class RestConfiguration extends com.garletia.connectivity.rest.commons.api.configuration.RestConfiguration {
}
