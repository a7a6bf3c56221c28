package com.garletia.connectors.zendesk.api.domain;

/**
 * A ticket collaborator, given by id or e-mail address.
 */
public class Collaborator extends Person {
}
