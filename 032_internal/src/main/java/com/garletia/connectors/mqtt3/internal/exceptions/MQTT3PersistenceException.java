/*
 * Module error of type PERSISTENCE that wraps the underlying cause.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTT3PersistenceException extends ModuleException
{
    public MQTT3PersistenceException(Throwable cause)
    {
        super(MQTT3Error.PERSISTENCE, cause);
    }

}
