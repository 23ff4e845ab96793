#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in the class output,
# and links the app's resources with theirs through Debian's aapt (R sources and a resource apk
# for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/test-aars $T/generated-sources/r $T/test-config/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
  case "$name" in
    *.test-monitor-*|*espresso-*) cp -f "$dir/classes.jar" "$T/test-aars/$name.jar" 2>/dev/null || true; continue ;;
  esac
  [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" -d $T/aar-classes -x 'META-INF/*' || [ $? -eq 11 ]; }
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -r $T/aar-classes/. $T/classes/
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FW" -J $T/generated-sources/r -F $T/resources.ap_ ${extra:+--extra-packages "$extra"}
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jalnovia.propertycommunity
PROPS
