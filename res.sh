#!/bin/bash
# Makes R.java (target/r) and the resource apk (target/res.apk) with Debian's aapt from the app's
# res and its AARs' res, and puts each AAR's classes on the class path (target/classes).
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    if [ -d "$d/res" ]; then
        # aapt v1 refuses these aapt2 forms.
        find "$d/res" -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g;
            s/(<attr name="android:[^"]*") format="[^"]*"/\1/g;
            s/<attr format="[^"]*" (name="android:)/<attr \1/g; s/"@id\//"@+id\//g' {} +
        S="$S -S $d/res"
    fi
    [ -s "$d/R.txt" ] && P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -A ../src/main/assets \
    -J r -F res.apk --extra-packages "${P#:}"
