#!/usr/bin/env bash
# Android build step for plain Maven (called by exec-maven-plugin, see pom.xml).
#
#   aapt-package.sh main   AARs of compile/runtime scope:
#                          1. unzip each AAR (in Maven's class-path order) into $AAR_DIR/NNN-name/
#                          2. unzip its classes.jar and libs/*.jar into $CLASSES_DIR (target/classes)
#                          3. aapt 1: app res + every AAR's res, app assets + every AAR's assets
#                             -> $OUT_DIR/resources.ap_ and
#                             R.java for the app package and for every AAR package that has resources
#   aapt-package.sh test   test-scope AARs: steps 1 and 2 only, into target/test-classes
#
# Inputs come as environment variables (set in pom.xml):
#   AAR_CLASSPATH  file written by dependency:build-classpath (':'-separated .aar paths)
#   AAR_DIR        where to unzip the AARs
#   CLASSES_DIR    where to unzip their classes
#   main only: APP_PACKAGE MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_APK OUT_DIR GEN_DIR [EXTRA_PACKAGES]
# Needs: unzip, aapt and /usr/share/android-framework-res/framework-res.apk
#        (Debian: apt-get install aapt android-framework-res unzip).
set -euo pipefail

mode=${1:?usage: aapt-package.sh main|test}
: "${AAR_CLASSPATH:?}" "${AAR_DIR:?}" "${CLASSES_DIR:?}"

explode_aars() {
  local cp stamp want
  cp=$(cat "$AAR_CLASSPATH")
  stamp="$CLASSES_DIR/META-INF/aar-classes.$mode.stamp"
  want="$cp $(cksum < "$(dirname "$0")/jetify.py")"
  # Unchanged dependency set (and jetifier) and classes still there: nothing to do.
  if [ -f "$stamp" ] && [ -f "$AAR_DIR/order.txt" ] && [ "$(cat "$stamp")" = "$want" ]; then
    return 0
  fi
  rm -rf "$AAR_DIR"
  mkdir -p "$AAR_DIR" "$CLASSES_DIR/META-INF"
  : > "$AAR_DIR/order.txt"
  local aars=() aar i=0 dir jar
  IFS=: read -r -a aars <<< "$cp"
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    i=$((i + 1))
    dir=$AAR_DIR/$(printf '%03d' "$i")-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES_DIR"
    done
    echo "$dir" >> "$AAR_DIR/order.txt"
  done
  rm -f "$CLASSES_DIR/META-INF/MANIFEST.MF"
  # jiaozivideoplayer 6.2.12 and SmartRefresh 2.0.5 still name android.support classes: point them at androidx.
  [ "$mode" = main ] && python3 "$(dirname "$0")/jetify.py" "$CLASSES_DIR/cn/jzvd" "$CLASSES_DIR/com/scwang"
  aapt1_compat "$AAR_DIR"
  printf '%s' "$want" > "$stamp"
  echo "aapt-package: unpacked $i $mode AAR(s) into $CLASSES_DIR"
}

# Rewrite, in a copy, the bits of resource XML that only aapt2 accepts:
#  values:  <id name="x"/>                        -> <item type="id" name="x"/>
#           <attr format="..." name="android:x"/> -> <attr name="android:x"/> (aapt 1: "already defined")
#  others:  ="@id/x" (forward reference in a layout) -> ="@+id/x" (aapt 1: "No resource found")
aapt1_compat() {
  find "$1" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id ([^>]*)/>#<item type="id" \1/>#g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//'
  find "$1" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#="@id/#="@+id/#g'
}

run_aapt() {
  : "${APP_PACKAGE:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${FRAMEWORK_APK:?}" "${OUT_DIR:?}" "${GEN_DIR:?}"
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install android-framework-res" >&2; exit 1; }
  rm -rf "$OUT_DIR" "$GEN_DIR"
  mkdir -p "$OUT_DIR" "$GEN_DIR"

  local args=(package -f -m --auto-add-overlay
    -M "$MANIFEST" -I "$FRAMEWORK_APK"
    -J "$GEN_DIR" -F "$OUT_DIR/resources.ap_" --output-text-symbols "$OUT_DIR")
  # The app's other modules import their own R (same ids): com.pelralia.knowledge.R, ...
  [ -n "${EXTRA_PACKAGES:-}" ] && args+=(--extra-packages "$EXTRA_PACKAGES")
  # First -S wins: the app's res, then the AARs in Maven's order (dependents before dependencies).
  if [ -d "$RES_DIR" ]; then
    mkdir -p "$OUT_DIR/app"
    cp -r "$RES_DIR" "$OUT_DIR/app/res"
    aapt1_compat "$OUT_DIR/app"
    args+=(-S "$OUT_DIR/app/res")
  fi
  # Assets: every AAR's (pdfbox-android's fonts, glyph lists, cmaps) and the app's, merged into one
  # -A. The AARs are copied in reverse Maven order, so the first in that order wins a clash; the app's
  # assets are copied last and win over all.
  local dir
  mkdir -p "$OUT_DIR/assets"
  while read -r dir; do
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT_DIR/assets"
  done < <(tac "$AAR_DIR/order.txt")
  [ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && cp -r "$ASSETS_DIR/." "$OUT_DIR/assets"
  args+=(-A "$OUT_DIR/assets")

  while read -r dir; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
  done < "$AAR_DIR/order.txt"

  aapt "${args[@]}"
  library_r_classes
}

# An AAR's classes.jar has no R class: write one per AAR package that has symbols (non-empty
# R.txt), holding that AAR's symbols with the values aapt gave them in the app ($OUT_DIR/R.txt).
# (aapt's --extra-packages would do it too, but copies every symbol of the app into every package.)
library_r_classes() {
  local dir pkg n=0
  declare -A rtxt=()
  while read -r dir; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
    rtxt[$pkg]+="$dir/R.txt "
  done < "$AAR_DIR/order.txt"
  for pkg in "${!rtxt[@]}"; do
    mkdir -p "$GEN_DIR/${pkg//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
      {
        k = $2 " " $3
        if (k in seen) next
        seen[k] = 1
        # R.txt of an AAR also lists the symbols of the versions it was built against;
        # one that the resolved versions no longer define has no value: leave it out.
        if (!(k in val)) { skipped++; next }
        if (!($2 in body)) order[++nt] = $2
        body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n"
      }
      END {
        if (skipped) print "aapt-package: " pkg ": " skipped " symbol(s) of its R.txt are not in the app, left out" > "/dev/stderr"
        print "/* Generated by tools/aapt-package.sh from the AAR R.txt and the app R.txt. */"
        print "package " pkg ";\n\npublic final class R {\n  private R() {}"
        for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
        print "}"
      }' "$OUT_DIR/R.txt" ${rtxt[$pkg]} > "$GEN_DIR/${pkg//.//}/R.java"
    n=$((n + 1))
  done
  echo "aapt-package: $OUT_DIR/resources.ap_, R.java for $APP_PACKAGE and $n AAR package(s)"
}

case "$mode" in
  main) explode_aars; run_aapt ;;
  test) explode_aars ;;
  *) echo "usage: aapt-package.sh main|test" >&2; exit 2 ;;
esac
