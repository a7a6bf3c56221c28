/*
 * Credentials that carry an access token in place of a password. getAuthPassword returns the
 * token, and the login name is the plain user name with no domain added.
 */
package com.garletia.connectors.microsoft.dynamics.nav.internal.connection;

public class OAuthCredentials extends Credentials {

    private String accessToken;

    public OAuthCredentials(String odataUrl, String soapUrl, String companyName, String username, String accessToken, boolean disableCnCheck) {
        super(odataUrl, soapUrl, companyName, username, disableCnCheck);
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getAuthUsername() {
        return this.getUsername();
    }

    @Override
    public String getAuthPassword() {
        return this.accessToken;
    }
}
