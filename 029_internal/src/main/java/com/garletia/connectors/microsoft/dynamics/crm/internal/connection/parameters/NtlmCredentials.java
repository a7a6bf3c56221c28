/*
 * Credentials for NTLM login that add a password and a gateway URL to the common fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

public class NtlmCredentials extends Credentials {

    private String password;
    private String gatewayUrl;

    /**
     * The gateway URL comes last, after the proxy settings, unlike the other values kept here.
     */
    public NtlmCredentials(String soapUrl, String username, String password, boolean disableCnCheck,
                           AdvancedParams advancedParams, ProxySettingsParams proxySettingsParams, String gatewayUrl) {
        super(soapUrl, username, disableCnCheck, advancedParams, proxySettingsParams);
        this.password = password;
        this.gatewayUrl = gatewayUrl;
    }

    @Override
    public String getAuthPassword() {
        return password;
    }

    public String getGatewayUrl() {
        return gatewayUrl;
    }
}
