/*
 * Declares the single operation that creates Jenkins build jobs from a configuration.
 */
package com.garletia.connectors.maven.plugin.service.jenkins.build;

import com.garletia.connectors.maven.plugin.config.GenerateBuildPlanConfiguration;

public interface BuildService {

  void createBuilds(GenerateBuildPlanConfiguration configuration);

}
