/*
 * Holds the connection settings that both authentication schemes share: the OData and SOAP base
 * URLs, the company, the user name and the host-name-check flag, all fixed at construction.
 * Subclasses decide what is sent as the login through getAuthUsername and getAuthPassword.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection;

public abstract class Credentials {

    private String username;
    private String companyName;
    private String odataUrl;
    private String soapUrl;
    private boolean disableCnCheck;

    public Credentials(String odataUrl, String soapUrl, String companyName, String username, boolean disableCnCheck) {
        this.odataUrl = odataUrl;
        this.soapUrl = soapUrl;
        this.companyName = companyName;
        this.username = username;
        this.disableCnCheck = disableCnCheck;
    }

    public final String getOdataUrl() {
        return odataUrl;
    }

    public final String getSoapUrl() {
        return soapUrl;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getUsername() {
        return username;
    }

    public final boolean isDisableCnCheck() {
        return disableCnCheck;
    }

    /**
     * May differ from getUsername, for example when a domain prefix is added.
     */
    public abstract String getAuthUsername();

    public abstract String getAuthPassword();
}
