/*
 * Module error of type INVALID_CLIENT_ID carrying the given text as a static, untranslated
 * message.
 */
package com.garletia.connectors.mqtt3.internal.exceptions;

import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTT3InvalidClientIDException extends ModuleException
{
    public MQTT3InvalidClientIDException(String message)
    {
        super(I18nMessageFactory.createStaticMessage(message), MQTT3Error.INVALID_CLIENT_ID);
    }
}
