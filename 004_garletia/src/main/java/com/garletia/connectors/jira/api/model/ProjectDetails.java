package com.garletia.connectors.jira.api.model;

/**
 * The project an issue belongs to.
 */
public class ProjectDetails {
}
