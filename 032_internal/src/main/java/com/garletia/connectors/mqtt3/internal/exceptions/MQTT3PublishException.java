/*
 * Module error of type PUBLISH that wraps the underlying cause.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTT3PublishException extends ModuleException
{
    public MQTT3PublishException(Throwable cause)
    {
        super(MQTT3Error.PUBLISH, cause);
    }
}
