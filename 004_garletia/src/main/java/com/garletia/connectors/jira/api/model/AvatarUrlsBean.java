package com.garletia.connectors.jira.api.model;

/**
 * The URLs of the project's avatars.
 */
public class AvatarUrlsBean {
}
