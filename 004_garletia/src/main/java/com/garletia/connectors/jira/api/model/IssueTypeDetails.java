package com.garletia.connectors.jira.api.model;

/**
 * An issue type of a project.
 */
public class IssueTypeDetails {
}
