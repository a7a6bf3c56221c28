/*
 * Callback that receives each message the router delivers to it.
 */
package com.garletia.connectors.mqtt3.internal.routing;

public interface MQTT3MessageHandler
{
    void onMessageArrived(MQTT3Message mqttMessage);
}
