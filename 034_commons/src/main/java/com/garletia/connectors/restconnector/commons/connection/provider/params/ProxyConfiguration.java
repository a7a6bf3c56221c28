/*
 * Holds the proxy parameters the HTTP client is given. Host and port are required; the username,
 * password, NTLM domain and the hosts to reach directly are optional. The getters return the
 * fields as set, with no checks.
 */
package com.garletia.connectors.restconnector.commons.connection.provider.params;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * The proxy the HTTP client goes through; with an NTLM domain it authenticates by NTLM.
 */
public class ProxyConfiguration {

    @Parameter
    private String host;

    @Parameter
    private int port;

    @Parameter
    @Optional
    private String username;

    @Parameter
    @Optional
    @Password
    private String password;

    @Parameter
    @Optional
    private String ntlmDomain;

    /**
     * Starts as an empty list, so an instance whose field is never set returns an empty list from
     * its getter, not null.
     */
    @Parameter
    @Optional
    private List<String> nonProxyHosts = new ArrayList<>();

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getNtlmDomain() {
        return ntlmDomain;
    }

    public List<String> getNonProxyHosts() {
        return nonProxyHosts;
    }
}
