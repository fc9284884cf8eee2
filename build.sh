#!/usr/bin/env bash
# Build and run every test from a clean checkout: ./build.sh [extra Maven args, e.g. -o]
# Installs Debian's aapt, android-framework-res and unzip when missing (needs root or sudo), then mvn verify.
set -euo pipefail
cd "$(dirname "$0")"
bash tools/install-build-deps.sh
exec mvn -B verify -Dkotlin.compiler.daemon=false "$@"
