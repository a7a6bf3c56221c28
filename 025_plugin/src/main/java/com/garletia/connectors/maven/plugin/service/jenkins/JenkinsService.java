/*
 * Declares Jenkins job and folder operations, each locating its target by a name plus a path of
 * enclosing folder names.
 */
package com.garletia.connectors.maven.plugin.service.jenkins;

public interface JenkinsService {

  String getJob(String jobName, String... hierarchy);

  String getFolder(String folderName, String... hierarchy);

  String createFolder(String folderName, String... hierarchy);

  void deleteJob(String jobName, String... hierarchy);

  String setJob(String jobName, String jobXml, String... hierarchy);
}
