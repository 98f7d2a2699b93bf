#!/usr/bin/env bash
# Called by the pom before compiling: unpacks every AAR, puts its classes on the class path
# (target/classes), and has aapt make R (the app's and one per AAR package with resources) and
# target/resources.apk (res/, assets/, manifest) for Robolectric.
set -euo pipefail
aars=target/aar
rm -rf "$aars" target/generated-sources/r
mkdir -p "$aars" target/classes target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
    dir="$aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" -J target/generated-sources/r -F target/resources.apk
