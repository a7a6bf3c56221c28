#!/usr/bin/env bash
# Kerberos realm for SharePoint's Kerberos sign-in (045_sharepoint), on Debian's MIT krb5-kdc (packages krb5-kdc,
# krb5-admin-server): realm DEV.LOCAL kept in DIR, the user USER (password PASSWORD) and the service HTTP/localhost
# (its keys in DIR/http.keytab, for the stand-in's --keytab); runs krb5kdc in the foreground on 127.0.0.1:PORT.
#   kdc.sh DIR [PORT] [USER:PASSWORD]
set -euo pipefail
mkdir -p "$1"
DIR="$(cd "$1" && pwd)"
PORT="${2:-60088}"
USER_PW="${3:-ann:pw}"
export KRB5_CONFIG="$DIR/krb5.conf" KRB5_KDC_PROFILE="$DIR/kdc.conf"
printf '[libdefaults]\n default_realm = DEV.LOCAL\n[realms]\n DEV.LOCAL = {\n  kdc = 127.0.0.1:%s\n }\n' "$PORT" > "$KRB5_CONFIG"
printf '[realms]\n DEV.LOCAL = {\n  database_name = %s/principal\n  key_stash_file = %s/stash\n  acl_file = %s/kadm5.acl\n  kdc_listen = 127.0.0.1:%s\n  kdc_tcp_listen = 127.0.0.1:%s\n  supported_enctypes = aes256-cts-hmac-sha1-96:normal aes128-cts-hmac-sha1-96:normal\n }\n[logging]\n kdc = FILE:%s/kdc.log\n' \
  "$DIR" "$DIR" "$DIR" "$PORT" "$PORT" "$DIR" > "$KRB5_KDC_PROFILE"
rm -f "$DIR"/principal* "$DIR/stash" "$DIR/http.keytab" "$DIR/kdc.log"
kdb5_util create -s -r DEV.LOCAL -P "master-$RANDOM$RANDOM" >/dev/null
kadmin.local -r DEV.LOCAL -q "addprinc -pw ${USER_PW#*:} ${USER_PW%%:*}" >/dev/null 2>&1
kadmin.local -r DEV.LOCAL -q "addprinc -randkey HTTP/localhost" >/dev/null 2>&1
kadmin.local -r DEV.LOCAL -q "ktadd -k $DIR/http.keytab HTTP/localhost" >/dev/null
exec krb5kdc -n -r DEV.LOCAL
