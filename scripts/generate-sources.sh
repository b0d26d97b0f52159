#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin does for an app: puts the classes of every AAR
# where kotlinc, javac and Surefire see them, packages the app's resources with the AARs'
# resources through Debian's aapt, generates the AARs' R classes and BuildConfig.
# Usage (from pom.xml): generate-sources.sh <android-all jar> <newArchEnabled>
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
android_jar=$1
new_arch=$2
out=target/generated-sources/android
rm -rf target/aar-unpacked "$out"
mkdir -p target/aar-unpacked target/classes target/test-classes/com/android/tools "$out" target/res
res_dirs=()
packages=()
# Unpacks an AAR into $dir and its classes into a class folder: unpack <aar> <class folder>
unpack() {
  dir=target/aar-unpacked/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -d "$2"
  done
}
for aar in target/aar/*.aar; do
  unpack "$aar" target/classes
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 knows ids only as <item type="id" .../>.
    find "$dir/res" -name '*.xml' -path '*/values*' \
      -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done
# target/test-aar holds every AAR of the test class path: the main ones are unpacked above.
for aar in target/test-aar/*.aar; do
  [ -e "target/aar/${aar##*/}" ] || unpack "$aar" target/test-classes
done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.facebook.react$' | sort -u | paste -sd:)
# The app's R.java is committed; aapt writes only the libraries' R classes.
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -I "$android_jar" \
  -F target/res/resources.ap_ -J "$out" \
  --custom-package com.facebook.react --extra-packages "$extra"
# kotlinc would read a BuildConfig.class left by the last build before this source.
rm -f target/classes/com/fenvonia/driver/BuildConfig.class
cat > "$out/BuildConfig.java" <<JAVA
package com.fenvonia.driver;

public final class BuildConfig {
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = $new_arch;
}
JAVA
echo "android_resource_apk=$PWD/target/res/resources.ap_" \
  > target/test-classes/com/android/tools/test_config.properties
