#!/usr/bin/env bash
# Starts, on loopback, the services the service and its tests need; rerunnable.
#   MariaDB  127.0.0.1:3307  private instance, lower_case_table_names=1, root without password
#   ActiveMQ 127.0.0.1:61616 Debian's activemq package
set -euo pipefail
STATE=${CALBEDOR_STATE:-/var/tmp/calbedor}
mkdir -p "$STATE"

need=()
command -v mariadbd >/dev/null || need+=(mariadb-server)
[ -x /usr/bin/activemq ] || need+=(activemq)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

wait_port() { for _ in $(seq 1 60); do (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null && return 0; sleep 1; done; echo "port $1 did not open" >&2; return 1; }

# MariaDB
if ! (exec 3<>/dev/tcp/127.0.0.1/3307) 2>/dev/null; then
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
if ! (exec 3<>/dev/tcp/127.0.0.1/61616) 2>/dev/null; then
  ln -sfn ../instances-available/main /etc/activemq/instances-enabled/main
  /etc/init.d/activemq start >/dev/null
  wait_port 61616
fi
