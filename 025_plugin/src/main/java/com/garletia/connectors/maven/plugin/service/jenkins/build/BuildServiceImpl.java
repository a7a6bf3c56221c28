/*
 * Generates Jenkins jobs for one repository, named by key, from the configured options and the
 * Mule runtime versions available in an external repository. createBuilds filters those versions
 * against the minimum and splits them into 3.x and 4.x. It lists the master branches through
 * GitHubService and sorts them with POM-content predicates into Mule 4, certified Mule 3 and other
 * Mule 3 groups. Each branch gets a folder under key holding one job per Mule version, and develop
 * branches get a single job directly in key. Every job's XML comes from JenkinsPlanBuilder and is
 * written through JenkinsService.setJob.
 */
package com.garletia.connectors.maven.plugin.service.jenkins.build;

import com.garletia.connectors.maven.plugin.config.GenerateBuildPlanConfiguration;
import com.garletia.connectors.maven.plugin.service.github.GitHubService;
import com.garletia.connectors.maven.plugin.service.jenkins.JenkinsService;
import com.garletia.connectors.maven.plugin.service.maven.MavenService;
import com.garletia.connectors.maven.plugin.service.maven.repository.ExternalRepositoryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuildServiceImpl implements BuildService {

  private static final Logger logger = LoggerFactory.getLogger(BuildServiceImpl.class);

  private static final List<String> CLEAN_VERIFY = Stream.of("clean", "verify").collect(Collectors.toList());

  /**
   * Each entry passes through String.format with the Mule version, so only the muledirectory entry
   * changes: with 3.9.0 it becomes $WORKSPACE/mule-enterprise-standalone-3.9.0.
   */
  private static final List<String> LOCAL_DEPLOYMENT_GOALS =
      Stream.of("-Ddeploymentprofile=local", "-Dmuledirectory=$WORKSPACE/mule-enterprise-standalone-%s",
          "-Dautomation-credentials.properties=automation-credentials.properties")
          .collect(Collectors.toList());

  /**
   * Goals for Mule 3 branches without the certified parent, which run the test classes matching
   * *TestSuite instead of clean verify.
   */
  private static final List<String> TEST_SUITES =
      Stream.of("clean", "test", "-Dtest=*TestSuite", "-Dmule.test.timeoutSecs=240").collect(Collectors.toList());

  /**
   * %s is filled with the Mule version, giving the zip the same versioned name used in the
   * muledirectory goal.
   */
  private static final String MULE_3_PRE_EXECUTION_SCRIPT_TEMPLATE =
      "unzip /private/mule-connectors/mules/mule-enterprise-standalone-%s.zip -d $WORKSPACE";

  private final JenkinsService jenkinsService;
  private final GitHubService gitHubService;
  private final String key;
  private final String projectName;
  private final MavenService mavenService;
  private final ExternalRepositoryService externalRepositoryService;
  private final List<Integer> minSupportedVersion;
  private final String additionalVersion;

  public BuildServiceImpl(String key, String projectName, JenkinsService jenkinsService, GitHubService gitHubService,
                          MavenService mavenService, ExternalRepositoryService externalRepositoryService,
                          String minSupportedVersion, String additionalVersion) {
    this.key = key;
    this.projectName = projectName;
    this.jenkinsService = jenkinsService;
    this.gitHubService = gitHubService;
    this.mavenService = mavenService;
    this.externalRepositoryService = externalRepositoryService;
    // Every dot-separated part must be numeric, or Integer.valueOf throws; for example, 3.8.0
    // becomes [3, 8, 0]. With only two parts, every patch of that major.minor passes the filter
    // below.
    this.minSupportedVersion = Stream.of(minSupportedVersion.split("\\.")).map(Integer::valueOf).collect(Collectors.toList());
    this.additionalVersion = additionalVersion;
  }

  public void createBuilds(GenerateBuildPlanConfiguration configuration) {

    // Available 3.x runtime versions that are at or above the minimum supported version
    List<String> supportedMuleVersions =
        configuration.isOnlyAdditionalMuleVersion() ? new ArrayList<>()
            : Stream
                .concat(externalRepositoryService
                    .getAvailableVersions("https://repository.example/nexus/content/repositories/releases-ee",
                        "com.garletia.muleesb.distributions", "mule-ee-distribution-standalone")
                    .stream(),
                    externalRepositoryService
                        .getAvailableVersions("https://repository.example/nexus/content/repositories/releases-ee",
                            "com.garletia.mule.runtime", "mule-core-ee")
                        .stream())
                .filter(version -> version.matches(".*\\d*\\.\\d*\\.\\d*")).map(version -> {
                  // Versions are compared as lists of numbers. Against a minimum of 3.8.0, 3.9.0
                  // passes on its minor, 3.8.0 passes on an equal patch, and 3.7.5 is dropped.
                  // Major-4 versions are then removed, and the rest are rejoined with dots.
                  return Stream.of(version.split("\\.")).map(Integer::valueOf).collect(Collectors.toList());
                }).filter(version -> version.get(0) > minSupportedVersion.get(0) ||
                    (version.get(0) == minSupportedVersion.get(0) && version.get(1) > minSupportedVersion.get(1)) ||
                    (version.get(0) == minSupportedVersion.get(0) && version.get(1) == minSupportedVersion.get(1) &&
                        (minSupportedVersion.size() < 3 || version.get(2) >= minSupportedVersion.get(2))))
                .filter(version -> !version.get(0).equals(4)).flatMap(version -> {
                  return Stream.of(version.stream().map(Object::toString).collect(Collectors.joining(".")));
                }).collect(Collectors.toList());
    if (!configuration.isOnlyAdditionalMuleVersion()) {
      // Repository 4.x versions were removed above, so this entry and a possible additional
      // version are the only 4.x entries.
      supportedMuleVersions.add("4.1.1");
    }
    // A null additional version adds nothing; otherwise it is appended without the minimum-version
    // check.
    Optional.ofNullable(additionalVersion).ifPresent(supportedMuleVersions::add);
    logger.debug("Supported Mule Versions: {}",
        supportedMuleVersions.stream().collect(Collectors.joining(", ")));

    List<String> supportedMule3Versions = supportedMuleVersions.stream().filter(version -> version.startsWith("3"))
        .collect(Collectors.toList());
    List<String> supportedMule4Versions = supportedMuleVersions.stream().filter(version -> version.startsWith("4"))
        .collect(Collectors.toList());
    logger.info("Supported Mule 3.x Versions: {}",
        supportedMule3Versions.stream().collect(Collectors.joining(", ")));
    logger.warn("Only supporting matching version of Mule 4.x for SDK version.");

    logger.info("Creating Folder {}.", key);
    // The key folder must exist directly under the root folder before any branch folder is created
    // inside it.
    jenkinsService.createFolder(key);
    logger.info("Retrieving master branches.");
    // Keeps names such as master-3.x or master-4.x; other branches get no jobs.
    List<String> masterBranches = gitHubService.getBranches(key).stream().filter(branch -> branch.matches("master-\\d*\\.x"))
        .collect(Collectors.toList());
    logger.info("Master branches retrieved: {}", masterBranches.stream().collect(Collectors.joining(", ")));

    Predicate<String> mule4ContentPredicate =
        new PomContentsPredicate(key, gitHubService, "mule-connectivity-parent", "mule-modules-soap-parent");
    Predicate<String> certifiedMule3ContentPredicate =
        new PomContentsPredicate(key, gitHubService, "certified-mule-connector-parent");
    // A branch counts as uncertified Mule 3 only when neither of the other two predicates accepts
    // it.
    Predicate<String> nonCertifiedMule3ContentPredicate =
        mule4ContentPredicate.negate().and(certifiedMule3ContentPredicate.negate());

    // The user script follows the unzip template. Each % in it is doubled because every entry
    // later goes through String.format with the Mule version, so echo 50% is stored as echo 50%%
    // and formats back to echo 50%. A null or empty script leaves just the unzip line.
    List<String> mule3PreExecutionScript = Optional
        .ofNullable(configuration.getUncertifiedMule3PreExecutionScript())
        .filter(script -> !script.isEmpty()).map(script -> {
          return Stream.of(MULE_3_PRE_EXECUTION_SCRIPT_TEMPLATE, script.replace("%", "%%"));
        }).orElse(Stream.of(MULE_3_PRE_EXECUTION_SCRIPT_TEMPLATE)).collect(Collectors.toList());

    if (configuration.isMule4BranchesAllowed()) {
      logger.info("Creating jobs for Mule 4 Master branches.");
      // Mule 4 branches run clean verify at midnight, with no deployment goals or scripts, one job
      // per 4.x version.
      masterBranches.stream().filter(mule4ContentPredicate)
          .forEach(branch -> createBranchJob(branch, CLEAN_VERIFY, "@midnight",
              Collections.emptyList(), Collections.emptyList(),
              supportedMule4Versions, configuration.getJdk(), configuration.isDisableAllJobs()));
    } else {
      logger.info("Skipping Mule 4 branches jobs creation.");
    }
    if (configuration.isMule3BranchesAllowed()) {
      // The list built below keeps, per major.minor, the patch string that is longest and then
      // greatest as text, so 10 beats 9. For example, 3.8.1, 3.8.9 and 3.8.10 reduce to 3.8.10.
      // Every 3.x version needs a third part or the split index fails, and the result follows map
      // order rather than input order.
      logger.info("Creating jobs for Mule 3 Master branches with Certified Parent POM.");
      // Keeps only the highest patch version of each major.minor line
      List<String> maxSupportedPatchVersions = supportedMule3Versions.stream()
          .map(version -> version.split("\\."))
          .collect(Collectors.toMap(version -> String.format("%s.%s", version[0], version[1]), version -> version[2],
              BinaryOperator.maxBy(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()))))
          .entrySet()
          .stream()
          .map(entry -> String.format("%s.%s", entry.getKey(), entry.getValue()))
          .collect(Collectors.toList());
      // Certified Mule 3 branches run clean verify on cron 0 0 * * 6, meaning midnight on weekday
      // 6. They use the local deployment goals and the plain unzip step.
      masterBranches.stream().filter(certifiedMule3ContentPredicate)
          .forEach(branch -> createBranchJob(branch, CLEAN_VERIFY, "0 0 * * 6",
              LOCAL_DEPLOYMENT_GOALS,
              Collections
                  .singletonList("unzip /private/mule-connectors/mules/mule-enterprise-standalone-%s.zip -d $WORKSPACE"),
              maxSupportedPatchVersions,
              configuration.getJdk(), configuration.isDisableAllJobs()));
      logger.info("Creating jobs for Mule 3 Master branches without Certified Parent POM.");
      // Uncertified Mule 3 branches run the test suites instead, with the configured extra script
      // after the unzip step.
      masterBranches.stream().filter(nonCertifiedMule3ContentPredicate)
          .forEach(branch -> createBranchJob(branch, TEST_SUITES, "0 0 * * 6",
              LOCAL_DEPLOYMENT_GOALS, mule3PreExecutionScript, maxSupportedPatchVersions,
              configuration.getJdk(), configuration.isDisableAllJobs()));
    } else {
      logger.info("Skipping Mule 3 branches jobs creation.");
    }
    if (configuration.isDevelopM4Allowed()) {
      logger.info("Creating develop branch job.");
      // This job sits directly in the key folder rather than in a branch folder, and it is not
      // split by Mule version.
      createDevelopJob("develop", "Develop build for %s.", CLEAN_VERIFY, configuration.getJdk(),
          configuration.isDisableAllJobs());
    } else {
      logger.info("Skipping develop jobs creation.");
    }
    if (configuration.isDevelopM3Allowed()) {
      // Created only when the repository has a develop-m3 branch; certified POMs get clean verify
      // and the others get the test suites.
      gitHubService.getBranch(key, "develop-m3").ifPresent(branch -> {
        logger.info("Creating develop-m3 branch job.");
        createDevelopJob(branch, "Develop M3 build for %s.",
            certifiedMule3ContentPredicate.test(branch) ? CLEAN_VERIFY : TEST_SUITES,
            configuration.getJdk(), configuration.isDisableAllJobs());
      });
    } else {
      logger.info("Skipping develop-m3 jobs creation.");
    }
  }

  /**
   * Only reorders the arguments for createJob, passing the cron expression as its trigger.
   */
  private void createBranchJob(String branchName, List<String> goals, String cronTab, List<String> localDeploymentGoals,
                               List<String> preExecutionScripts, List<String> supportedMuleVersions, String jdk,
                               boolean isDisabled) {
    createJob(branchName, cronTab, goals, localDeploymentGoals, preExecutionScripts, supportedMuleVersions, jdk, isDisabled);
  }

  private void createJob(String branchName, String trigger, List<String> goals, List<String> localDeploymentGoals,
                         List<String> preExecutionScripts, List<String> supportedMuleVersions, String jdk,
                         boolean isDisabled) {
    logger.info("Creating job for {} running goals '{}' for Mule Versions {}", branchName,
        Stream.concat(goals.stream(), localDeploymentGoals.stream()).collect(Collectors.joining(" ")),
        supportedMuleVersions.stream().collect(Collectors.joining(", ")));
    // The path is [key, branch folder], where the folder name is the one createFolder reports
    // back; an existing folder is reused.
    List<String> hierarchy = new ArrayList<>();
    hierarchy.add(key);
    logger.info("Creating folder {}", branchName);
    hierarchy.add(jenkinsService.createFolder(branchName, hierarchy.toArray(new String[0])));
    logger.info("Folder created.");
    supportedMuleVersions.forEach(muleVersion -> {
      // Job names carry the version, for example mule-3.9.0 inside key/master-3.x. setJob
      // overwrites an existing job, so a rerun updates jobs instead of duplicating them.
      String jobName = String.format("mule-%s", muleVersion);
      logger.info("Creating job {} on hierarchy {}.", jobName, hierarchy.stream().collect(Collectors.joining("/")));
      // Goals are added in this order: configuration-file goals, branch goals, version-formatted
      // deployment goals, then -Dfolder with the key. A null trigger would give no time triggers.
      jenkinsService.setJob(jobName,
          new JenkinsPlanBuilder(jobName, key)
              .withDescription(String.format("Mule %s build for %s %s.", muleVersion, projectName, getVersion(branchName)))
              .withGoals(getConfigurationFilesGoals()).withGoals(goals)
              .withGoals(localDeploymentGoals.stream().map(template -> String.format(template, muleVersion))
                  .collect(Collectors.toList()))
              .withGoals(String.format("-Dfolder=%s", key))
              .withBranch(branchName)
              .withPreExecutionScripts(
                  preExecutionScripts.stream().map(template -> String.format(template, muleVersion))
                      .collect(Collectors.toList()))
              .withEmails("team-alerts@example.com")
              .withTimeTriggers(Optional.ofNullable(trigger).map(Collections::singletonList).orElse(Collections.emptyList()))
              .withPushTrigger(true).withDisabled(isDisabled).withJdk(jdk).build(),
          hierarchy.toArray(new String[0]));
    });
  }

  private void createDevelopJob(String branchName, String descriptionTemplate, List<String> goals, String jdk,
                                boolean isDisabled) {
    // Unlike branch jobs, this job is named after the branch itself and uses the builder's
    // midnight trigger, with no deployment goals or pre-execution scripts.
    jenkinsService.setJob(branchName,
        new JenkinsPlanBuilder(branchName, key)
            .withDescription(String.format(descriptionTemplate, projectName))
            .withGoals(getConfigurationFilesGoals())
            .withGoals(goals)
            .withGoals(String.format("-Dfolder=%s", key))
            .withBranch(branchName)
            .withMidnightTrigger()
            .withPushTrigger(true)
            .withEmails("team-alerts@example.com")
            .withDisabled(isDisabled)
            .withJdk(jdk)
            .build(),
        key);
  }

  private String getVersion(String branchName) {
    // Keeps the text from one character before the first dot, so master-3.x yields 3.x. A name
    // without a dot makes the index negative, and substring throws.
    return branchName.substring(branchName.indexOf('.') - 1);
  }

  private List<String> getConfigurationFilesGoals() {
    // Called once per job, so getMojoVersion runs for each job. The s3 properties stay as literal
    // ${...} placeholders in the goal text.
    return Stream.of(String.format(
        "com.garletia.connectors.maven:connector-maven-plugin:%s:get-configuration-files",
        mavenService.getMojoVersion()), "-Ds3.access.key=${s3.access.key}", "-Ds3.secret.key=${s3.secret.key}")
        .collect(Collectors.toList());
  }

}
