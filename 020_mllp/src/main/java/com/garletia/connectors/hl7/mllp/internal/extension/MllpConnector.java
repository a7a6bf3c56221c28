package com.garletia.connectors.hl7.mllp.internal.extension;

import com.garletia.connectors.hl7.mllp.internal.config.MllpListenerConfiguration;
import com.garletia.connectors.hl7.mllp.internal.config.MllpRequesterConfiguration;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The MLLP connector: a listener and a requester configuration.
 */
@Extension(name = "MLLP")
@Xml(prefix = "mllp")
@Configurations({MllpListenerConfiguration.class, MllpRequesterConfiguration.class})
@ErrorTypes(MllpErrorType.class)
public class MllpConnector {
}
