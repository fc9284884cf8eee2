#!/usr/bin/env bash
# Starts the app on Robolectric against the backend stand-in (stubs/server/data) and prints what
# each screen shows (PNGs in target/start/). Extra Maven args pass through, e.g.
#   ./start.sh -Dstart.clicks=positive -Dstart.seconds=30
set -euo pipefail
cd "$(dirname "$0")"
bash tools/install-build-deps.sh
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dkotlin.compiler.daemon=false "$@"
