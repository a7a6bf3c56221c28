package com.garletia.connector.as2.internal.extension;

import com.garletia.connector.as2.internal.error.AS2ErrorType;
import com.garletia.connector.as2.internal.operation.AS2MDNHandlerOperation;
import com.garletia.connector.as2.internal.operation.AS2PrepareSendOperation;
import com.garletia.connector.as2.internal.operation.AS2RequestHandlerOperation;

import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;
import org.mule.sdk.api.annotation.JavaVersionSupport;
import org.mule.sdk.api.meta.JavaVersion;

/**
 * This class represents an extension into the as2 category Module
 */
@Xml(prefix = "as2-mule4")
@Extension(name = "AS2 Module for Partner manager")
@ErrorTypes({AS2ErrorType.class})
@JavaVersionSupport({JavaVersion.JAVA_8, JavaVersion.JAVA_11, JavaVersion.JAVA_17})
@Operations({AS2MDNHandlerOperation.class, AS2PrepareSendOperation.class, AS2RequestHandlerOperation.class})
public class AS2PartnerManagerModule {

}
