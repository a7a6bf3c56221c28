package com.garletia.connectivity.rest.commons.api.request;

import org.mule.runtime.extension.api.annotation.Alias;

/**
 * RequestHeader is a key/value pair that will be sent in the headers of an HTTP request
 *
 * @see KeyValue
 */
@Alias("defaultHeader")
public class RequestHeader extends KeyValue {

}
