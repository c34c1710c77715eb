#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from the module dir).
#   in : target/aar-files/*.aar (dependency:copy-dependencies), src/main/AndroidManifest.xml, src/main/res
#   out: target/classes/**            every AAR's classes.jar (+ libs/*.jar), unpacked -> on compile+test class path
#        target/generated-sources/r   R.java for the app package (+ extra packages) and for each AAR package
#        target/resources.ap_         compiled resources + manifest, read by Robolectric (test_config.properties)
# Needs: Debian's aapt package (aapt + aapt2), android-framework-res, unzip, javap (JDK).
# Usage: android-res.sh <android-all.jar> [pkg1:pkg2:...]
#   android-all.jar: only read for the ids of framework resources newer than API 29
#   pkg1:pkg2:...  : extra packages (not AARs) whose R the app's code uses: each gets a full copy of the app's R
set -eu   # no pipefail: a grep that finds nothing is fine
ANDROID_ALL=$1
EXTRA_PACKAGES=${2:-}
FW=/usr/share/android-framework-res/framework-res.apk   # API 29: what aapt can read
T=target
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt/flat $T/aapt/stub/res/values $T/classes $T/generated-sources/r

# 1. unpack each AAR; its classes (and bundled libs/*.jar) go straight into target/classes
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d $T/aar/$n
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
done

# 2. <macro> (aapt2 of Android 12+, used by material >= 1.8) is unknown to Debian's aapt/aapt2: inline it
for v in $T/aar/*/res/values/values.xml; do
  grep -q '<macro ' "$v" || continue
  grep -o '<macro name="[^"]*">[^<]*</macro>' "$v" \
    | sed 's|<macro name="\([^"]*\)">\([^<]*\)</macro>|s#@macro/\1\\([<"]\\)#\2\\1#g|' > $T/aapt/macros.sed
  grep -rl '@macro/' "$(dirname "$(dirname "$v")")" | xargs sed -i -f $T/aapt/macros.sed
  sed -i '/<macro /d' "$v"
done

# 3. android resources the AARs use that API-29 framework-res lacks (android:lStar, @android:color/system_*):
#    declare them, with their real ids from android-all, in a stub 'android' package given as a second -I
{ grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+' $T/aar/*/res src/main/res | sed 's/@android://'
  grep -rhoE '\?android:(attr/)?\w+' $T/aar/*/res src/main/res | sed -E 's/\?android:(attr\/)?/attr\//'
  grep -rhoE '(name="|\s)android:\w+' $T/aar/*/res src/main/res | sed -E 's/.*android:/attr\//'
} | sort -u > $T/aapt/android-refs.txt
aapt dump resources $FW | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+\/[^:]+):.*/\1/p' | sort -u > $T/aapt/fw-names.txt
[ -s $T/aapt/fw-names.txt ] || { echo "cannot read $FW" >&2; exit 1; }
comm -23 $T/aapt/android-refs.txt $T/aapt/fw-names.txt > $T/aapt/missing.txt
for t in $(cut -d/ -f1 $T/aapt/missing.txt | sort -u); do      # real ids, from android-all's android.R$<type>
  javap -constants -cp "$ANDROID_ALL" "android.R\$$t" | sed -nE "s/.* int (\w+) = (-?[0-9]+);/$t \1 \2/p"
done > $T/aapt/ids.txt
{ echo '<resources>'
  while IFS=/ read -r t n; do
    id=$(awk -v t=$t -v n=${n//./_} '$1==t && $2==n {print $3}' $T/aapt/ids.txt)
    [ -n "$id" ] || { echo "warning: android:$t/$n is in no android.R" >&2; continue; }
    case $t in
      attr)  echo "  <attr name=\"$n\" format=\"float|integer|boolean|color|dimension|reference|string\"/>" ;;
      color) echo "  <color name=\"$n\">#ff000000</color>" ;;
      dimen) echo "  <dimen name=\"$n\">0dp</dimen>" ;;
      style) echo "  <style name=\"$n\" parent=\"\"/>" ;;
      id)    echo "  <item type=\"id\" name=\"$n\"/>" ;;
      *)     echo "  <item type=\"$t\" name=\"$n\">@null</item>" ;;
    esac
    printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
  done < $T/aapt/missing.txt
  echo '</resources>'; } > $T/aapt/stub/res/values/stub.xml
echo '<manifest package="android"/>' > $T/aapt/stub/AndroidManifest.xml
aapt package -f -x -M $T/aapt/stub/AndroidManifest.xml -S $T/aapt/stub/res -F $T/aapt/android-stub.apk

# 4. compile every res dir (AARs, then the app) and link them with the app's manifest
#    (-R = overlay, the later wins: the app's res go last); R.java for the app package
for d in $T/aar/*/res; do
  aapt2 compile --dir "$d" -o $T/aapt/flat/"$(basename "$(dirname "$d")")".zip
done
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml \
  -I $FW -I $T/aapt/android-stub.apk --auto-add-overlay $([ -d src/main/assets ] && echo -A src/main/assets) \
  $(printf -- '-R %s ' $T/aapt/flat/*.zip) -R $T/aapt/app.zip \
  --java $T/generated-sources/r --output-text-symbols $T/aapt/R.txt ${EXTRA_PACKAGES:+--extra-packages $EXTRA_PACKAGES}

# 5. an R class for each AAR package, holding the symbols its R.txt lists, with the final ids
#    (aapt2 --extra-packages would copy the whole app R into each of ~30 packages: ~2M lines, +8 s of javac)
mkdir -p $T/aapt/rtxt
for d in $T/aar/*; do
  [ -s $d/R.txt ] && cat $d/R.txt >> $T/aapt/rtxt/"$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
for f in $T/aapt/rtxt/*; do
  pkg=$(basename "$f")
  mkdir -p $T/generated-sources/r/${pkg//.//}
  sort -u "$f" | awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val { body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/aapt/R.txt - > $T/generated-sources/r/${pkg//.//}/R.java
done

rm -rf $T/aar-files   # copy-dependencies refills it on every build: no stale AAR after a version change
