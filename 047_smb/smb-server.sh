#!/usr/bin/env bash
# Starts (or stops) a Samba smbd on 127.0.0.1:445 for 047_smb's jobs and tests (needs root and Debian's samba):
#   047_smb/smb-server.sh start|stop
# Shares: "files" for user smbuser (password smbpass), "public" for guest. State lives in $SMB_DIR.
set -euo pipefail
DIR="${SMB_DIR:-/tmp/047_smb-samba}"
CONF="$DIR/smb.conf"
case "${1:-start}" in
  stop)
    [ -f "$DIR/run/smbd.pid" ] && kill "$(cat "$DIR/run/smbd.pid")" 2>/dev/null || true
    exit 0 ;;
  start) ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
if (exec 3<>/dev/tcp/127.0.0.1/445) 2>/dev/null; then
  exit 0 # already listening
fi
command -v smbd >/dev/null || { apt-get update -qq && apt-get install -y -qq samba >/dev/null; }
id smbuser >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin smbuser
mkdir -p "$DIR"/{files,public,private,lock,state,cache,run,log}
chown smbuser "$DIR/files"
chmod 777 "$DIR/public"
cat > "$CONF" <<CONF
[global]
  interfaces = 127.0.0.1
  bind interfaces only = yes
  smb ports = 445
  disable netbios = yes
  server role = standalone server
  map to guest = Bad User
  passdb backend = tdbsam:$DIR/private/passdb.tdb
  private dir = $DIR/private
  lock directory = $DIR/lock
  state directory = $DIR/state
  cache directory = $DIR/cache
  pid directory = $DIR/run
  ncalrpc dir = $DIR/run/ncalrpc
  log file = $DIR/log/smbd.log
  load printers = no
  printcap name = /dev/null
[files]
  path = $DIR/files
  valid users = smbuser
  read only = no
[public]
  path = $DIR/public
  guest ok = yes
  guest only = yes
  read only = no
CONF
printf 'smbpass\nsmbpass\n' | smbpasswd -c "$CONF" -s -a smbuser >/dev/null
smbd -D -s "$CONF"
for _ in $(seq 150); do
  (exec 3<>/dev/tcp/127.0.0.1/445) 2>/dev/null && exit 0
  sleep 0.2
done
echo "smbd did not start; see $DIR/log" >&2
exit 1
