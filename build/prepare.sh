#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml): puts the AARs' classes on the class path,
# makes R and the resource package with Debian's aapt, copies the build set and writes
# Robolectric's test_config.properties.  Usage: build/prepare.sh <target dir>
set -euo pipefail
T=$(readlink -f "${1:-target}")
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 0. Each AAR copied by maven-dependency-plugin is unpacked to target/aars/<name>.  When the set of
#    AARs changed, what was unpacked from the old set (target/aars, target/classes) goes first.
set_now=$(ls -l "$T"/aar-files 2>/dev/null | awk '{print $5, $NF}' | md5sum | cut -c1-16)
if [ "$(cat "$T/.aar-set" 2>/dev/null)" != "$set_now" ]; then
  rm -rf "$T/aars" "$T/classes"
  mkdir -p "$T"; echo "$set_now" >"$T/.aar-set"
fi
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
  # Keyed on the jar's content, so that a swapped library version is unpacked again; Kotlin's
  # module files stay, so that kotlinc sees the libraries' top-level and extension functions.
  stamp="$T/aars/.$(md5sum <"$jar" | cut -c1-16).unpacked"
  if [ ! -f "$stamp" ]; then
    (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*' && { unzip -qo "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; }) && touch "$stamp"
  fi
done

# 2. Resources, with Debian's aapt2 (from the aapt package).  Library res are copied and fitted
#    to Android 10's framework by build/fit-res.py, each compiled apart, and linked as overlays
#    with the app's own res last, so that the app's resources win; res/values/public.xml pins the
#    ids that the code names by number.
rm -rf "$T/aar-res" "$T/r-gen.new" "$T/res-flat"
mkdir -p "$T/aar-res" "$T/r-gen.new" "$T/res-out" "$T/res-flat"
packages=()
overlays=()
# The old support library goes first, so that AndroidX's resources of the same names (AppCompat's
# own layouts, which it inflates by name and casts to its own classes) win.
for d in $(ls -d "$T"/aars/com.android.support.*/ 2>/dev/null; ls -d "$T"/aars/*/ | grep -v '/com\.android\.support\.'); do
  name=$(basename "$d")
  [ -d "$d/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out="$T/aar-res/$name"
  cp -r "$d/res" "$out"
  python3 build/fit-res.py "$out"
  aapt2 compile --dir "$out" -o "$T/res-flat/$name.zip"
  [ -n "$pkg" ] && packages+=("$pkg")
  overlays+=(-R "$T/res-flat/$name.zip")
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
extra=$(IFS=:; echo "${packages[*]:-}")
# The code names the app's ids through R in com.velvalix.app, com.facebook.common and com.google.android.cameraview too.
extra="${extra:+$extra:}com.velvalix.app:com.facebook.common:com.google.android.cameraview"
aapt2 link --auto-add-overlay -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R "$T/res-flat/app.zip" -A src/main/assets --extra-packages "$extra" \
  --java "$T/r-gen.new" -o "$T/res-out/resources.ap_" 2> >(grep -v ': warn: ' >&2)
python3 build/fit-r.py "$T/r-gen.new"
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
