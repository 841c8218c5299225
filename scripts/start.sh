#!/usr/bin/env bash
# Starts the services on loopback (scripts/services.sh), builds the WAR and runs the service on :8080.
# Extra arguments go to Spring Boot, e.g. --timer.cronFTP='0/30 * * * * ?'
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B -q -pl 001_project -am package -DskipTests
exec java -Dfile.encoding=UTF-8 --add-opens java.base/java.lang=ALL-UNNAMED -jar 001_project/target/project-1.0.0.war "$@"
