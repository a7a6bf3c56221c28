package com.garletia.connectors.jira.api.model;

/**
 * The fields of an issue, without a fixed schema.
 */
public class AnyObject {
}
