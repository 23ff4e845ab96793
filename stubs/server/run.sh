#!/bin/sh
# Starts the stand-in for the app's server and help desk (which can't be had) on this machine:
# compiles the Java files of this folder into stubs/server/target/classes (gitignored) and serves
# http://127.0.0.1:$PORT/ (PORT defaults to 8080, the app's default base URL), seeded from seed.json.
set -e
cd "$(dirname "$0")"
GSON="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}"
[ -f "$GSON" ] || { echo "gson 2.10.1 jar not found at $GSON (set GSON_JAR)" >&2; exit 1; }
mkdir -p target/classes
javac -encoding UTF-8 -cp "$GSON" -d target/classes *.java
exec java -cp "target/classes:$GSON" standin.Server seed.json
