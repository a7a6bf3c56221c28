/*
 * Common connection settings shared by the authentication-specific credential classes, which each
 * add their own password and any extra fields. Values are stored as given, with no checks, and
 * read back through getters. The URL, username and CN-check getters are final, so subclasses
 * cannot change what they return.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

public abstract class Credentials
{

    private String username;
    private String soapUrl;
    private ProxySettingsParams proxySettingsParams;
    private boolean disableCnCheck;
    private AdvancedParams advancedParams;

    public Credentials(String soapUrl, String username, boolean disableCnCheck, AdvancedParams advancedParams, ProxySettingsParams proxySettingsParams)
    {
        this.soapUrl = soapUrl;
        this.username = username;
        this.disableCnCheck = disableCnCheck;
        this.advancedParams = advancedParams;
        this.proxySettingsParams = proxySettingsParams;
    }

    public final String getOrganizationServiceUrl()
    {
        return soapUrl;
    }

    public final String getUsername()
    {
        return username;
    }

    public final boolean isDisableCnCheck()
    {
        return disableCnCheck;
    }

    /**
     * Each subclass shown returns a password field it stores itself.
     */
    public abstract String getAuthPassword();

    public ProxySettingsParams getProxySettingsParams()
    {
        return proxySettingsParams;
    }

    public AdvancedParams getAdvancedParams()
    {
        return advancedParams;
    }
}
