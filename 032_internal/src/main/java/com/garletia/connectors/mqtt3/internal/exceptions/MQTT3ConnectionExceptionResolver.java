/*
 * Turns a paho MqttException with one of a fixed set of reason codes into a Mule
 * ConnectionException bound to the given connection; anything else yields an empty Optional.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.mule.runtime.api.connection.ConnectionException;

/**
 * Captures paho connection issues as an Optional, leaving the rest to be handled by the default Mule error handling.
 */
public class MQTT3ConnectionExceptionResolver
{
    private static final List<Short> connectionErrorCodes = Arrays.asList(new Short[] { 32104, 32103, 32109, 32111});

    public static Optional<ConnectionException> resolveMQTT3ConnectionException(Throwable throwable, Object conn)
    {
        Optional<ConnectionException> exception = Optional.empty();
        if (throwable instanceof MqttException)
        {
            MqttException mqttException = (MqttException) throwable;
            // The int reason code is cast to short because the list holds boxed Short values, and
            // an Integer never equals a Short.
            if (connectionErrorCodes.contains((short) mqttException.getReasonCode()))
            {
                exception = Optional.of(new ConnectionException(throwable, conn));
            }
        }
        return exception;
    }

}
