/*
 * Module error of type INVALID_TOPIC that wraps the underlying cause.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTT3InvalidTopicException extends ModuleException
{

    public MQTT3InvalidTopicException(Throwable cause)
    {
        super(MQTT3Error.INVALID_TOPIC, cause);
    }
}
