#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): puts the AARs' classes on the class path,
# makes R and the resource package with Debian's aapt, copies the build set and writes
# Robolectric's test_config.properties.  Usage: build/prepare.sh <target dir>
set -euo pipefail
T=$(readlink -f "${1:-target}")
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 0. Each AAR copied by maven-dependency-plugin is unpacked to target/aars/<name>.
for aar in "$T"/aar-files/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  fi
done

# 1. AAR classes (classes.jar and libs/*.jar) into target/classes, which javac, kotlinc and the
#    tests all have on their class path.
mkdir -p "$T/classes"
for jar in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  stamp="$T/aars/.$(echo "$jar" | md5sum | cut -c1-12).unpacked"
  if [ ! -f "$stamp" ] || [ "$jar" -nt "$stamp" ]; then
    (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*') && touch "$stamp"
  fi
done

# 2. Resources.  Library res are copied and fitted to aapt 1 (Android 10) by build/fit-res.py.
rm -rf "$T/aar-res" "$T/r-gen.new"
mkdir -p "$T/aar-res" "$T/r-gen.new" "$T/res-out"
packages=()
resdirs=()
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out="$T/aar-res/$name"
  cp -r "$d/res" "$out"
  python3 build/fit-res.py "$out"
  [ -n "$pkg" ] && packages+=("$pkg")
  resdirs+=(-S "$out")
done
extra=$(IFS=:; echo "${packages[*]:-}")
extra="${extra:+$extra:}com.velvalix.app"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/r-gen.new" -F "$T/res-out/resources.ap_"
rm -rf "$T/r-gen" "$T/build-src"; mv "$T/r-gen.new" "$T/r-gen"; mkdir -p "$T/build-src"

# 3. The build set: the source files that compile, from build-set.txt (paths from the root, under
#    src/main/java/ or stubs/; blank lines and lines starting with # are skipped).  They are
#    copied with R to one source root, target/build-src, keeping their package folders.
cp -r "$T/r-gen/." "$T/build-src/"
{ grep -vE '^\s*(#|$)' build-set.txt || true; } | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  mkdir -p "$T/build-src/$(dirname "$rel")"
  cp "$f" "$T/build-src/$rel"
done

# 4. Robolectric reads this from the test class path.
mkdir -p "$T/robolectric-config/com/android/tools"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/res-out/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.velvalix.android
PROPS
