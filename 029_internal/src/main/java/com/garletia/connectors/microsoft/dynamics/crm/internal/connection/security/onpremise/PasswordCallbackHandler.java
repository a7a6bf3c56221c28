/*
 * Fills password callbacks with the one password given at construction: handle walks the array,
 * sets the password as a string on WS-Security callbacks and as a char array on JAAS callbacks,
 * and leaves any other callback untouched.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.onpremise;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;

import org.apache.wss4j.common.ext.WSPasswordCallback;

/**
 * Answers WS-Security and JAAS password callbacks with the configured password.
 */
public class PasswordCallbackHandler implements CallbackHandler {

  private final String password;

  public PasswordCallbackHandler(String password) {
    this.password = password;
  }

  @Override
  public void handle(Callback[] callbacks) {
    for (Callback callback : callbacks) {
      // The WS-Security type is tested first, so such a callback always receives the string form.
      if (callback instanceof WSPasswordCallback) {
        ((WSPasswordCallback) callback).setPassword(password);
      } else if (callback instanceof PasswordCallback) {
        ((PasswordCallback) callback).setPassword(password.toCharArray());
      }
    }
  }
}
