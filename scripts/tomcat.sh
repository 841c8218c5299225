#!/usr/bin/env bash
# Deploys the service's WAR into a Tomcat 9 (javax) from Maven Central and starts it on
# 127.0.0.1:${TOMCAT_PORT:-8081}; the context path is /calbedor. Needs scripts/services.sh first.
set -euo pipefail
cd "$(dirname "$0")/.."
V=9.0.98
STATE=${CALBEDOR_STATE:-/var/tmp/calbedor}
HOME_DIR="$STATE/apache-tomcat-$V"
PORT=${TOMCAT_PORT:-8081}
[ -f 001_project/target/project-1.0.0.war ] || mvn -B -q -pl 001_project -am package -DskipTests
if [ ! -d "$HOME_DIR" ]; then
  mvn -B -q dependency:unpack -Dartifact=org.apache.tomcat:tomcat:$V:tar.gz -DoutputDirectory="$STATE"
  chmod +x "$HOME_DIR"/bin/*.sh
  sed -i "s/port=\"8080\"/port=\"$PORT\" address=\"127.0.0.1\"/; s/port=\"8005\"/port=\"-1\"/" "$HOME_DIR/conf/server.xml"
fi
cp 001_project/target/project-1.0.0.war "$HOME_DIR/webapps/calbedor.war"
export CATALINA_OPTS="-Dfile.encoding=UTF-8 --add-opens java.base/java.lang=ALL-UNNAMED"
exec "$HOME_DIR/bin/catalina.sh" run
