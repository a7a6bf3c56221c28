/*
 * A Maven goal that gathers string properties, builds the Jenkins, GitHub, Maven and external
 * repository services from them, and hands these to a BuildServiceImpl together with the project
 * key, the project name and the Mule version settings. It then calls createBuilds once, passing a
 * GenerateBuildPlanConfiguration made from the skip, only, disable and jdk settings. No state is
 * kept beyond the injected fields, so each run builds fresh service objects.
 */
package com.garletia.connectors.maven.plugin.mojo.build;

import com.garletia.connectors.maven.plugin.config.GenerateBuildPlanConfiguration;
import com.garletia.connectors.maven.plugin.service.github.GitHubServiceImpl;
import com.garletia.connectors.maven.plugin.service.jenkins.JenkinsServiceImpl;
import com.garletia.connectors.maven.plugin.service.jenkins.build.BuildServiceImpl;
import com.garletia.connectors.maven.plugin.service.maven.MavenServiceImpl;
import com.garletia.connectors.maven.plugin.service.maven.repository.ExternalRepositoryServiceImpl;

import static java.lang.Boolean.parseBoolean;
import static java.util.Optional.ofNullable;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

@Mojo(name = "generate-builds")
public class GenerateBuildsMojo extends AbstractMojo {

    /**
     * Used only when min.mule.version is null, so any value that is set, even a blank one,
     * replaces it.
     */
    private static final String DEFAULT_MIN_MULE_VERSION = "3.7.0";

    @Parameter(defaultValue = "${project.key}")
    private String projectKey;

    @Parameter(defaultValue = "${jenkins.url}")
    private String jenkinsUrl;

    @Parameter(defaultValue = "${jenkins.email}")
    private String email;

    @Parameter(defaultValue = "${jenkins.password}")
    private String jenkinsPassword;

    @Parameter(defaultValue = "${github.username}")
    private String gitHubUsername;

    @Parameter(defaultValue = "${github.password}")
    private String gitHubPassword;

    @Parameter(defaultValue = "${nexus.username}")
    private String nexusUsername;

    @Parameter(defaultValue = "${nexus.password}")
    private String nexusPassword;

    /**
     * Passed to the configuration unchanged, null included.
     */
    @Parameter(defaultValue = "${uncertified.mule.3.pre.execution.script}")
    private String uncertifiedMule3PreExecutionScript;

    /**
     * The six skip flags are parsed with parseBoolean, which gives true only for "true" in any
     * case and false for null or any other text, and are then negated: "true" gives false (skip),
     * while an unset flag gives true (build).
     */
    @Parameter(defaultValue = "${skip.branches}")
    private String skipBranches;

    @Parameter(defaultValue = "${skip.mule4.branches}")
    private String skipMule4Branches;

    @Parameter(defaultValue = "${skip.mule3.branches}")
    private String skipMule3Branches;

    @Parameter(defaultValue = "${skip.develop}")
    private String skipDevelop;

    @Parameter(defaultValue = "${skip.develop.m4}")
    private String skipDevelopM4;

    @Parameter(defaultValue = "${skip.develop.m3}")
    private String skipDevelopM3;

    @Parameter(defaultValue = "${min.mule.version}")
    private String minMuleVersion;

    @Parameter(defaultValue = "${additional.mule.version}")
    private String additionalMuleVersion;

    /**
     * Unlike the skip flags, this and disableAllJobs are not negated, so they stay false unless
     * set to "true".
     */
    @Parameter(defaultValue = "${only.additional.mule.version}")
    private String onlyAdditionalMuleVersion;

    @Parameter(defaultValue = "${disable.all.jobs}")
    private String disableAllJobs;

    @Parameter(defaultValue = "${jdk}")
    private String jdk;

    /**
     * Injected by Maven; supplies the artifactId fallback and the project name.
     */
    @Parameter(defaultValue = "${project}", readonly = true)
    private MavenProject project;

    public void execute() {
        // projectKey falls back to the artifactId only when it is null, for example key unset and
        // artifactId "my-connector" gives "my-connector".
        new BuildServiceImpl(
                ofNullable(projectKey).orElse(project.getArtifactId()),
                project.getName(),
                new JenkinsServiceImpl(jenkinsUrl, email, jenkinsPassword),
                new GitHubServiceImpl(gitHubUsername, gitHubPassword),
                new MavenServiceImpl(),
                new ExternalRepositoryServiceImpl(nexusUsername, nexusPassword),
                ofNullable(minMuleVersion).orElse(DEFAULT_MIN_MULE_VERSION),
                additionalMuleVersion)

                .createBuilds(new GenerateBuildPlanConfiguration(
                        !parseBoolean(skipBranches),
                        !parseBoolean(skipMule3Branches),
                        !parseBoolean(skipMule4Branches),
                        !parseBoolean(skipDevelop),
                        !parseBoolean(skipDevelopM3),
                        !parseBoolean(skipDevelopM4),
                        parseBoolean(onlyAdditionalMuleVersion),
                        uncertifiedMule3PreExecutionScript,
                        parseBoolean(disableAllJobs),
                        jdk));
    }

}
