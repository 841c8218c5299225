#!/usr/bin/env bash
# Starts, on loopback, the services the service and its tests need; rerunnable.
#   MariaDB  127.0.0.1:3307  private instance, lower_case_table_names=1, root without password
#   ActiveMQ 127.0.0.1:61616 Debian's activemq package
#   SFTP     127.0.0.1:2222  Debian's openssh-server (second sshd), user calbedor / calbedor, sample data from samples/
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
STATE=${CALBEDOR_STATE:-/var/tmp/calbedor}
mkdir -p "$STATE"

need=()
command -v mariadbd >/dev/null || need+=(mariadb-server)
[ -x /usr/bin/activemq ] || need+=(activemq)
[ -x /usr/sbin/sshd ] || need+=(openssh-server)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

port_open() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }
wait_port() { for _ in $(seq 1 60); do port_open "$1" && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

# MariaDB
if ! port_open 3307; then
  DB="$STATE/mariadb"
  if [ ! -d "$DB/mysql" ]; then
    mariadb-install-db --no-defaults --user=root --datadir="$DB" --auth-root-authentication-method=normal >/dev/null
  fi
  nohup mariadbd --no-defaults --user=root --datadir="$DB" --socket="$DB/mysqld.sock" --pid-file="$DB/mysqld.pid" \
    --port=3307 --bind-address=127.0.0.1 --lower-case-table-names=1 \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci >"$STATE/mariadb.log" 2>&1 &
  wait_port 3307
fi

# ActiveMQ
if ! port_open 61616; then
  ln -sfn ../instances-available/main /etc/activemq/instances-enabled/main
  /etc/init.d/activemq start >/dev/null
  wait_port 61616
fi

# Enterprise-data API stand-in (stubs/enterprise_api.py) on 127.0.0.1:8091, key local-key / uid local-uid
if ! port_open 8091; then
  nohup python3 "$ROOT/stubs/enterprise_api.py" >"$STATE/enterprise_api.log" 2>&1 &
  wait_port 8091
fi

# SFTP: a second sshd (Debian's openssh-server) on 127.0.0.1:2222 only, user calbedor / password calbedor
id calbedor >/dev/null 2>&1 || { useradd -m -s /bin/bash calbedor && echo calbedor:calbedor | chpasswd; }
SSHD="$STATE/sshd"
mkdir -p "$SSHD" /run/sshd
[ -f "$SSHD/host_ed25519_key" ] || ssh-keygen -q -t ed25519 -N '' -f "$SSHD/host_ed25519_key"
if ! port_open 2222; then
  printf '%s\n' 'ListenAddress 127.0.0.1' 'Port 2222' "HostKey $SSHD/host_ed25519_key" "PidFile $SSHD/sshd.pid" \
    'PasswordAuthentication yes' 'KbdInteractiveAuthentication no' 'UsePAM no' 'Subsystem sftp internal-sftp' >"$SSHD/sshd_config"
  /usr/sbin/sshd -f "$SSHD/sshd_config" -E "$STATE/sshd.log"
  wait_port 2222
fi

# Sample data from samples/ (UTF-8), written again on every run in GBK:
#   samples/ENT/<date>/*.trs -> /srv/calbedor/sftp/ENT/<date>/*.zip  (ftp.targetUrl, company TRS files)
#   samples/mq/*.json        -> /srv/calbedor/sftp/mq/*.zip          (RECLIST files named in queue messages)
#                               and /srv/calbedor/json/*.json        (local RECLIST files for readActiveQueue)
#   samples/trs/*.trs        -> /srv/calbedor/trs/*.trs              (folder for TrsFile, TrsFile22, TrsFile2)
python3 - "$ROOT/samples" <<'EOF'
import os, sys, zipfile
src = sys.argv[1]
for root, _, names in os.walk(src):
    rel = os.path.relpath(root, src)
    for name in names:
        with open(os.path.join(root, name), encoding='utf-8') as f:
            data = f.read().encode('gbk')
        if rel in ('trs', 'mq'):
            out = '/srv/calbedor/' + ('trs' if rel == 'trs' else 'json')
            os.makedirs(out, exist_ok=True)
            with open(os.path.join(out, name), 'wb') as f:
                f.write(data)
        if rel != 'trs':
            out = os.path.join('/srv/calbedor/sftp', rel)
            os.makedirs(out, exist_ok=True)
            with zipfile.ZipFile(os.path.join(out, os.path.splitext(name)[0] + '.zip'), 'w', zipfile.ZIP_DEFLATED) as z:
                z.writestr(name, data)
EOF
