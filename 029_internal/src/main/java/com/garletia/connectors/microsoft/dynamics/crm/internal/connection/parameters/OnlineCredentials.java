/*
 * Credentials for online login that add a password, a retry count and the two federated login
 * settings to the common fields. Every value is stored exactly as passed and read back through
 * getters, with no defaults or checks applied.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

public class OnlineCredentials extends Credentials {

    /**
     * No range check is made here, so zero or negative counts pass through unchanged to whatever
     * reads them.
     */
    private int authenticationRetries;
    private String stsMetadataUrl;
    private String stsUsernamePortQname;
    private String password;

    public OnlineCredentials(String soapUrl, String username, String password, String stsMetadataUrl,
                             String stsUsernamePortQname, boolean disableCnCheck, AdvancedParams advancedParams,
                             ProxySettingsParams proxySettingsParams, int authenticationRetries) {
        super(soapUrl, username, disableCnCheck, advancedParams, proxySettingsParams);
        this.password = password;
        this.authenticationRetries = authenticationRetries;
        this.stsMetadataUrl = stsMetadataUrl;
        this.stsUsernamePortQname = stsUsernamePortQname;
    }

    @Override
    public String getAuthPassword() {
        return password;
    }

    public int getAuthenticationRetries() {
        return authenticationRetries;
    }

    public String getStsMetadataUrl() {
        return stsMetadataUrl;
    }

    public String getStsUsernamePortQname() {
        return stsUsernamePortQname;
    }
}
