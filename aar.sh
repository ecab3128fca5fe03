#!/bin/sh
# Called by pom.xml: unpacks the AARs in target/aar into target/classes, makes R and res.apk.
set -e
t=target; c=$t/classes; S=; P=
mkdir -p $c $t/gen
# The glob takes name-android-x after name-x, so the newer KMP classes win.
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $c; done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -path '*values*' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d'
    S="$S -S $d/res"
  fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S --extra-packages ${P#:} -J $t/gen -F $t/res.apk
javac -nowarn -d $c $(find $t/gen -name R.java)
