package com.garletia.connectors.kafka.internal.extension;

import com.garletia.connectors.kafka.internal.config.KafkaConsumerConfiguration;
import com.garletia.connectors.kafka.internal.config.KafkaProducerConfiguration;
import com.garletia.connectors.kafka.internal.error.KafkaError;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

/**
 * This is the main class of an extension, is the entry point from which configurations, connection providers, operations
 * and sources are going to be declared.
 */
@Extension(name = "Apache Kafka", category = Category.SELECT)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
@Configurations({KafkaProducerConfiguration.class, KafkaConsumerConfiguration.class})
@Xml(prefix = "kafka")
@ErrorTypes(KafkaError.class)
public class KafkaExtension {

}
