/*
 * Lists the version strings a remote Maven repository publishes for one artifact.
 */
package com.garletia.connectors.maven.plugin.service.maven.repository;

import java.util.List;

public interface ExternalRepositoryService {

  List<String> getAvailableVersions(String urlRepository, String groupId, String artifact);

}
