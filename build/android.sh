#!/usr/bin/env bash
# Android build step run by the pom (phase initialize): takes the AARs apart (classes into target/classes, res/ into aapt),
# pins the app's resource ids to the committed R files (src/main/rpins), and runs Debian's aapt to make the resource apk
# Robolectric reads and the R classes of the app, its layers and its libraries.
set -euo pipefail
BASE=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.dortetix.beautyface
RES=$BASE/src/main/res
R=$T/generated-sources/r
rm -rf "$T/aar" "$T/aar-res" "$R"; mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$R"
resargs=(); pkgs=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA "$T"/classes/module-info.class
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && pkgs+=("$pkg")
  case $n in *-28.0.0) continue;; esac  # the support library: classes only, its res repeats AndroidX's
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$T/aar-res/$n; cp -r "$d/res" "$r"
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name=("[^"]*")>([-0-9.]+%)</dimen>#<item type="dimen" name=\1 format="fraction">\2</item>#g' {} +
    find "$r" -name '*.xml' -exec sed -i -e 's#android:lStar#android_lStar#g' {} +
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr name="android_lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$r")
  fi
done
# Test-only AARs (androidx.test, which Robolectric uses): their classes go to the test side.
mkdir -p "$T/test-classes"
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unzip -qo "$a" classes.jar -d "$T/test-aar" && unzip -qo "$T/test-aar/classes.jar" -d "$T/test-classes"; done
# android_lStar may be declared by several libraries: keep the first declaration with a format only
first=1
for f in $(grep -l 'name="android_lStar" format=' -r "$T/aar-res" || true); do
  if [ $first = 1 ]; then first=0; else sed -i 's#<attr name="android_lStar" format="float"/>#<attr name="android_lStar"/>#g' "$f"; fi
done
# Pins: every resource the app declares keeps the id the committed R files give it (attrs and anims aside: aapt 1 puts attr at type 1)
cat "$BASE"/src/main/rpins/com/dortetix/*/R.java | awk '
  /static final class [a-z]+/ { match($0, /class [a-z]+/); type=substr($0, RSTART+6, RLENGTH-6) }
  /public static int [A-Za-z0-9_]+ = [0-9]+;/ { n=$4; v=$6; sub(/;/, "", v); printf "%s %s %08x\n", type, n, v }' | sort -u > "$T/pins.txt"
{ find "$RES" -mindepth 2 -type f ! -path '*/values*' | awk -F/ '{t=$(NF-1); sub(/-.*/, "", t); f=$NF; sub(/\..*$/, "", f); print t, f}'
  find "$RES" -path '*/values*' -name '*.xml' ! -name public.xml ! -name pinned_ids.xml -exec cat {} + |
    grep -oE '<(string|color|dimen|style|integer|bool|plurals|array|string-array|integer-array|drawable)[[:space:]]+name="[^"]+"|<item[[:space:]]+type="[a-z]+"[[:space:]]+name="[^"]+"' |
    sed -E 's#<item[[:space:]]+type="([a-z]+)"[[:space:]]+name="([^"]+)"#\1 \2#; s#<(string-array|integer-array)[[:space:]]+name="([^"]+)"#array \2#; s#<([a-z]+)[[:space:]]+name="([^"]+)"#\1 \2#'
} | awk '{n=$2; gsub(/\./, "_", n); print $1, n, $2}' | sort -u > "$T/defined.txt"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk 'NR==FNR { d[$1" "$2]=$3; next }
       $1=="attr" || $1=="anim" || $1=="styleable" { next }
       $1=="id" || ($1" "$2 in d) { nm = ($1=="id") ? $2 : d[$1" "$2]; if (!seen[$1" "nm]++) printf "  <public type=\"%s\" name=\"%s\" id=\"0x%s\"/>\n", $1, nm, $3 }' "$T/defined.txt" "$T/pins.txt"
  echo '</resources>'; } > "$RES/values/public.xml"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '$1=="id" && !seen[$2]++ { printf "  <item type=\"id\" name=\"%s\"/>\n", $2 }' "$T/pins.txt"; echo '</resources>'; } > "$RES/values/pinned_ids.xml"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$RES" "${resargs[@]}" "${assets[@]}" -J "$R" -F "$T/resources.ap_"
# Library R classes extend the app's R types, so the libraries' compiled code finds every field.
APPR=$R/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$APPR"
types=$(grep -oE 'public static class [a-z]+' "$APPR" | awk '{print $4}')
for p in $(printf "%s\n" "${pkgs[@]}" com.dortetix.common com.dortetix.base com.dortetix.resource | sort -u); do
  case " $APP " in *" $p "*) continue;; esac
  dir=$R/${p//.//}; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP.R.$t {}"; done; echo "}"; } > "$dir/R.java"
done
