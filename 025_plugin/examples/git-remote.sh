#!/usr/bin/env bash
# Makes the remote side of `setup` in the home given ($1): bare repositories connectivity-workspace (with the
# submodule connector-a) and connector-a (branches master, develop) under $1/git/example-org, and a .gitconfig
# whose url.insteadOf sends git@github.com:example-org/ there.
set -euo pipefail
H="$(mkdir -p "$1" && cd "$1" && pwd)"
R="$H/git/example-org"; W="$H/git/work"
rm -rf "$R" "$W"; mkdir -p "$R" "$W" "$H/.m2"
printf '[url "%s/"]\n\tinsteadOf = git@github.com:example-org/\n[protocol "file"]\n\tallow = always\n[user]\n\tname = Demo\n\temail = demo@example.com\n' "$R" > "$H/.gitconfig"
export HOME="$H"
git init -q -b master "$W/connector-a" && echo a > "$W/connector-a/README"
git -C "$W/connector-a" add . && git -C "$W/connector-a" commit -qm init && git -C "$W/connector-a" branch develop
git clone -q --bare "$W/connector-a" "$R/connector-a.git"
git init -q -b master "$W/ws" && git -C "$W/ws" submodule add -q git@github.com:example-org/connector-a.git connector-a
git -C "$W/ws" commit -qm workspace && git clone -q --bare "$W/ws" "$R/connectivity-workspace.git"
