#!/usr/bin/env bash
# Android steps that Maven has no plugin for here: unpacks the AARs that dependency:copy put in
# target/aar (classes to target/classes, res/ to aapt), has Debian's aapt make R.java and the
# resources apk, and tells Robolectric where manifest and apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-libs" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case $(basename "$d") in
    monitor-*) cp "$d/classes.jar" "$T/test-libs/monitor.jar"; continue ;;
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
  done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
# Library res that aapt v1 reads only in its older forms.
find "$T"/aar-x/*/res -path '*values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
find "$T"/aar-x/*/res -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# Each library package whose classes read their own R gets one; androidx.cardview's is in src.
PKGS=$(grep -aoh '[a-z][a-z0-9_/]*/R\$' -r "$T/classes" --include='*.class' | sort -u \
  | sed 's#/R\$##; s#/#.#g' | grep -vx 'android\|androidx.cardview\|com.norvodor' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$PKGS" -F "$T/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norvodor\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.apk" > "$T/test-classes/com/android/tools/test_config.properties"
