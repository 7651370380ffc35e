#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks every AAR that
# copy-dependencies put in target/aars, puts its classes.jar into target/classes,
# and has Debian's aapt make R.java and target/resources.ap_ from src/main/res
# plus the resources of the AARs.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$T/classes" && jar xf "../aars/$(basename "$dir")/classes.jar")
  fi
  rm -rf "$T/classes/META-INF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # AARs whose code reads its own R get an R class in their manifest package.
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"
