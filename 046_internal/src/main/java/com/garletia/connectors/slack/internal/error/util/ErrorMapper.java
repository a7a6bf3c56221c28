/*
 * Turns short error codes, delivered as the message of a Throwable, into ModuleException instances
 * that carry a readable description and a RestError category. A static initializer builds a
 * code-to-SlackError HashMap once, when the class is initialized, and keeps only an unmodifiable
 * view of it, so the table is fixed for the life of the loaded class. mapErrorMessageToRestError,
 * the only method, reads that table: an exact hit supplies the stored description and category,
 * and anything else is reported as CLIENT_ERROR with the raw message made more readable. Nothing
 * is written after initialization, so concurrent calls share the table without coordination.
 */
package com.garletia.connectors.slack.internal.error.util;

import static com.garletia.connectivity.rest.commons.api.error.RestError.BAD_REQUEST;
import static com.garletia.connectivity.rest.commons.api.error.RestError.CLIENT_ERROR;
import static com.garletia.connectivity.rest.commons.api.error.RestError.CONNECTIVITY;
import static com.garletia.connectivity.rest.commons.api.error.RestError.INTERNAL_SERVER_ERROR;
import static com.garletia.connectivity.rest.commons.api.error.RestError.NOT_FOUND;
import static com.garletia.connectivity.rest.commons.api.error.RestError.SERVER_ERROR;
import static com.garletia.connectivity.rest.commons.api.error.RestError.SERVICE_UNAVAILABLE;
import static com.garletia.connectivity.rest.commons.api.error.RestError.TOO_MANY_REQUESTS;
import static com.garletia.connectivity.rest.commons.api.error.RestError.UNAUTHORIZED;
import static com.garletia.connectivity.rest.commons.api.error.RestError.UNSUPPORTED_MEDIA_TYPE;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Purely static: it keeps no per-instance data, so creating an instance adds nothing, and all
 * behaviour comes from the shared table and the one static method.
 */
public class ErrorMapper {

  /**
   * Keys are the exact code strings, with case and underscores as written; each value pairs the
   * description that becomes the ModuleException message with the RestError that becomes its error
   * type. The field is static final and assigned inside the static initializer, so the
   * class-initialization rules guarantee that every thread sees it fully built, which is why reads
   * need no locking.
   */
  private static final Map<String, SlackError> slackErrors;

  static {
    // The table is built in a local map and wrapped only at the end of the block, so the field
    // never points at a partly filled table. Put order does not affect lookups, and HashMap keeps
    // none. A key put twice would have the later SlackError silently replace the earlier one, so a
    // new code should be checked against the existing keys before it is added.
    Map<String, SlackError> temporaryMap = new HashMap<>();
    // CONNECTIVITY is used for this code and no other; every remaining entry takes one of the
    // HTTP-style categories. Keys are not all snake_case, as here and with ratelimited. The lookup
    // compares the message verbatim, without adding or removing separators, so each spelling that
    // should be recognised needs its own entry.
    temporaryMap.put("accesslimited", new SlackError("Access to this method is limited on the current network", CONNECTIVITY));
    // Across the table, token and permission problems such as this one mostly map to UNAUTHORIZED,
    // malformed or missing arguments to BAD_REQUEST, missing objects to NOT_FOUND, and conflicts
    // with current state, like the already_ codes that follow, to CLIENT_ERROR. These are
    // tendencies of the data, not rules enforced anywhere, so the category of each code has to be
    // read from its own entry.
    temporaryMap.put("account_inactive", new SlackError("Authentication token is for a deleted user or workspace.", UNAUTHORIZED));
    temporaryMap.put("already_archived", new SlackError("Channel has already been archived.", CLIENT_ERROR));
    temporaryMap.put("already_in_channel", new SlackError("Invited user is already in the channel.", CLIENT_ERROR));
    temporaryMap.put("already_in_team", new SlackError("The user is already on the team.", CLIENT_ERROR));
    temporaryMap.put("already_in_team_invited_user", new SlackError("The user has already been invited to the team.", CLIENT_ERROR));
    // Codes that describe no lasting harm, such as a conversation that was already open, still
    // produce a ModuleException with CLIENT_ERROR. The method has no branch that returns success
    // or ignores a code, so any entry here turns the call into an error once the result is thrown.
    temporaryMap.put("already_open", new SlackError("The conversation was already open so Slack did nothing.", CLIENT_ERROR));
    temporaryMap.put("already_pinned", new SlackError("The specified item is already pinned to the channel.", CLIENT_ERROR));
    temporaryMap.put("already_processed", new SlackError("The request has been previously processed and is not pending anymore", CLIENT_ERROR));
    temporaryMap.put("already_reacted", new SlackError("The specified item already has the user/reaction combination.", CLIENT_ERROR));
    temporaryMap.put("already_starred", new SlackError("The specified item has already been starred by the authenticated user.", CLIENT_ERROR));
    temporaryMap.put("app_management_app_not_installed_on_org", new SlackError("The app management app must be installed on the org.", CLIENT_ERROR));
    temporaryMap.put("app_missing_action_url", new SlackError("The app associated with the used token doesn't have a Action URL configured in its interactive components settings.", CLIENT_ERROR));
    temporaryMap.put("app_restricted_org_wide", new SlackError("The app is already restricted org wide.", UNAUTHORIZED));
    temporaryMap.put("as_user_not_supported", new SlackError("The as_user parameter does not function with workspace apps.", BAD_REQUEST));
    temporaryMap.put("authed_user_not_found", new SlackError("Slack user could not be found from auth info", NOT_FOUND));
    temporaryMap.put("bad_client_secret", new SlackError("Value passed for client_secret was invalid.", BAD_REQUEST));
    // bad_handle and forbidden_handle carry the identical text "Handle is invalid", yet this one
    // is BAD_REQUEST and the other CLIENT_ERROR. Once mapped, the two can be told apart only by
    // error type, or by reaching the original throwable at the end of the cause chain, whose
    // message still holds the raw code.
    temporaryMap.put("bad_handle", new SlackError("Handle is invalid", BAD_REQUEST));
    temporaryMap.put("bad_image", new SlackError("The uploaded image could not be processed - try passing a JPEG, GIF or PNG", BAD_REQUEST));
    temporaryMap.put("bad_redirect_uri", new SlackError("Value passed for redirect_uri did not match the redirect_uri in the original request.", BAD_REQUEST));
    temporaryMap.put("bad_timestamp", new SlackError("Value passed for timestamp was invalid.", BAD_REQUEST));
    temporaryMap.put("bad_title", new SlackError("The title provided is too long.", BAD_REQUEST));
    // A token-related code does not by itself mean UNAUTHORIZED. bad_token, account_inactive and
    // token_revoked map there, but invalid_token and not_bearer_token map to BAD_REQUEST, so the
    // category comes from each entry alone.
    temporaryMap.put("bad_token", new SlackError("The provided token was invalid.", UNAUTHORIZED));
    temporaryMap.put("bad_url", new SlackError("Invalid URL.", BAD_REQUEST));
    temporaryMap.put("bot_not_found", new SlackError("Value passed for bot was invalid.", NOT_FOUND));
    temporaryMap.put("bots_not_found", new SlackError("At least one value passed for bots was invalid.", NOT_FOUND));
    // The reminder restrictions that start here, the cannot_add_ and cannot_complete_ codes, map
    // to CLIENT_ERROR, as does most of the cannot_ and cant_ group. The cannot_find_ codes differ
    // and map to NOT_FOUND, and the cannot_parse codes are BAD_REQUEST.
    temporaryMap.put("cannot_add_bot", new SlackError("Reminders can't be sent to bots.", CLIENT_ERROR));
    temporaryMap.put("cannot_add_others", new SlackError("Guests can't set reminders for other team members.", CLIENT_ERROR));
    temporaryMap.put("cannot_add_others_recurring", new SlackError("Recurring reminders can't be set for other team members.", CLIENT_ERROR));
    temporaryMap.put("cannot_add_slackbot", new SlackError("Reminders can't be sent to Slackbot.", CLIENT_ERROR));
    temporaryMap.put("cannot_complete_others", new SlackError("Reminders for other team members can't be marked complete.", CLIENT_ERROR));
    temporaryMap.put("cannot_complete_recurring", new SlackError("Recurring reminders can't be marked complete.", CLIENT_ERROR));
    temporaryMap.put("cannot_create_dialog", new SlackError("Something exceptional occurred and the dialog could not be created.", CLIENT_ERROR));
    temporaryMap.put("cannot_find_channel", new SlackError("The specified channel could not be located for this token.", NOT_FOUND));
    temporaryMap.put("cannot_find_message", new SlackError("The ts value in the request does not match a message.", NOT_FOUND));
    temporaryMap.put("cannot_find_service", new SlackError("A record of your app being allowed to unfurl for this workspace could not be found.", NOT_FOUND));
    temporaryMap.put("cannot_install_an_org_installed_app", new SlackError("Returned when the the org-installed app cannot be installed on a workspace.", CLIENT_ERROR));
    temporaryMap.put("cannot_modify_primary_owner", new SlackError("The primary owner cannot be modified.", CLIENT_ERROR));
    temporaryMap.put("cannot_move_local_channel", new SlackError("This API cannot be used to move a local channel from one workspace to another.", CLIENT_ERROR));
    temporaryMap.put("cannot_parse", new SlackError("The phrasing of the timing for this reminder is unclear. You must include a complete time description.", BAD_REQUEST));
    temporaryMap.put("cannot_parse_attachment", new SlackError("The provided unfurls argument could not be parsed or understood.", BAD_REQUEST));
    temporaryMap.put("cannot_prompt", new SlackError("The current user has already interacted with and dismissed a prompt for this application.", CLIENT_ERROR));
    temporaryMap.put("cannot_reset_bot", new SlackError("Cannot reset bot users", CLIENT_ERROR));
    temporaryMap.put("cannot_reset_primary_owner", new SlackError("Only primary owner can reset primary owner's sessions", CLIENT_ERROR));
    temporaryMap.put("cannot_unfurl_message", new SlackError("The URL cannot be unfurled because the URL provided does not appear in the message.", CLIENT_ERROR));
    // Descriptions pass through unchanged, so a multi-sentence text like this one becomes the
    // entire exception message. Nothing in this class shortens, formats or localizes it, and the
    // same text is repeated as the message of the intermediate cause.
    temporaryMap.put("cannot_unfurl_url", new SlackError("The URL cannot be unfurled. This error may be returned if you haven't acknowledged a link_shared event tied to the same URL. It is also returned when the domain appears in a workspace's administrative excludelists.", CLIENT_ERROR));
    temporaryMap.put("cannot_update_admin_user", new SlackError("Only a primary owner can update the profile of an admin.", CLIENT_ERROR));
    temporaryMap.put("cant_archive_general", new SlackError("You cannot archive the general channel", CLIENT_ERROR));
    temporaryMap.put("cant_delete", new SlackError("The requested comment could not be deleted.", CLIENT_ERROR));
    temporaryMap.put("cant_delete_file", new SlackError("Authenticated user does not have permission to delete this file.", CLIENT_ERROR));
    temporaryMap.put("cant_delete_message", new SlackError("Authenticated user does not have permission to delete this message.", CLIENT_ERROR));
    temporaryMap.put("cant_invite", new SlackError("User cannot be invited to this channel.", CLIENT_ERROR));
    temporaryMap.put("cant_invite_self", new SlackError("Authenticated user cannot invite themselves to a channel.", CLIENT_ERROR));
    temporaryMap.put("cant_kick_from_general", new SlackError("User cannot be removed from #general.", CLIENT_ERROR));
    temporaryMap.put("cant_kick_self", new SlackError("Authenticated user can't kick themselves from a channel.", CLIENT_ERROR));
    temporaryMap.put("cant_leave_general", new SlackError("Authenticated user cannot leave the general channel", CLIENT_ERROR));
    temporaryMap.put("cant_update_message", new SlackError("Authenticated user does not have permission to update this message.", CLIENT_ERROR));
    temporaryMap.put("channel_cannot_be_unshared", new SlackError("Channel cannot be unshared from this workspace.", CLIENT_ERROR));
    // Worked example: a throwable whose message is exactly "channel_not_found" yields a
    // ModuleException with message "Value passed for channel was invalid." and error type
    // NOT_FOUND. Its cause is a new Throwable with that same text, and that Throwable's cause is
    // the original throwable.
    temporaryMap.put("channel_not_found", new SlackError("Value passed for channel was invalid.", NOT_FOUND));
    temporaryMap.put("channel_type_not_supported", new SlackError("The requested channel_id is not a supported type of channel.", BAD_REQUEST));
    temporaryMap.put("client_id_token_mismatch", new SlackError("The provided client ID and token do not belong to the same app.", UNAUTHORIZED));
    temporaryMap.put("code_already_used", new SlackError("Value passed for code was already exchanged.", BAD_REQUEST));
    temporaryMap.put("compliance_exports_prevent_deletion", new SlackError("Compliance exports are on, messages can not be deleted", CLIENT_ERROR));
    temporaryMap.put("could_not_create_workspace", new SlackError("The workspace could not be created.", CLIENT_ERROR));
    temporaryMap.put("could_not_set_teams_for_channel", new SlackError("The requested channel_id has not been shared with the target workspace.", CLIENT_ERROR));
    temporaryMap.put("default_org_wide_channel", new SlackError("Default org wide channel cannot be unshared from a workspace.", CLIENT_ERROR));
    // deprecated_endpoint and method_deprecated are separate keys with their own short texts, both
    // mapped to CLIENT_ERROR.
    temporaryMap.put("deprecated_endpoint", new SlackError("The endpoint has been deprecated.", CLIENT_ERROR));
    temporaryMap.put("description_too_long", new SlackError("Given usergroup description is too long", BAD_REQUEST));
    temporaryMap.put("discoverability_setting_invalid", new SlackError("The discovery setting must be set to one of open, invite_only, closed, or unlisted.", BAD_REQUEST));
    temporaryMap.put("domain_taken", new SlackError("The requested domain is taken.", CLIENT_ERROR));
    temporaryMap.put("duplicate_channel_not_found", new SlackError("Channel associated with client_msg_id was invalid.", NOT_FOUND));
    // Duplicate or taken values are split between categories: duplicate_external_id,
    // handle_already_exists and name_taken are BAD_REQUEST, while email_taken, domain_taken,
    // name_already_exists and error_name_taken are CLIENT_ERROR. A new conflict code needs its
    // category chosen per entry.
    temporaryMap.put("duplicate_external_id", new SlackError("Error returned when the given external_id has already be used.", BAD_REQUEST));
    temporaryMap.put("duplicate_message_not_found", new SlackError("No duplicate message exists associated with client_msg_id.", NOT_FOUND));
    temporaryMap.put("edit_window_closed", new SlackError("The message cannot be edited due to the team message edit settings", CLIENT_ERROR));
    temporaryMap.put("ekm_access_denied", new SlackError("Administrators have suspended the ability to post a message.", CLIENT_ERROR));
    temporaryMap.put("email_taken", new SlackError("The email is already taken.", CLIENT_ERROR));
    // Limits are not grouped under one category. This emoji cap is TOO_MANY_REQUESTS, like
    // rate_limited and ratelimited further down, whereas caps such as too_many_pins,
    // too_many_reactions and too_many_members are CLIENT_ERROR. Anything that reacts to
    // TOO_MANY_REQUESTS will therefore treat this code the same way as a rate limit, even though
    // its text describes a limit on the number of emoji.
    temporaryMap.put("emoji_limit_reached", new SlackError("Unable to add emoji due to limit reached.", TOO_MANY_REQUESTS));
    temporaryMap.put("emoji_not_found", new SlackError("Value passed for name was invalid.", NOT_FOUND));
    temporaryMap.put("enterprise_is_restricted", new SlackError("The method cannot be called from an Enterprise.", UNAUTHORIZED));
    temporaryMap.put("enterprise_not_found", new SlackError("The enterprise was not found.", NOT_FOUND));
    temporaryMap.put("error_bad_format", new SlackError("Invalid image data was provided.", BAD_REQUEST));
    temporaryMap.put("error_bad_name_i18n", new SlackError("Value passed for new_name was invalid.", BAD_REQUEST));
    temporaryMap.put("error_bad_upload", new SlackError("There was an error uploading the image.", BAD_REQUEST));
    temporaryMap.put("error_bad_wide", new SlackError("The image width or height is too large.", BAD_REQUEST));
    temporaryMap.put("error_invalid_alias", new SlackError("Value passed for alias_for does not exist.", BAD_REQUEST));
    // The text "Value passed for name was invalid." is shared by this entry, emoji_not_found and
    // invalid_name. Here and for invalid_name the type is BAD_REQUEST, but emoji_not_found is
    // NOT_FOUND. The mapped message text does not identify the code: the error type narrows it
    // down, and only the original throwable's message pins it down.
    temporaryMap.put("error_invalid_emoji_to_rename", new SlackError("Value passed for name was invalid.", BAD_REQUEST));
    temporaryMap.put("error_missing_name", new SlackError("Value passed for name is missing or empty.", BAD_REQUEST));
    temporaryMap.put("error_name_taken", new SlackError("Value passed for name already exists.", CLIENT_ERROR));
    temporaryMap.put("error_name_taken_i18n", new SlackError("The name has already been taken by another emoji, in the international set. Emoji must have unique names.", CLIENT_ERROR));
    temporaryMap.put("error_no_image", new SlackError("Empty image data was provided.", BAD_REQUEST));
    temporaryMap.put("error_too_big", new SlackError("The image file size is too large.", BAD_REQUEST));
    // Transient platform conditions such as this migration use SERVICE_UNAVAILABLE, as do
    // org_login_required and team_added_to_org. migration_in_progress is SERVER_ERROR, so
    // migration-related codes do not share one category.
    temporaryMap.put("external_channel_migrating", new SlackError("Channel is undergoing active migration", SERVICE_UNAVAILABLE));
    temporaryMap.put("externally_shared_or_disconnected_channel", new SlackError("The channel is or was externally shared.", CLIENT_ERROR));
    temporaryMap.put("fail_to_get_teams_for_restricted_user", new SlackError("Failed to get teams for restricted user.", CLIENT_ERROR));
    temporaryMap.put("failed_looking_up_user", new SlackError("We couldn't find the requested user.", NOT_FOUND));
    temporaryMap.put("failed_sending_dialog", new SlackError("Something exceptional occurred and the dialog could not be sent.", CLIENT_ERROR));
    temporaryMap.put("failed_to_add_emoji", new SlackError("Failed to add the specified emoji.", BAD_REQUEST));
    temporaryMap.put("failed_to_alias_emoji", new SlackError("Failed to alias the specified emoji.", BAD_REQUEST));
    temporaryMap.put("failed_to_fetch_active_team", new SlackError("There are no active teams on the org and we need at least one.", CLIENT_ERROR));
    temporaryMap.put("failed_to_fetch_info", new SlackError("There was an error fetching info for this workspace.", CLIENT_ERROR));
    temporaryMap.put("failed_to_remove_user_from_workspace", new SlackError("Removing this user from the workspace failed.", CLIENT_ERROR));
    temporaryMap.put("failed_to_rename_emoji", new SlackError("The emoji could not be renamed.", CLIENT_ERROR));
    temporaryMap.put("failed_to_send_invite", new SlackError("The invite failed to send.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_default_channels", new SlackError("We encountered an error while trying to set the default channel.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_description", new SlackError("There was an error setting the description.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_discoverability", new SlackError("There was an error setting the discoverability of this workspace.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_expiration", new SlackError("The expiration could not be set for the user.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_icon", new SlackError("Setting the url in the database failed. This may be transient, please try again soon.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_name", new SlackError("Returned when there is an error to set the name", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_user_to_admin", new SlackError("Designating this user as an admin failed.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_user_to_owner", new SlackError("The change to the user's role failed.", CLIENT_ERROR));
    temporaryMap.put("failed_to_set_user_to_regular", new SlackError("Changing a user to a regular member failed.", CLIENT_ERROR));
    // Within the failed_to_validate_ group, this code alone is UNAUTHORIZED. The channel, custom
    // message, expiration and team variants right after it are BAD_REQUEST, and their texts report
    // invalid input values.
    temporaryMap.put("failed_to_validate_caller", new SlackError("The token calling this method doesn't have permission to invite a user.", UNAUTHORIZED));
    temporaryMap.put("failed_to_validate_channels", new SlackError("channel_ids was invalid.", BAD_REQUEST));
    temporaryMap.put("failed_to_validate_custom_message", new SlackError("extra_message was invalid.", BAD_REQUEST));
    temporaryMap.put("failed_to_validate_expiration", new SlackError("expiration_ts was invalid.", BAD_REQUEST));
    temporaryMap.put("failed_to_validate_team", new SlackError("The team calling this method was invalid.", BAD_REQUEST));
    temporaryMap.put("failure_removing_emoji", new SlackError("This emoji could not be removed. It might be part of the standard Unicode set or the default Slack package.", BAD_REQUEST));
    // fatal_error, internal_error and update_failed use INTERNAL_SERVER_ERROR, while other
    // server-side failures such as invited_user_not_created and profile_set_failed use
    // SERVER_ERROR. Both constants stay distinct categories on the resulting exception, so a new
    // server-side entry has to pick one of them explicitly.
    temporaryMap.put("fatal_error", new SlackError("The server could not complete your operation(s) without encountering a catastrophic error. It's possible some aspect of the operation succeeded before the error was raised.", INTERNAL_SERVER_ERROR));
    temporaryMap.put("feature_not_enabled", new SlackError("The Admin APIs feature is not enabled for this team.", CLIENT_ERROR));
    temporaryMap.put("fetch_members_failed", new SlackError("Failed to fetch members for the conversation.", CLIENT_ERROR));
    temporaryMap.put("file_comment_not_found", new SlackError("File comment specified by file_comment does not exist.", NOT_FOUND));
    temporaryMap.put("file_deleted", new SlackError("The requested file has been deleted", NOT_FOUND));
    temporaryMap.put("file_deleting_disabled", new SlackError("This functionality is disabled.", CLIENT_ERROR));
    temporaryMap.put("file_not_found", new SlackError("File specified by file does not exist.", NOT_FOUND));
    temporaryMap.put("file_not_shared", new SlackError("File specified by file is not public nor shared to the channel.", CLIENT_ERROR));
    temporaryMap.put("file_under_review", new SlackError("File passed is tombstoned for DLP review", CLIENT_ERROR));
    temporaryMap.put("forbidden_handle", new SlackError("Handle is invalid", CLIENT_ERROR));
    temporaryMap.put("group_contains_others", new SlackError("Multi-channel guests cannot archive groups containing others.", CLIENT_ERROR));
    temporaryMap.put("handle_already_exists", new SlackError("Handle is already in use on this workspace", BAD_REQUEST));
    temporaryMap.put("hash_conflict", new SlackError("Error returned when the provided hash doesn't match the current stored value.", CLIENT_ERROR));
    temporaryMap.put("internal_error", new SlackError("The server could not complete your operation(s) without encountering an error, likely due to a transient issue on our end. It's possible some aspect of the operation succeeded before the error was raised.", INTERNAL_SERVER_ERROR));
    temporaryMap.put("invalid_actor", new SlackError("The provided actor_id is not a valid user or application", BAD_REQUEST));
    temporaryMap.put("invalid_app_id", new SlackError("The app_id passed is invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_arg_name", new SlackError("The method was passed an argument whose name falls outside the bounds of accepted or expected values. This includes very long names and names with non-alphanumeric characters other than _. If you get this error, it is typically an indication that you have made a very malformed API call.", BAD_REQUEST));
    temporaryMap.put("invalid_args", new SlackError("Invalid arguments passed to endpoint", BAD_REQUEST));
    temporaryMap.put("invalid_arguments", new SlackError("The method was either called with invalid arguments or some detail about the arguments passed are invalid, which is more likely when using complex arguments like blocks or attachments.", BAD_REQUEST));
    temporaryMap.put("invalid_array_arg", new SlackError("The method was passed an array as an argument. Please only input valid strings.", BAD_REQUEST));
    temporaryMap.put("invalid_attachments", new SlackError("The attachments were invalid.", BAD_REQUEST));
    // Worked example: a message of exactly "invalid_auth" gives a ModuleException of type
    // UNAUTHORIZED whose message is this full description, including the sentence about IP
    // addresses. The original throwable sits two causes deep, beneath a Throwable carrying the
    // same text.
    temporaryMap.put("invalid_auth", new SlackError("Some aspect of authentication cannot be validated. Either the provided token is invalid or the request originates from an IP address disallowed from making the request.", UNAUTHORIZED));
    temporaryMap.put("invalid_blocks", new SlackError("The blocks were invalid for the requesting user.", BAD_REQUEST));
    temporaryMap.put("invalid_channel", new SlackError("One or more channels supplied are invalid", BAD_REQUEST));
    temporaryMap.put("invalid_channel_id", new SlackError("channel_id was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_charset", new SlackError("The method was called via a POST request, but the charset specified in the Content-Type header was invalid. Valid charset names are: utf-8 iso-8859-1.", BAD_REQUEST));
    temporaryMap.put("invalid_client_id", new SlackError("Value passed for client_id was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_code", new SlackError("Value passed for code was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_cursor", new SlackError("Value passed for cursor was not valid or is no longer valid.", BAD_REQUEST));
    temporaryMap.put("invalid_email", new SlackError("Email address was not valid.", BAD_REQUEST));
    temporaryMap.put("invalid_external_id", new SlackError("The external_id provided is too long.", BAD_REQUEST));
    temporaryMap.put("invalid_for_is_mpim", new SlackError("Channel is an MPIM.", BAD_REQUEST));
    temporaryMap.put("invalid_form_data", new SlackError("The method was called via a POST request with Content-Type application/x-www-form-urlencoded or multipart/form-data, but the form data was either missing or syntactically invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_grant_type", new SlackError("Value passed for grant_type was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_json", new SlackError("The JSON you've included in your POST body cannot be parsed.", BAD_REQUEST));
    temporaryMap.put("invalid_limit", new SlackError("Value passed for limit is not understood.", BAD_REQUEST));
    temporaryMap.put("invalid_name", new SlackError("Value passed for name was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_name_maxlength", new SlackError("Value passed for name exceeded max length.", BAD_REQUEST));
    temporaryMap.put("invalid_name_punctuation", new SlackError("Value passed for name contained only punctuation.", BAD_REQUEST));
    temporaryMap.put("invalid_name_required", new SlackError("Value passed for name was empty.", BAD_REQUEST));
    temporaryMap.put("invalid_name_specials", new SlackError("Value passed for name contained unallowed special characters or upper case characters.", BAD_REQUEST));
    temporaryMap.put("invalid_permissions", new SlackError("This method is only accessible by org owners and admins.", UNAUTHORIZED));
    // UNSUPPORTED_MEDIA_TYPE is used here and for unknown_type. Neighbouring request-format codes
    // such as invalid_charset, missing_charset, missing_post_type and superfluous_charset are
    // BAD_REQUEST, so the Content-Type family is split across two categories.
    temporaryMap.put("invalid_post_type", new SlackError("The method was called via a POST request, but the specified Content-Type was invalid. Valid types are: application/json application/x-www-form-urlencoded multipart/form-data text/plain.", UNSUPPORTED_MEDIA_TYPE));
    temporaryMap.put("invalid_presence", new SlackError("Value passed for presence was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_profile", new SlackError("Profile object passed in is not valid JSON (make sure it is URL encoded!).", BAD_REQUEST));
    temporaryMap.put("invalid_request", new SlackError("The invite_request_id passed is invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_request_id", new SlackError("The request_id passed is invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_role_for_user", new SlackError("The requested status is incompatible with the user's role on another workspace.", UNAUTHORIZED));
    temporaryMap.put("invalid_scheduled_message_id", new SlackError("The scheduled_message_id passed is either an invalid ID, or the scheduled message it's referencing has already been sent or deleted.", NOT_FOUND));
    temporaryMap.put("invalid_scope", new SlackError("Scopes are invalid.", BAD_REQUEST));
    // invalid_scope and invalid_scopes differ by one letter yet map separately, to BAD_REQUEST and
    // NOT_FOUND. Exact matching treats them as unrelated keys, so neither would stand in for the
    // other if one were removed.
    temporaryMap.put("invalid_scopes", new SlackError("Some of the provided scopes do not exist", NOT_FOUND));
    temporaryMap.put("invalid_target_team", new SlackError("Target workspace is invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_time", new SlackError("value passed for post_time was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_timestamp", new SlackError("Value passed for timestamp was invalid.", BAD_REQUEST));
    temporaryMap.put("invalid_token", new SlackError("Invalid refresh token.", BAD_REQUEST));
    temporaryMap.put("invalid_trigger", new SlackError("The provided trigger_id is invalid or cannot be used by this token.", BAD_REQUEST));
    temporaryMap.put("invalid_ts_latest", new SlackError("Value passed for latest was invalid", BAD_REQUEST));
    temporaryMap.put("invalid_ts_oldest", new SlackError("Value passed for oldest was invalid", BAD_REQUEST));
    // The invalid_ prefix is no guide to the category. Most such codes are BAD_REQUEST, but this
    // one, invalid_auth, invalid_permissions and invalid_role_for_user are UNAUTHORIZED, and
    // invalid_scopes and invalid_scheduled_message_id are NOT_FOUND. Changing a category means
    // editing the entry itself, since no rule derives it from the key.
    temporaryMap.put("invalid_types", new SlackError("Value passed for type could not be used based on the method's capabilities or the permission scopes granted to the used token.", UNAUTHORIZED));
    temporaryMap.put("invalid_unfurls_format", new SlackError("The unfurls parameter cannot be JSON-decoded into a map of URLs to attachments.", BAD_REQUEST));
    temporaryMap.put("invalid_url", new SlackError("Invalid url.", BAD_REQUEST));
    temporaryMap.put("invalid_user", new SlackError("There isn't a valid user to request permissions.", BAD_REQUEST));
    temporaryMap.put("invalid_user_combination", new SlackError("To message people from multiple organizations, those organizations must be in at least one channel together.", BAD_REQUEST));
    temporaryMap.put("invalid_user_id", new SlackError("Invalid user id provided", BAD_REQUEST));
    temporaryMap.put("invalid_users", new SlackError("Value passed for user_ids was empty or invalid.", BAD_REQUEST));
    // invited_user_not_created and invited_user_not_reactivated are SERVER_ERROR.
    // failed_to_send_invite and most other failed_to_ codes are CLIENT_ERROR, with some failed_to_
    // codes BAD_REQUEST and one UNAUTHORIZED.
    temporaryMap.put("invited_user_not_created", new SlackError("The invited user could not be created.", SERVER_ERROR));
    temporaryMap.put("invited_user_not_reactivated", new SlackError("The invited user could not be reactivated.", SERVER_ERROR));
    temporaryMap.put("invitee_cant_see_channel", new SlackError("The Grid multi-workspace channel you are inviting a user to is not shared with any workspaces the user is currently a member of.", UNAUTHORIZED));
    // is_archived maps to NOT_FOUND while already_archived is CLIENT_ERROR, so an archived channel
    // surfaces under different types depending on which code arrives.
    temporaryMap.put("is_archived", new SlackError("Channel has been archived.", NOT_FOUND));
    temporaryMap.put("is_bot", new SlackError("This method cannot be called by a bot user.", UNAUTHORIZED));
    temporaryMap.put("is_inactive", new SlackError("The message cannot be edited within a frozen, archived or deleted channel.", BAD_REQUEST));
    temporaryMap.put("json_not_object", new SlackError("We could understand that your code was JSON-like enough to parse it, but it's not actually a JSON hash of attribute key/value pairs.", BAD_REQUEST));
    temporaryMap.put("last_member", new SlackError("The last member party to a channel cannot leave the channel. Someone else must join the channel before this user is permitted to exit.", CLIENT_ERROR));
    temporaryMap.put("limit_required", new SlackError("For large teams a limit is required.", BAD_REQUEST));
    temporaryMap.put("message_not_found", new SlackError("Message specified by channel and timestamp does not exist.", NOT_FOUND));
    // The 40,000 figure is only text in the message. Nothing in this class measures message length
    // or checks any other number quoted in a description, such as the 100 pages of
    // over_pagination_limit, the 100-character status of too_long or the 8 users of
    // too_many_users.
    temporaryMap.put("message_truncated", new SlackError("The text field of a message should have no more than 40,000 characters. Slack truncates really long messages.", BAD_REQUEST));
    temporaryMap.put("method_deprecated", new SlackError("The method has been deprecated.", CLIENT_ERROR));
    temporaryMap.put("method_not_supported_for_channel_type", new SlackError("This type of conversation cannot be used with this method.", BAD_REQUEST));
    temporaryMap.put("migration_in_progress", new SlackError("Team is being migrated between servers. See the team_migration_started event documentation for details.", SERVER_ERROR));
    temporaryMap.put("missing_argument", new SlackError("A required argument is missing.", BAD_REQUEST));
    temporaryMap.put("missing_channel", new SlackError("The request is missing the channel parameter", BAD_REQUEST));
    temporaryMap.put("missing_charset", new SlackError("The method was called via a POST request, and recommended practice for the specified Content-Type is to include a charset parameter. However, no charset was present. Specifically, non-form-data content types (e.g.  text/plain) are the ones for which charset is recommended.", BAD_REQUEST));
    temporaryMap.put("missing_dialog", new SlackError("No dialog argument was presented.", BAD_REQUEST));
    temporaryMap.put("missing_duration", new SlackError("No value provided for num_minutes", BAD_REQUEST));
    temporaryMap.put("missing_post_type", new SlackError("The method was called via a POST request and included a data payload, but the request did not include a Content-Type header.", BAD_REQUEST));
    temporaryMap.put("missing_resource", new SlackError("Missing permission resource.", BAD_REQUEST));
    temporaryMap.put("missing_scope", new SlackError("The token used is not granted the specific scope permissions required to complete this request.", UNAUTHORIZED));
    temporaryMap.put("missing_subteam_name", new SlackError("Subteam name is required", BAD_REQUEST));
    temporaryMap.put("missing_trigger", new SlackError("No trigger_id argument was presented.", BAD_REQUEST));
    temporaryMap.put("missing_ts", new SlackError("The request is missing the ts parameter", BAD_REQUEST));
    temporaryMap.put("missing_unfurls", new SlackError("The request is missing the unfurls parameter.", BAD_REQUEST));
    // Most missing_ codes are BAD_REQUEST, but missing_scope is UNAUTHORIZED and this one is
    // NOT_FOUND. The key prefix names what was absent, not the category.
    temporaryMap.put("missing_user", new SlackError("The user was not found.", NOT_FOUND));
    temporaryMap.put("mixed_scope", new SlackError("Cannot group scopes of different types in one request.", CLIENT_ERROR));
    temporaryMap.put("msg_too_long", new SlackError("Message text is too long", BAD_REQUEST));
    temporaryMap.put("must_provide_team_domain", new SlackError("No team domain has been provided.", BAD_REQUEST));
    temporaryMap.put("must_provide_team_name", new SlackError("No team name has been provided.", BAD_REQUEST));
    temporaryMap.put("name_already_exists", new SlackError("Name is already in use on this workspace", CLIENT_ERROR));
    temporaryMap.put("name_taken", new SlackError("A channel cannot be created with the given name.", BAD_REQUEST));
    temporaryMap.put("name_taken_in_org", new SlackError("The team with the specified name already exists in the org.", CLIENT_ERROR));
    temporaryMap.put("no_alias_selected", new SlackError("Value passed for alias_for was invalid.", BAD_REQUEST));
    temporaryMap.put("no_bot_user_for_app", new SlackError("Cannot call the Remote Files endpoints unless app has associated bot user", CLIENT_ERROR));
    // no_channel reuses the text of invalid_name_required, "Value passed for name was empty.", and
    // both are BAD_REQUEST. After mapping the two are identical in message and type, and only the
    // cause chain still shows which code arrived.
    temporaryMap.put("no_channel", new SlackError("Value passed for name was empty.", BAD_REQUEST));
    temporaryMap.put("no_image_uploaded", new SlackError("No image data was provided.", BAD_REQUEST));
    temporaryMap.put("no_item_specified", new SlackError("file, file_comment, channel and timestamp was not specified.", BAD_REQUEST));
    temporaryMap.put("no_op", new SlackError("Slack did nothing when serving this request but it did not fail.", SERVER_ERROR));
    // Permission-related entries are mostly UNAUTHORIZED, as here and for not_admin, not_authed
    // and permission_denied. Some access restrictions, such as restricted_action,
    // ekm_access_denied and user_is_restricted, are CLIENT_ERROR instead.
    temporaryMap.put("no_permission", new SlackError("The workspace token used in this request does not have the permissions necessary to complete the request. Make sure your app is a member of the conversation it's attempting to post a message to.", UNAUTHORIZED));
    temporaryMap.put("no_pin", new SlackError("The pin could not be found.", NOT_FOUND));
    temporaryMap.put("no_reaction", new SlackError("The specified item does not have the user/reaction combination.", CLIENT_ERROR));
    temporaryMap.put("no_scopes", new SlackError("Missing scope in the request.", BAD_REQUEST));
    temporaryMap.put("no_such_subteam", new SlackError("No usergroup found with the given Id", NOT_FOUND));
    temporaryMap.put("no_text", new SlackError("No message text provided", BAD_REQUEST));
    temporaryMap.put("no_user", new SlackError("No value was passed for users.", BAD_REQUEST));
    temporaryMap.put("no_user_provided", new SlackError("Either the users field wasn't provided or an empty value was passed.", BAD_REQUEST));
    temporaryMap.put("no_users_provided", new SlackError("Must provide more than one user.", BAD_REQUEST));
    temporaryMap.put("not_admin", new SlackError("Only admins can update the profile of another user. Some fields, like email may only be updated by an admin.", UNAUTHORIZED));
    temporaryMap.put("not_allowed", new SlackError("Public sharing has been disabled for this team", UNAUTHORIZED));
    temporaryMap.put("not_allowed_token_type", new SlackError("The token type used in this request is not allowed.", UNAUTHORIZED));
    temporaryMap.put("not_an_admin", new SlackError("This method wasn't called by an admin.", UNAUTHORIZED));
    temporaryMap.put("not_app_admin", new SlackError("Only team owners and selected members can update the profile of a bot user.", UNAUTHORIZED));
    temporaryMap.put("not_archived", new SlackError("Group is not archived.", CLIENT_ERROR));
    temporaryMap.put("not_authed", new SlackError("No authentication token provided.", UNAUTHORIZED));
    temporaryMap.put("not_authorized", new SlackError("Caller cannot rename this channel", UNAUTHORIZED));
    temporaryMap.put("not_bearer_token", new SlackError("Incompatible token type provided", BAD_REQUEST));
    temporaryMap.put("not_enabled", new SlackError("Error returned if a home view is published but the Home tab isn't enabled for the app.", CLIENT_ERROR));
    temporaryMap.put("not_enough_users", new SlackError("Needs at least 2 users to open", BAD_REQUEST));
    temporaryMap.put("not_enterprise_team", new SlackError("The workspace associated with the token is not part of an Enterprise organization. User IDs have not changed and there is nothing to map.", CLIENT_ERROR));
    // This generic key matches only the exact lowercase string "not_found". A message such as "Not
    // Found" misses and falls to CLIENT_ERROR, where underscores are replaced but case is kept, so
    // it comes back unchanged as "Not Found".
    temporaryMap.put("not_found", new SlackError("Error returned when the given view_id or external_id doesn't exist.", NOT_FOUND));
    temporaryMap.put("not_in_channel", new SlackError("Authenticated user is not in the channel.", CLIENT_ERROR));
    temporaryMap.put("not_in_dnd", new SlackError("The auth'd user isn't in DND mode.", CLIENT_ERROR));
    temporaryMap.put("not_in_group", new SlackError("User or caller were are not in the group", CLIENT_ERROR));
    temporaryMap.put("not_pinnable", new SlackError("This message type is not pinnable.", CLIENT_ERROR));
    temporaryMap.put("not_pinned", new SlackError("The specified item is not pinned to the channel.", CLIENT_ERROR));
    temporaryMap.put("not_reactable", new SlackError("Whatever you passed in, like a file or file_comment, can't be reacted to anymore. Your app can react to messages though.", CLIENT_ERROR));
    temporaryMap.put("not_starred", new SlackError("The specified item is not currently starred by the authenticated user.", CLIENT_ERROR));
    temporaryMap.put("not_supported", new SlackError("This is not a supported action.", BAD_REQUEST));
    temporaryMap.put("oauth_authorization_url_mismatch", new SlackError("The OAuth flow was initiated on an incorrect version of the authorization url. The flow must be initiated via /oauth/v2/authorize .", BAD_REQUEST));
    temporaryMap.put("org_login_required", new SlackError("The workspace is undergoing an enterprise migration and will not be available until migration is complete.", SERVICE_UNAVAILABLE));
    temporaryMap.put("org_not_found", new SlackError("The org was not found.", NOT_FOUND));
    temporaryMap.put("org_user_not_in_team", new SlackError("One or more members invited are part of the Enterprise Grid organization but not the specific workspace you're interfacing with.", CLIENT_ERROR));
    // over_pagination_limit is CLIENT_ERROR while pagination_not_available is SERVICE_UNAVAILABLE,
    // so pagination problems arrive under two different types.
    temporaryMap.put("over_pagination_limit", new SlackError("It is not possible to request more than 1000 items per page or more than 100 pages.", CLIENT_ERROR));
    temporaryMap.put("pagination_not_available", new SlackError("Pagination does not currently function on Enterprise Grid workspaces.", SERVICE_UNAVAILABLE));
    // paid_only and plan_upgrade_required are UNAUTHORIZED, but paid_teams_only is CLIENT_ERROR,
    // so plan restrictions reach callers under two different types.
    temporaryMap.put("paid_only", new SlackError("This is only available to paid teams.", UNAUTHORIZED));
    temporaryMap.put("paid_teams_only", new SlackError("Usergroups can only be used on paid Slack teams", CLIENT_ERROR));
    temporaryMap.put("permission_denied", new SlackError("The user does not have permission to update the list of users for a User Group.", UNAUTHORIZED));
    temporaryMap.put("plan_upgrade_required", new SlackError("This workspace does not have access to User Groups, as that feature is only available on Standard and above plans.", UNAUTHORIZED));
    temporaryMap.put("posting_to_general_channel_denied", new SlackError("An admin has restricted posting to the #general channel.", UNAUTHORIZED));
    temporaryMap.put("preview_feature_not_available", new SlackError("Returned when the API method is not yet available on the team in context.", SERVICE_UNAVAILABLE));
    temporaryMap.put("profile_set_failed", new SlackError("Failed to set user profile.", SERVER_ERROR));
    temporaryMap.put("public_video_not_allowed", new SlackError("Public sharing of videos is not available. A Free instance of Slack may encounter this error because free teams don't have the ability to share video files publicly.", UNAUTHORIZED));
    temporaryMap.put("push_limit_reached", new SlackError("Error returned when the max push limit has been reached for views. Currently the limit is 3.", CLIENT_ERROR));
    // rate_limited and ratelimited are separate keys with their own texts, both TOO_MANY_REQUESTS.
    // Only the message string is consulted, so retry timing or any other data the original
    // throwable carries is not copied into the new exception. That data can be reached only by
    // following the cause chain to the original throwable.
    temporaryMap.put("rate_limited", new SlackError("Application has posted too many messages, read the Rate Limit documentation for more information", TOO_MANY_REQUESTS));
    temporaryMap.put("ratelimited", new SlackError("The request has been ratelimited. Refer to the Retry-After header for when to retry the request.", TOO_MANY_REQUESTS));
    temporaryMap.put("request_already_resolved", new SlackError("The app request has already been resolved", CLIENT_ERROR));
    temporaryMap.put("request_id_or_app_id_is_required", new SlackError("Must include a request_id or app_id", BAD_REQUEST));
    temporaryMap.put("request_id_required_for_custom_integrations", new SlackError("A request_id is required for custom integrations", BAD_REQUEST));
    temporaryMap.put("request_timeout", new SlackError("The method was called via a POST request, but the POST data was either missing or truncated.", BAD_REQUEST));
    temporaryMap.put("reserved_name", new SlackError("First or last name are reserved.", BAD_REQUEST));
    temporaryMap.put("resized_but_still_too_large", new SlackError("The image is still too large after resizing.", BAD_REQUEST));
    temporaryMap.put("restricted_action", new SlackError("A workspace preference prevents the authenticated user from posting.", CLIENT_ERROR));
    temporaryMap.put("restricted_action_non_threadable_channel", new SlackError("Cannot post thread replies into a non_threadable channel.", CLIENT_ERROR));
    temporaryMap.put("restricted_action_read_only_channel", new SlackError("Cannot post any message into a read-only channel.", CLIENT_ERROR));
    temporaryMap.put("restricted_action_thread_only_channel", new SlackError("Cannot post top-level messages into a thread-only channel.", CLIENT_ERROR));
    temporaryMap.put("service_unavailable", new SlackError("The service is temporarily unavailable", SERVICE_UNAVAILABLE));
    temporaryMap.put("slack_connect_file_upload_sharing_blocked", new SlackError("Admin has disabled File uploads in all Slack Connect communications", CLIENT_ERROR));
    // snooze_end_failed and snooze_failed share the same description but differ in type,
    // SERVER_ERROR here and CLIENT_ERROR on the next entry, so the text alone does not show which
    // applies.
    temporaryMap.put("snooze_end_failed", new SlackError("There was a problem setting the user's Do Not Disturb status", SERVER_ERROR));
    temporaryMap.put("snooze_failed", new SlackError("There was a problem setting the user's Do Not Disturb status", CLIENT_ERROR));
    temporaryMap.put("snooze_not_active", new SlackError("Snooze is not active for this user and cannot be ended", CLIENT_ERROR));
    temporaryMap.put("subteam_max_users_exceeded", new SlackError("Exceeds maximum supported number of users per subteam.", CLIENT_ERROR));
    temporaryMap.put("superfluous_charset", new SlackError("The method was called via a POST request, and the specified Content-Type is not defined to understand the charset parameter. However, charset was in fact present. Specifically, form-data content types (e.g. multipart/form-data) are the ones for which charset is superfluous.", BAD_REQUEST));
    temporaryMap.put("team_added_to_org", new SlackError("The workspace associated with your request is currently undergoing migration to an Enterprise Organization. Web API and other platform operations will be intermittently unavailable until the transition is complete.", SERVICE_UNAVAILABLE));
    temporaryMap.put("team_not_found", new SlackError("team_id was not found.", NOT_FOUND));
    temporaryMap.put("team_not_on_enterprise", new SlackError("Cannot query team by domain because team is not on an enterprise.", CLIENT_ERROR));
    // The _not_found suffix is no guide either. Most such codes are NOT_FOUND, but
    // thread_not_found is BAD_REQUEST, so each category must be read from its own entry.
    temporaryMap.put("thread_not_found", new SlackError("Value for thread_ts was missing or invalid.", BAD_REQUEST));
    temporaryMap.put("time_in_past", new SlackError("value passed for post_time was in the past.", BAD_REQUEST));
    temporaryMap.put("time_too_far", new SlackError("value passed for post_time was too far into the future.", BAD_REQUEST));
    temporaryMap.put("token_revoked", new SlackError("Authentication token is for a deleted user or workspace or the app has been removed.", UNAUTHORIZED));
    temporaryMap.put("too_large", new SlackError("The uploaded image had excessive dimensions", BAD_REQUEST));
    temporaryMap.put("too_long", new SlackError("You attempted to set a custom status but it was longer than the maximum allowed, 100.", BAD_REQUEST));
    temporaryMap.put("too_many_attachments", new SlackError("Too many attachments were provided with this message. A maximum of 100 attachments are allowed on a message.", BAD_REQUEST));
    temporaryMap.put("too_many_convos_for_app_on_team", new SlackError("This app has exceeded its per-workspace limit of public and private channels.", CLIENT_ERROR));
    temporaryMap.put("too_many_convos_for_team", new SlackError("The workspace has exceeded its limit of public and private channels", CLIENT_ERROR));
    temporaryMap.put("too_many_emoji", new SlackError("The limit for distinct reactions (i.e emoji) on the item has been reached.", CLIENT_ERROR));
    temporaryMap.put("too_many_frames", new SlackError("An animated GIF with too many frames was uploaded", BAD_REQUEST));
    // too_many_ids and too_many_ids_provided are separate keys, both BAD_REQUEST, with different
    // texts. The longer key never falls back to the shorter one, because the lookup does no prefix
    // matching.
    temporaryMap.put("too_many_ids", new SlackError("The request specified both an external_id and a file, only one may be specified", BAD_REQUEST));
    temporaryMap.put("too_many_ids_provided", new SlackError("Please provide only app_id OR request_id", BAD_REQUEST));
    temporaryMap.put("too_many_linked_channels", new SlackError("This request exceeds the number of channels we supporting linking to a single usergroup.", CLIENT_ERROR));
    temporaryMap.put("too_many_members", new SlackError("The membership in the channel has exceeded our maximum member limit. No more users can join the channel.", CLIENT_ERROR));
    temporaryMap.put("too_many_pins", new SlackError("Too many pins in channel.", CLIENT_ERROR));
    temporaryMap.put("too_many_reactions", new SlackError("The limit for reactions a person may add to the item has been reached.", CLIENT_ERROR));
    temporaryMap.put("too_many_target_teams", new SlackError("Too many target_team_ids were provided.", CLIENT_ERROR));
    temporaryMap.put("too_many_teams_provided", new SlackError("Please provide only team_id OR enterprise_id.", CLIENT_ERROR));
    // no_users_provided, not_enough_users and too_many_users each describe a user count, yet the
    // first two are BAD_REQUEST and too_many_users is CLIENT_ERROR.
    temporaryMap.put("too_many_users", new SlackError("Needs at most 8 users to open", CLIENT_ERROR));
    temporaryMap.put("trigger_exchanged", new SlackError("The provided trigger_id has already been exchanged.", CLIENT_ERROR));
    temporaryMap.put("trigger_expired", new SlackError("The provided trigger_id was presented after the 3 second limit.", CLIENT_ERROR));
    temporaryMap.put("two_factor_setup_required", new SlackError("Two factor setup is required.", UNAUTHORIZED));
    temporaryMap.put("unable_to_leave_last_team", new SlackError("The user is only on one team in an organization, and can't be removed from that team.", CLIENT_ERROR));
    // unknown_method is CLIENT_ERROR while unknown_type is UNSUPPORTED_MEDIA_TYPE. A code that is
    // absent from the table also ends as CLIENT_ERROR, so this entry differs from a miss only in
    // its description and in the extra cause level.
    temporaryMap.put("unknown_method", new SlackError("This method is currently not available", CLIENT_ERROR));
    temporaryMap.put("unknown_type", new SlackError("Value passed for types was invalid", UNSUPPORTED_MEDIA_TYPE));
    temporaryMap.put("unsupported_arguments", new SlackError("The provided method arguments are not supported.", BAD_REQUEST));
    temporaryMap.put("update_failed", new SlackError("Internal update failure.", INTERNAL_SERVER_ERROR));
    temporaryMap.put("ura_max_channels", new SlackError("An invited user is a single-channel guest user ('ultra restricted access') that is already in the maximum number of conversations.", CLIENT_ERROR));
    temporaryMap.put("user_already_deleted", new SlackError("The requested user has already been marked as deleted.", CLIENT_ERROR));
    temporaryMap.put("user_already_team_member", new SlackError("The given user is already active on the given team.", CLIENT_ERROR));
    temporaryMap.put("user_disabled", new SlackError("The user is disabled.", CLIENT_ERROR));
    temporaryMap.put("user_does_not_own_channel", new SlackError("Calling user does not own this DM channel.", CLIENT_ERROR));
    temporaryMap.put("user_is_already_deleted", new SlackError("The user has already been deleted and disabled.", CLIENT_ERROR));
    temporaryMap.put("user_is_bot", new SlackError("The given user is a bot from an app. This api only works with humans.", CLIENT_ERROR));
    temporaryMap.put("user_is_not_a_guest", new SlackError("The passed user_id does not belong to a guest user.", CLIENT_ERROR));
    temporaryMap.put("user_is_restricted", new SlackError("An invited user is a guest user that is restricted from accessing this conversation.", CLIENT_ERROR));
    temporaryMap.put("user_is_ultra_restricted", new SlackError("This method cannot be called by a single channel guest.", UNAUTHORIZED));
    // user_not_found and users_not_found share both their text and NOT_FOUND, so their mapped
    // results cannot be told apart unless the original throwable is read from the end of the cause
    // chain.
    temporaryMap.put("user_not_found", new SlackError("Value passed for user was invalid.", NOT_FOUND));
    temporaryMap.put("user_not_in_channel", new SlackError("Intended recipient is not in the specified channel.", NOT_FOUND));
    temporaryMap.put("user_not_visible", new SlackError("The requested user is not visible to the calling user.", NOT_FOUND));
    temporaryMap.put("user_session_reset_failed", new SlackError("There was an error starting the session reset. Try again.", SERVER_ERROR));
    temporaryMap.put("users_list_not_supplied", new SlackError("Missing users in request", BAD_REQUEST));
    temporaryMap.put("users_not_found", new SlackError("Value passed for user was invalid.", NOT_FOUND));
    temporaryMap.put("validation_errors", new SlackError("The provided dialog could not be validated.", BAD_REQUEST));
    // New codes go inside this block, above the wrap. Once initialization ends, no writable
    // reference to the map remains, so the table cannot be extended at run time.
    temporaryMap.put("view_too_large", new SlackError("Error returned if the provided view is greater than 250kb.", BAD_REQUEST));

    // unmodifiableMap returns a read-through view rather than a copy, and it throws
    // UnsupportedOperationException on put, remove or clear. temporaryMap is a local that goes out
    // of scope here, so the view is the last reference, which makes the table effectively
    // immutable.
    slackErrors = Collections.unmodifiableMap(temporaryMap);
  }

  /**
   * Precondition: throwable must not be null, because getMessage is called on it first and a null
   * argument ends in a NullPointerException. Every path returns a newly built ModuleException,
   * never the argument itself and never null, even though the declared return type is only
   * Throwable. The table entry, or the raw message on a miss, decides the exception's message, and
   * the category decides its error type.
   */
  public static Throwable mapErrorMessageToRestError(Throwable throwable) {
    // Matching is exact and case-sensitive, with no trimming or partial matching.
    // "channel_not_found" hits, but "Channel_not_found", "channel_not_found " with a trailing
    // space, or a longer text that merely contains the code all miss and take the CLIENT_ERROR
    // path.
    if (slackErrors.containsKey(throwable.getMessage())) {
      // The message is used as the key for up to four lookups. containsKey has just returned true
      // and the table never changes, so each get returns the same non-null SlackError, provided
      // getMessage returns an equal string each time. The result nests three levels: the
      // ModuleException, then a plain Throwable holding the mapped description, then the original
      // throwable, which keeps the raw code as its message and its own stack trace.
      return new ModuleException(slackErrors.get(throwable.getMessage()).getErrorMessage(),
                                 slackErrors.get(throwable.getMessage()).getRestError(),
                                 new Throwable(slackErrors.get(throwable.getMessage()).getErrorMessage(), throwable));
    }

    // Any message without an exact entry in the table ends up here and is always reported as
    // CLIENT_ERROR, whatever caused it. Underscores become spaces so a raw code still reads as
    // words: "some_new_code" becomes "some new code". Here the original throwable is the direct
    // cause, one level shallower than in the mapped branch above, so code that walks the cause
    // chain has to handle both depths. A null message also misses the table, and the throwable's
    // own description is used in its place.
    return new ModuleException((throwable.getMessage() != null ? throwable.getMessage() : throwable.toString())
        .replace("_", " "), CLIENT_ERROR, throwable);
  }
}
