/*
 * Reads the plugin's version and rewrites a POM's parent coordinates.
 */
package com.garletia.connectors.maven.plugin.service.maven;

import java.io.File;

/**
 * Maven Service interface
 */
public interface MavenService {

  String getMojoVersion();

  void updateParent(File pomFile, String gav);
}
