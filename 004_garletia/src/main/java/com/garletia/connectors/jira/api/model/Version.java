package com.garletia.connectors.jira.api.model;

/**
 * A version of a project.
 */
public class Version {
}
