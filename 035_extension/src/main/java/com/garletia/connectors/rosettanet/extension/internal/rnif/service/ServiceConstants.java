package com.garletia.connectors.rosettanet.extension.internal.rnif.service;

/**
 * Constants for the RosettaNet service header message.
 */
public final class ServiceConstants {

    /**
     * The service header XML element name.
     */
    public static final String SERVICE_NAME = "ServiceHeader";

    /**
     * The service header XML document type identifier.
     */
    public static final String SERVICE_IDENT = SERVICE_NAME + "_MS_V02_00.dtd";

    // Do not allow instantiation.
    private ServiceConstants()
    {
    }
}
