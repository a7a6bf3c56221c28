/*
 * Immutable value holding one server's id, username and password, all fixed by the constructor and
 * returned unchanged by the getters; nothing is checked or defaulted, so null passes through.
 */
package com.garletia.connectors.maven.plugin.service.maven.exchange;

/**
 * Credentials of a settings.xml server entry.
 */
public class ServerCredentials {

  private final String id;
  private final String username;
  private final String password;

  public ServerCredentials(String id, String username, String password) {
    this.id = id;
    this.username = username;
    this.password = password;
  }

  public String getId() {
    return id;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }
}
