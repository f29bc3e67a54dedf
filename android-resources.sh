#!/usr/bin/env bash
# Build step run by Maven (pom.xml): unpacks the AARs that Maven copied into target/aars, puts
# their classes on the class path (main AARs in target/classes, test AARs in target/test-classes),
# then makes R for the app and each AAR's package, and the resources apk that Robolectric reads,
# with Debian's aapt.
set -euo pipefail
target=$1
src=$(dirname "$0")/src/main
res=(-S "$src/res")
packages=()
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aars/$scope"/*.aar; do
    dir=$target/aar/$scope/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
    [ "$scope" = main ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The app keeps its own com.syvavia.Manifest (src/main/java); aapt writes another one.
rm -f "$target/generated-sources/r/com/syvavia/Manifest.java"
