#!/usr/bin/env bash
# Build step (run by maven-antrun in generate-sources): puts the classes of each unpacked AAR on the class
# folders, then makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
# Arguments: project folder, build folder, framework-res.apk.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/aar-classes" "$target/aar-test-classes" "$target/classes" "$target/test-classes/com/android/tools" \
    "$target/generated-sources/r"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name/
    unzip -qo "$aar" -d "$dir"
    out=$target/aar-classes
    [ "$name" = androidx.test.monitor ] && out=$target/aar-test-classes
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
        res+=(-S "$dir"res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)")
    fi
done
cp -r "$target/aar-classes/." "$target/classes/"
cp -r "$target/aar-test-classes/." "$target/test-classes/"
echo "$(cat "$target/dependency-classpath.txt"):$target/aar-classes:$target/aar-test-classes" > "$target/classpath.txt"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=jobmanager.evelynsoftware.com.evelyn
PROPS
