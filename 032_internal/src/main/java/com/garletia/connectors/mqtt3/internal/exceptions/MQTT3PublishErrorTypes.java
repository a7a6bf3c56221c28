/*
 * Supplies Mule, as an error type provider, with six MQTT3Error types: publish, invalid topic,
 * persistence, write timeout, unauthorized and invalid client ID; a fresh set is built on every
 * call.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class MQTT3PublishErrorTypes implements ErrorTypeProvider
{

    @Override
    public Set<ErrorTypeDefinition> getErrorTypes()
    {
        HashSet<ErrorTypeDefinition> errorTypeDefinitions = new HashSet<>();
        errorTypeDefinitions.add(MQTT3Error.PUBLISH);
        errorTypeDefinitions.add(MQTT3Error.INVALID_TOPIC);
        errorTypeDefinitions.add(MQTT3Error.PERSISTENCE);
        errorTypeDefinitions.add(MQTT3Error.WRITE_TIMEOUT);
        errorTypeDefinitions.add(MQTT3Error.UNAUTHORIZED);
        errorTypeDefinitions.add(MQTT3Error.INVALID_CLIENT_ID);
        return errorTypeDefinitions;
    }
}
