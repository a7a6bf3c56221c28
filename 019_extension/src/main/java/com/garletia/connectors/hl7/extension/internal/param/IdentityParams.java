package com.garletia.connectors.hl7.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;

/**
 * Gather Identity specific parameters
 */
public class IdentityParams {

    /**
     * MessageIdentity configuration namespace id for self. A field in the MSH segment named "Sending Application" or
     * "Receiving Application". This value will be used where this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Mule Application Namespace ID (MSH-03/HD-01 or MSH-05/HD-01)")
    @Placement(tab = "Identity", order = 1)
    @Optional
    private String appNamespaceIdSelf;

    /**
     * MessageIdentity configuration universal id self. A field in the MSH segment named "Sending Application" or
     * "Receiving Application". This value will be used where this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Mule Application Universal ID (MSH-03/HD-02 or MSH-05/HD-02)")
    @Placement(tab = "Identity", order = 2)
    @Optional
    private String appUniversalIdSelf;

    /**
     * MessageIdentity configuration universal id type self. A field in the MSH segment named "Sending Application" or
     * "Receiving Application". This value will be used where this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Mule Application Universal ID Type (MSH-03/HD-03 or MSH-05/HD-03)")
    @Placement(tab = "Identity", order = 3)
    @Optional
    private String appUniversalIdTypeSelf;

    /**
     * MessageIdentity configuration namespace id partner. A field in the MSH segment named "Sending Application" or
     * "Receiving Application". This value will be reversed to match this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Partner Application Namespace ID (MSH-03/HD-01 or MSH-05/HD-01)")
    @Placement(tab = "Identity", order = 4)
    @Optional
    private String appNamespaceIdPartner;

    /**
     * MessageIdentity configuration universal id partner. A field in the MSH segment named "Sending Application" or
     * "Receiving Application". This value will be reversed to match this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Partner Application Universal ID (MSH-03/HD-02 or MSH-05/HD-02)")
    @Placement(tab = "Identity", order = 5)
    @Optional
    private String appUniversalIdPartner;

    /**
     * MessageIdentity configuration universal id type partner. A field in the MSH segment named "Sending Application"
     * or "Receiving Application". This value will be reversed to match this connectors identity is needed.
     */
    @Parameter
    @DisplayName("Partner Application Universal ID Type (MSH-03/HD-03 or MSH-05/HD-03)")
    @Placement(tab = "Identity", order = 6)
    @Optional
    private String appUniversalIdTypePartner;

    /**
     * Namespace ID (HD-01) used when this application's identity is placed in MSH-03 or MSH-05;
     * null when unset.
     */
    public String getAppNamespaceIdSelf() {
        return appNamespaceIdSelf;
    }

    /**
     * Universal ID (HD-02) used when this application's identity is placed in MSH-03 or MSH-05;
     * null when unset.
     */
    public String getAppUniversalIdSelf() {
        return appUniversalIdSelf;
    }

    /**
     * Universal ID type (HD-03) for this application's identity in MSH-03 or MSH-05; null when
     * unset.
     */
    public String getAppUniversalIdTypeSelf() {
        return appUniversalIdTypeSelf;
    }

    /**
     * Partner namespace ID (HD-01) for the sending or receiving application in MSH-03 or MSH-05;
     * null when unset.
     */
    public String getAppNamespaceIdPartner() {
        return appNamespaceIdPartner;
    }

    /**
     * Partner universal ID (HD-02) for the sending or receiving application in MSH-03 or MSH-05;
     * null when unset.
     */
    public String getAppUniversalIdPartner() {
        return appUniversalIdPartner;
    }

    /**
     * Partner universal ID type (HD-03) for the sending or receiving application in MSH-03 or
     * MSH-05; null when unset.
     */
    public String getAppUniversalIdTypePartner() {
        return appUniversalIdTypePartner;
    }
}
