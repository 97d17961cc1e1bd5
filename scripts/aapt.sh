#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support-library AARs that Maven copied under
# target/aars-main and target/aars-test, puts their classes.jar on the main and test class paths, and runs
# aapt over the app's res/ and the libraries' res/ to write R for every package and the resources APK.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  [ -d "$t/aars-$scope" ] || continue
  for f in $(cd "$t/aars-$scope" && find . -name '*.aar' | sort); do
    [ "$scope" = test ] && [ -f "$t/aars-main/$f" ] && continue
    d=$t/aar/$scope/${f%.aar}
    if [ ! -d "$d" ]; then
      tmp=$(mktemp -d "$t/aar/unpack.XXXXXX")
      (cd "$tmp" && jar xf "$t/aars-$scope/$f")
      [ -f "$tmp/classes.jar" ] && (cd "$out" && jar xf "$tmp/classes.jar")
      mkdir -p "$(dirname "$d")"
      mv -T "$tmp" "$d" 2>/dev/null || rm -rf "$tmp"
    fi
    if [ "$scope" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
