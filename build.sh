#!/usr/bin/env bash
# Build and run every test from a clean checkout: ./build.sh [extra Maven args, e.g. -o]
# Installs Debian's aapt, android-framework-res and unzip when missing (needs root or sudo), then mvn verify.
set -euo pipefail
cd "$(dirname "$0")"
bash tools/install-build-deps.sh
status=0
mvn -B verify -Dkotlin.compiler.daemon=false "$@" || status=$?
# A test JVM that dies natively leaves hs_err_pid*.log here; its head names the failing frame.
if [ "$status" -ne 0 ]; then
    for f in hs_err_pid*.log; do if [ -f "$f" ]; then head -n 60 "$f"; fi; done
fi
exit "$status"
