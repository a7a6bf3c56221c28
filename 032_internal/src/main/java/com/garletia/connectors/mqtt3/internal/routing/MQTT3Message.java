/*
 * Read-only view of a received MQTT message: topic, id, QoS, retained and duplicate flags, payload
 * bytes.
 */
package com.garletia.connectors.mqtt3.internal.routing;

public interface MQTT3Message
{
    public String getTopic();

    public int getId();

    public int getQoS();

    public boolean getIsRetained();

    public boolean getIsDuplicate();

    public byte[] getContent();
}
