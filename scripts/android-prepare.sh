#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aar/{main,test} into target/classes and target/test-classes, then links the app's
# resources with aapt into target/resources.ap_ and R.java (target/generated-sources/r).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
for scope in main test; do
  dest=$t/classes
  [ "$scope" = test ] && dest=$t/test-classes
  mkdir -p "$dest"
  for aar in "$t/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    x=$t/aar/x/$scope/$(basename "$aar" .aar)
    rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest"
    for jar in "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  done
done
res=()
packages=()
for x in "$t"/aar/x/main/*/; do
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res+=(-S "$x/res")
  [ -s "$x/R.txt" ] && packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$framework" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
