#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies and runs Debian's aapt.
# Maven lists the AARs (target/aar-main.txt, target/aar-all.txt) but puts none on a classpath, so
# their classes go to target/classes (test-only AARs to target/test-aar-classes), their res/ go to
# aapt, and aapt writes every needed R class and the resource package target/animelearn.ap_.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
target=target
rm -rf "$target/aar" "$target/generated-sources/r" "$target/test-aar-classes"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-aar-classes"

res_args=()
packages="com.prirefen.riyu"
main_aars=":$(cat "$target/aar-main.txt"):"
IFS=":" read -r -a aars <<< "$(cat "$target/aar-all.txt")"
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  classes="$target/test-aar-classes"
  case "$main_aars" in *":$aar:"*) classes="$target/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ "$classes" = "$target/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework_res" \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -0 '' -F "$target/animelearn.ap_"
