set -e
t=target
mkdir -p $t/classes $t/generated-sources/r $t/aar
S=""
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$t/aar/$n"
  unzip -qo "$f" -d "$t/aar/$n"
  for j in "$t/aar/$n/classes.jar" "$t/aar/$n"/libs/*.jar; do [ -f "$j" ] && (unzip -qo "$j" -d $t/classes); done
  [ -d "$t/aar/$n/res" ] && S="$S -S $t/aar/$n/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "${P#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
# Robolectric reads the linked resources through this file on the class path.
mkdir -p $t/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=lime.taxi.key.lib\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
# Robolectric's androidx.test AARs go on the tests' class path.
mkdir -p $t/test-classes
for f in $t/test-aars/*.aar; do unzip -p "$f" classes.jar > $t/test-aar.jar && unzip -qo $t/test-aar.jar -d $t/test-classes; done
rm -f $t/test-aar.jar
