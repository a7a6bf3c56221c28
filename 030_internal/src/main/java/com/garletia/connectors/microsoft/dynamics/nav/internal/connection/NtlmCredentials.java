/*
 * Credentials for Windows NTLM logins, which add a password and a domain to the shared settings.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection;

public class NtlmCredentials extends Credentials {

    private String password;
    private String domain;

    public NtlmCredentials(String odataUrl, String soapUrl, String companyName, String username, String password, String domain, boolean disableCnCheck) {
        super(odataUrl, soapUrl, companyName, username, disableCnCheck);
        this.password = password;
        this.domain = domain;
    }

    @Override
    public String getAuthUsername() {
        // Joins domain and user with one backslash, so domain CORP and user jsmith give
        // CORP\jsmith. A null domain yields the text null before the backslash.
        return this.domain + "\\" + this.getUsername();
    }

    @Override
    public String getAuthPassword() {
        return this.password;
    }
}
