#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and runs aapt to make R and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
res_args=()
packages=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qq -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The video player's classes predate AndroidX: as Jetifier does in an Android build, point them at
# AndroidX's appcompat (both prefixes have 19 bytes, so the class files stay valid).
grep -rlZ 'android/support/v7/' target/classes/cn/jzvd | xargs -0 -r perl -pi -e 's#android/support/v7/#androidx/appcompat/#g'
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$extra"
