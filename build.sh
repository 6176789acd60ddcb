#!/usr/bin/env bash
set -e
cd "$(dirname "$0")"
command -v aapt >/dev/null || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }
L=target/lib C=$L/package/capacitor/src/main P=target/test-classes/com/android/tools
rm -rf target && mkdir -p $L target/gen $P
(cd $L && npm pack -q @capacitor/android@6.2.2 && tar xzf *.tgz)
cp -r $C/java/. target/gen
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$L
res=() pkgs=com.getcapacitor.android
for a in $L/*.aar; do
  d=${a%.aar} && unzip -qo $a -d $d && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
grep -rl '<id name=' $L/*/res | xargs sed -i 's/<id name=/<item type="id" name=/'
aapt package -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res "${res[@]}" -A $C/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J target/gen -F target/app.apk
echo "android_resource_apk=$PWD/target/app.apk" > $P/test_config.properties
mvn "${@:-test}"
