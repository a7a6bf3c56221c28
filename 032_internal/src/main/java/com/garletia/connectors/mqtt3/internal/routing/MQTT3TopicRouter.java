/*
 * Keeps a registry from topic filter to a Topic plus the handlers registered on that filter, and
 * fans each arriving message out to the handlers of every filter the matcher accepts. Register and
 * deregister are synchronized against each other and return the filters they added to or dropped
 * from the registry, while delivery and listing read the concurrent map without that lock. A
 * filter stays registered as long as at least one handler remains on it.
 */
package com.garletia.connectors.mqtt3.internal.routing;

import com.garletia.connectors.mqtt3.api.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.mule.runtime.api.util.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQTT3TopicRouter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(MQTT3TopicRouter.class);
    private final MQTT3TopicMatcher topicMatcher;
    /**
     * Keyed by filter string; the Topic kept is the one from the first registration, so a later
     * registration with another QoS only adds its handler.
     */
    private ConcurrentHashMap<String, Pair<Topic, List<MQTT3MessageHandler>>> topicCallbacksRegistry;

    public MQTT3TopicRouter(MQTT3TopicMatcher topicMatcher)
    {
        this.topicMatcher = topicMatcher;
        this.topicCallbacksRegistry = new ConcurrentHashMap<>();
    }

    /**
     * A filter repeated within the input list, or a handler registered twice, puts the handler in
     * the list more than once, and it is then called once per entry.
     */
    public synchronized List<Topic> registerCallbackForTopics(List<Topic> topics, MQTT3MessageHandler messageHandler)
    {
        List<Topic> newTopics = new ArrayList<>();
        for (Topic topic : topics)
        {
            if (this.topicCallbacksRegistry.containsKey(topic.getTopicFilter()))
            {
                LOGGER.debug("Topic {} already subscribed to with qos {}", topic.getTopicFilter(), topic.getQos().getValue());
                this.topicCallbacksRegistry.get(topic.getTopicFilter()).getSecond().add(messageHandler);
            }
            else
            {
                newTopics.add(topic);
                List<MQTT3MessageHandler> callbackList = new CopyOnWriteArrayList<>();
                callbackList.add(messageHandler);
                topicCallbacksRegistry.put(topic.getTopicFilter(), new Pair(topic, callbackList));
            }
        }
        return newTopics;
    }

    public synchronized List<Topic> deregisterCallbackForTopics(List<Topic> topics, MQTT3MessageHandler messageHandler)
    {
        List<Topic> deletedTopics = new ArrayList<>();
        for (Topic topic : topics)
        {
            if (this.topicCallbacksRegistry.containsKey(topic.getTopicFilter()))
            {
                List<MQTT3MessageHandler> callbacksList = this.topicCallbacksRegistry.get(topic.getTopicFilter()).getSecond();
                // remove drops a single occurrence, so a handler added twice needs two
                // deregistrations before the filter can empty and be reported.
                callbacksList.remove(messageHandler);
                if (callbacksList.isEmpty())
                {
                    this.topicCallbacksRegistry.remove(topic.getTopicFilter());
                    deletedTopics.add(topic);
                }
            }
        }
        return deletedTopics;
    }

    public  List<Topic> getDistinctTopicFilters()
    {
        return this.topicCallbacksRegistry.values().stream().map(Pair::getFirst).collect(Collectors.toList());
    }

    public void handleMessageArrived(MQTT3Message mqttMessage)
    {
        // The matcher takes the filter first and the topic second; a message matching several
        // filters reaches the handlers of each, so a handler on two matching filters gets it
        // twice.
        Predicate<Map.Entry<String, Pair<Topic, List<MQTT3MessageHandler>>>> topicMatchesFilter = entry -> this.topicMatcher.topicMatches(entry.getKey(), mqttMessage.getTopic());


       // Handlers run on the caller's thread; the handler lists are copy-on-write, so a register or
       // deregister meanwhile (a listener stopping) does not break the iteration.
       this.topicCallbacksRegistry.entrySet()
                .stream().filter(topicMatchesFilter)
                .forEach(pair -> pair.getValue().getSecond().stream().forEach(callback -> callback.onMessageArrived(mqttMessage)));
    }
}
