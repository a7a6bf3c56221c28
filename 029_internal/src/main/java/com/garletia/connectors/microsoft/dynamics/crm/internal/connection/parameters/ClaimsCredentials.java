/*
 * Credentials for claims-based login that add only a password to the common fields.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

public class ClaimsCredentials extends Credentials
{

    private String password;

    public ClaimsCredentials(String username, String password, String organizationServiceUrl, boolean disableCnCheck,
                             AdvancedParams advancedParams, ProxySettingsParams proxySettingsParams)
    {
        // The superclass takes the URL first and the username second, the reverse of this
        // constructor's order.
        super(organizationServiceUrl, username, disableCnCheck, advancedParams, proxySettingsParams);
        this.password = password;
    }

    @Override
    public String getAuthPassword()
    {
        return password;
    }
}
