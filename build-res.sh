#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied to target/aars/main and target/aars/test.
# Unpacks them, makes R.java for the app and every library package with Debian's aapt, packages
# the resources apk that Robolectric loads, and puts the AARs' classes on the class path.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

for scope in main test; do
  classes=$t/classes
  [ "$scope" = test ] && classes=$t/test-classes
  for a in "$t/aars/$scope"/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
  done
done

# aapt 1 takes neither <id name="x"/> nor a format on an android: attribute.
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]+") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
  "$t"/aar/*/res/values*/*.xml

packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t"/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
res=()
for r in "$t"/aar/*/res; do res+=(-S "$r"); done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J "$t/generated-sources/r" -F "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.brasazo.alqoran
EOF
