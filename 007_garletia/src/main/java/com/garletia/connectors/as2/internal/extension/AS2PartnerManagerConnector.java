/*
 * Registers the AS2 connector as a Mule extension under the XML prefix "as2-mule4", with errors
 * drawn from AS2ErrorType.
 */
package com.garletia.connectors.as2.internal.extension;

import com.garletia.connectors.as2.internal.error.AS2ErrorType;
import com.garletia.connectors.as2.internal.operation.AS2MDNHandlerOperation;
import com.garletia.connectors.as2.internal.operation.AS2PrepareSendOperation;
import com.garletia.connectors.as2.internal.operation.AS2RequestHandlerOperation;

import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.dsl.xml.Xml;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The class has no body: these annotations alone register the MDN handling, prepare-send and
 * request handling operations with the runtime.
 */
@Xml(prefix = "as2-mule4")
@Extension(name = "AS2 Connector for Partner manager")
@ErrorTypes(AS2ErrorType.class)
@Operations({AS2MDNHandlerOperation.class, AS2PrepareSendOperation.class, AS2RequestHandlerOperation.class})
public class AS2PartnerManagerConnector {
}
