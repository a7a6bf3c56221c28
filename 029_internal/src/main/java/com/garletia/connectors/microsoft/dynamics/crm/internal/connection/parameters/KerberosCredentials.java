/*
 * Credentials for Kerberos login, adding a password and an spn value to the common fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

public class KerberosCredentials extends Credentials
{

    private String password;
    /**
     * Stored as given and only read back through getSpn; null is not rejected.
     */
    private String spn;

    public KerberosCredentials(String soapUrl, String username, String password, String spn, boolean disableCnCheck,
                               AdvancedParams advancedParams, ProxySettingsParams proxySettingsParams)
    {
        super(soapUrl, username, disableCnCheck, advancedParams, proxySettingsParams);
        this.password = password;
        this.spn = spn;
    }

    @Override
    public String getAuthPassword()
    {
        return password;
    }

    public String getSpn()
    {
        return spn;
    }
}
