#!/usr/bin/env bash
# Stand-in for the Windows domain of a CRM server: a Kerberos realm CRM.TEST of Debian's krb5-kdc in DIR, its KDC on
# 127.0.0.1:PORT (pid in DIR/kdc.pid), the user admin (password secret) and the service HTTP/localhost, whose keys
# go to DIR/http.keytab. DIR/krb5.conf is the client's Kerberos configuration.
#   stubs/crm-server/kerberos-realm.sh DIR PORT
set -euo pipefail
DIR="$1"; PORT="$2"
mkdir -p "$DIR"
export KRB5_CONFIG="$DIR/krb5.conf" KRB5_KDC_PROFILE="$DIR/kdc.conf"
printf '[libdefaults]\n default_realm = CRM.TEST\n dns_lookup_kdc = false\n rdns = false\n[realms]\n CRM.TEST = {\n  kdc = 127.0.0.1:%s\n }\n' "$PORT" > "$KRB5_CONFIG"
printf '[kdcdefaults]\n kdc_ports = %s\n kdc_tcp_ports = %s\n[realms]\n CRM.TEST = {\n  database_name = %s/principal\n  key_stash_file = %s/stash\n  acl_file = %s/kadm5.acl\n }\n' \
  "$PORT" "$PORT" "$DIR" "$DIR" "$DIR" > "$KRB5_KDC_PROFILE"
: > "$DIR/kadm5.acl"
kdb5_util create -s -P master -r CRM.TEST > /dev/null
kadmin.local -r CRM.TEST -q "addprinc -pw secret admin@CRM.TEST" > /dev/null
kadmin.local -r CRM.TEST -q "addprinc -randkey HTTP/localhost@CRM.TEST" > /dev/null
kadmin.local -r CRM.TEST -q "ktadd -k $DIR/http.keytab HTTP/localhost@CRM.TEST" > /dev/null
krb5kdc -P "$DIR/kdc.pid"
