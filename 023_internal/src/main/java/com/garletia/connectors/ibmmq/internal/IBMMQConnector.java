package com.garletia.connectors.ibmmq.internal;

import com.garletia.connectors.ibmmq.internal.lifecycle.IBMMQArtifactLifecycleListener;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.sdk.api.annotation.OnArtifactLifecycle;

/**
 * The IBM MQ extension as far as this part holds it: one configuration with its listener, and the
 * listener that releases the IBM MQ client's resources when the application is undeployed.
 */
@Xml(prefix = "ibm-mq")
@Extension(name = "IBM MQ")
@Configurations(IBMMQConfiguration.class)
@OnArtifactLifecycle(IBMMQArtifactLifecycleListener.class)
public class IBMMQConnector {

}
