package com.garletia.connectivity.rest.commons.api.request;

import org.mule.runtime.extension.api.annotation.Alias;

/**
 * QueryParam is a key/value pair that will be sent in the query string of an HTTP request
 *
 * @see KeyValue
 */
@Alias("defaultQueryParam")
public class QueryParam extends KeyValue {

}
