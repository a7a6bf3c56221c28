package com.garletia.connectors.azure.servicebus.management.internal.metadata;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * The Atom types of the Service Bus management API: an entry whose content holds a Queue, Topic,
 * Subscription or Rule description, and a feed of such entries.
 */
final class AtomTypes {

  private AtomTypes() {
  }

  static MetadataType entry() {
    return entryBuilder().build();
  }

  static MetadataType feed() {
    ObjectTypeBuilder feed = BaseTypeBuilder.create(MetadataFormat.XML).objectType().label("feed");
    feed.addField().key("title").value().stringType();
    feed.addField().key("id").value().stringType();
    feed.addField().key("updated").value().dateTimeType();
    // An entry may repeat within a feed, and each entry's type is built by its own builder.
    feed.addField().key("entry").repeated(true).value(entryBuilder());
    return feed.build();
  }

  /**
   * A new builder is returned on every call, so the entry and feed types never share a builder.
   */
  private static ObjectTypeBuilder entryBuilder() {
    BaseTypeBuilder b = BaseTypeBuilder.create(MetadataFormat.XML);
    ObjectTypeBuilder entry = b.objectType().label("entry");
    entry.addField().key("id").value().stringType();
    entry.addField().key("title").value().stringType();
    entry.addField().key("published").value().dateTimeType();
    entry.addField().key("updated").value().dateTimeType();
    ObjectTypeBuilder link = entry.addField().key("link").value().objectType();
    link.addField().key("rel").value().stringType();
    link.addField().key("href").value().stringType();
    // Content is the only required field of an entry.
    ObjectTypeBuilder content = entry.addField().key("content").required().value().objectType();
    content.addField().key("type").value().stringType();
    // QueueDescription, TopicDescription, SubscriptionDescription or RuleDescription, with their own properties.
    content.addField().key("description").value().objectType().open();
    return entry;
  }
}
