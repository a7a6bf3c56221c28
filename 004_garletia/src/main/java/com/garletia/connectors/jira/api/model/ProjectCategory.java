package com.garletia.connectors.jira.api.model;

/**
 * The category of a project.
 */
public class ProjectCategory {
}
