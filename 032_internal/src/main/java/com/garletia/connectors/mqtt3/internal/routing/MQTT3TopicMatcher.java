/*
 * Decides whether a concrete topic name matches a subscription topic filter.
 */
package com.garletia.connectors.mqtt3.internal.routing;

public interface MQTT3TopicMatcher
{
    boolean topicMatches(String topicFilter, String topic);
}
