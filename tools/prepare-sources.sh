#!/usr/bin/env bash
# Gathers the sources the build compiles into one folder ($OUT, target/generated-sources/app):
# src/main/java and every stubs/<library>/ folder (stubs/server is test-only), leaving out
#  - the files listed in build-excluded.txt (one path a line, relative to the project root; '#' comments),
#  - A.N slice files (Name.2.kt, Name.3.java, ...): their members belong in Name.kt / Name.java.
# ONLY="path path ..." (optional) keeps just the files under those paths (for trying one part).
set -euo pipefail
cd "$(dirname "$0")/.."
: "${OUT:?}"
rm -rf "$OUT"
mkdir -p "$OUT"
declare -A skip=()
if [ -f build-excluded.txt ]; then
  while read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] && skip[$line]=1
  done < build-excluded.txt
fi
roots=(src/main/java)
for d in stubs/*/; do
  [ "$d" = stubs/server/ ] || roots+=("${d%/}")
done
n=0
for root in "${roots[@]}"; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' f; do
    [[ $f =~ \.[0-9]+\.(kt|java)$ ]] && continue
    [ -n "${skip[$f]:-}" ] && continue
    if [ -n "${ONLY:-}" ]; then
      keep=
      for p in $ONLY; do [[ $f == "$p"* ]] && keep=1; done
      [ -n "$keep" ] || continue
    fi
    rel=${f#"$root"/}
    mkdir -p "$OUT/$(dirname "$rel")"
    cp "$f" "$OUT/$rel"
    n=$((n + 1))
  done < <(find "$root" -type f \( -name '*.kt' -o -name '*.java' \) -print0)
done
echo "prepare-sources: $n source files in $OUT"
