/*
 * Declares a Mule extension whose class body is empty, so everything it contributes comes from its
 * annotations: the producer and consumer configurations, the kafka XML prefix and the Kafka error
 * types.
 */
package com.garletia.connectors.kafka.internal.extension;

import com.garletia.connectors.kafka.internal.config.ConsumerConfiguration;
import com.garletia.connectors.kafka.internal.config.ProducerConfiguration;
import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.runtime.extension.api.annotation.license.RequiresEnterpriseLicense;

@Extension(name = "Apache Kafka", category = Category.SELECT)
@Configurations({ProducerConfiguration.class, ConsumerConfiguration.class})
@Xml(prefix = "kafka")
@ErrorTypes(KafkaErrorType.class)
@RequiresEnterpriseLicense(allowEvaluationLicense = true)
public class KafkaTransport {
}
