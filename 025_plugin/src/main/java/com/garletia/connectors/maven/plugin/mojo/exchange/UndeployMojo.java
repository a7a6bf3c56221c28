/*
 * Deletes the current project's asset from Exchange for one environment. It takes the group,
 * artifact and version from the project and finds Maven settings server credentials for that
 * environment. It then passes them, with the organization id and the hard flag, to
 * ExchangeServiceImpl.deleteConnector.
 */
package com.garletia.connectors.maven.plugin.mojo.exchange;

import com.garletia.connectors.maven.plugin.service.maven.exchange.Environment;
import com.garletia.connectors.maven.plugin.service.maven.exchange.ExchangeServiceImpl;
import com.garletia.connectors.maven.plugin.service.maven.exchange.ServerCredentials;

import java.util.Optional;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;
import org.apache.maven.settings.Server;
import org.apache.maven.settings.Settings;

/**
 * Undeploys the given connector from the specific instance of Exchange.
 */
@Mojo(name = "undeploy")
public class UndeployMojo extends AbstractMojo {

  @Parameter(defaultValue = "${project}")
  private MavenProject project;

  @Parameter(defaultValue = "${env}")
  private String environment;

  @Parameter(defaultValue = "${exchange.server}")
  private String exchangeServer;

  @Parameter(defaultValue = "${hard}")
  private String hard;

  @Parameter(defaultValue = "${exchange.organization.id}")
  private String organizationId;

  @Parameter(defaultValue = "${settings}", readonly = true)
  private Settings settings;

  @Override
  public void execute() {
    String groupId = project.getGroupId();
    String artifactId = project.getArtifactId();
    String version = project.getVersion();
    // Environment is used here only to check and normalise the name for the log. valueOf on the
    // upper-cased env throws IllegalArgumentException when no constant matches, which stops the
    // goal before any delete.
    getLog().info(String.format("Deleting Asset '%s:%s:%s' from Environment '%s'.",
                                groupId, artifactId, version, Environment.valueOf(environment.toUpperCase()).name()
                                    .toLowerCase()));

    // Without exchange.server, the server id is built from the raw env; for example, env 'qa'
    // gives 'exchange-qa'.
    Server server = settings.getServer(Optional.ofNullable(exchangeServer)
        .orElse(String.format("exchange-%s", environment)));

    // Boolean.valueOf yields true only for 'true' in any case; null or any other hard value means
    // false.
    new ExchangeServiceImpl(environment,
                            new ServerCredentials(server.getId(), server.getUsername(), server.getPassword()))
                                .deleteConnector(organizationId, groupId, artifactId, version, Boolean.valueOf(hard));

    getLog().info("Asset deleted.");
  }

}
