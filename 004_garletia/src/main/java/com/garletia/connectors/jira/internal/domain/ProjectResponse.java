package com.garletia.connectors.jira.internal.domain;

/**
 * A page of projects: values, total, maxResults.
 */
public class ProjectResponse extends Page<Project> {
}
