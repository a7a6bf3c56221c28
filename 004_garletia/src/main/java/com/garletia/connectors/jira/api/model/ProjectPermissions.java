package com.garletia.connectors.jira.api.model;

/**
 * The permissions of the user on a project.
 */
public class ProjectPermissions {
}
