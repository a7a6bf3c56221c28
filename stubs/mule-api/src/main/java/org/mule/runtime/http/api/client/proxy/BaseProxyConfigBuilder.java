// Stand-in for the Mule HTTP service API: BaseProxyConfigBuilder.
package org.mule.runtime.http.api.client.proxy;

public abstract class BaseProxyConfigBuilder<P extends ProxyConfig, B extends BaseProxyConfigBuilder<P, B>> {

  protected String host;
  protected int port = Integer.MAX_VALUE;
  protected String username;
  protected String password;
  protected String nonProxyHosts;

  @SuppressWarnings("unchecked")
  private B self() {
    return (B) this;
  }

  public B host(String host) {
    this.host = host;
    return self();
  }

  public B port(int port) {
    this.port = port;
    return self();
  }

  public B username(String username) {
    this.username = username;
    return self();
  }

  public B password(String password) {
    this.password = password;
    return self();
  }

  public B nonProxyHosts(String nonProxyHosts) {
    this.nonProxyHosts = nonProxyHosts;
    return self();
  }

  public abstract P build();

  static class Simple implements ProxyConfig {

    private final String host;
    private final int port;
    private final String username;
    private final String password;
    private final String nonProxyHosts;

    Simple(String host, int port, String username, String password, String nonProxyHosts) {
      this.host = host;
      this.port = port;
      this.username = username;
      this.password = password;
      this.nonProxyHosts = nonProxyHosts;
    }

    @Override
    public String getHost() {
      return host;
    }

    @Override
    public int getPort() {
      return port;
    }

    @Override
    public String getUsername() {
      return username;
    }

    @Override
    public String getPassword() {
      return password;
    }

    @Override
    public String getNonProxyHosts() {
      return nonProxyHosts;
    }
  }
}
