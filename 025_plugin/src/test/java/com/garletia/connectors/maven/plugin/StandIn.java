package com.garletia.connectors.maven.plugin;

import java.io.File;
import java.lang.reflect.Field;

import pluginserver.PluginServer;

/**
 * One stand-in server for all tests (HTTPS on 443 for the fixed host names, HTTP on a free port for Jenkins and
 * Vault); its hosts file and trust store are the ones the surefire argLine names. Mojo parameters are set as
 * Maven sets them, on the fields.
 */
final class StandIn {

  /**
   * Parent of the directory holding the test classes, which is the build's target directory.
   */
  static final File TARGET = new File(StandIn.class.getProtectionDomain().getCodeSource().getLocation().getPath())
      .getParentFile();
  static final PluginServer SERVER = start();

  private StandIn() {}

  private static PluginServer start() {
    PluginServer server = new PluginServer();
    server.users.put("alice", "secret");
    server.users.put("AKIDTEST", "s3secret");
    try {
      // Port 0 picks a free HTTP port; a start failure is rethrown unchecked, so class
      // initialisation fails for every test using SERVER.
      server.start(0, 443, new File(TARGET, "plugin-server"));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    return server;
  }

  static String url() {
    return "http://127.0.0.1:" + SERVER.httpPort();
  }

  /**
   * namesAndValues must alternate field name and value; an odd length throws
   * ArrayIndexOutOfBoundsException.
   */
  static <T> T set(T mojo, Object... namesAndValues) throws ReflectiveOperationException {
    for (int i = 0; i < namesAndValues.length; i += 2) {
      Class<?> type = mojo.getClass();
      // Walks up to the class that declares the field; a misspelled name runs past Object and ends
      // in a NullPointerException.
      while (!declares(type, (String) namesAndValues[i])) {
        type = type.getSuperclass();
      }
      Field field = type.getDeclaredField((String) namesAndValues[i]);
      field.setAccessible(true);
      field.set(mojo, namesAndValues[i + 1]);
    }
    return mojo;
  }

  private static boolean declares(Class<?> type, String name) {
    try {
      type.getDeclaredField(name);
      return true;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }
}
