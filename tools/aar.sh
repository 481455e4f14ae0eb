#!/usr/bin/env bash
# Run by Maven in generate-sources: puts each AAR's classes on the class path (tests' AARs on the
# test class path) and makes R, for the app and each library, with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/aapt
res=() pkgs=()
for a in $t/aars-main/*.aar $t/aars-test/*.aar; do
  n=$(basename "$a" .aar) out=$t/classes
  if [[ $a == $t/aars-test/* ]]; then [ -e $t/aars-main/$n.aar ] && continue; out=$t/test-classes; fi
  d=$t/aar/$n && unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ $out = $t/classes ] && [ -d $d/res ]; then
    # aapt v1 reads no aapt2 shorthand <id name="x"/>
    grep -rlE '<id name=' $d/res | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    res+=(-S $d/res)
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# copy-dependencies never removes a stale version: start from none next time
rm -rf $t/aars-main $t/aars-test
