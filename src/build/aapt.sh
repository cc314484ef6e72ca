#!/bin/sh
# Compiles res/ with the AARs' resources into R classes (app, library packages, AAR packages) and the
# resource table Robolectric loads. It links against android-all 14: Debian's framework-res.apk (API 29)
# lacks android:lStar, which androidx.core 1.9.0 declares; com.velratro.tmc.R2 is the same table under the name ButterKnife uses.
set -e
t=$1; gen=$t/generated-sources/r; mkdir -p $gen $t/classes/com/android/tools
res=""; pk="com.velratro.tmc:net.my.lib"
for d in $t/aar-main-x/*; do
  # support-compat 28 is there for ARouter's classes only; its attributes clash with androidx.core's.
  case $d in */support-compat-*) continue;; esac
  if [ -d $d/res ]; then
    # aapt reads no <id name=".."/> shorthand; write it as an item.
    grep -rl '<id ' $d/res | xargs -r sed -i 's|<id name=|<item type="id" name=|'
    res="$res -S $d/res"
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); pk="$pk:$p"
done
aapt package -f -m --auto-add-overlay -J $gen -M src/main/AndroidManifest.xml -S src/main/res $res --extra-packages $pk \
  -I $t/framework.jar -F $t/resources.ap_
sed 's/class R /class R2 /; s/ R(/ R2(/' $gen/com/velratro/tmc/R.java > $gen/com/velratro/tmc/R2.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ralnelio.hangtianeasygo\n' $PWD/src/main/AndroidManifest.xml $t/resources.ap_ > $t/classes/com/android/tools/test_config.properties
