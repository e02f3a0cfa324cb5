#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class paths and makes R and the resource apk with aapt2.
# Usage: build-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)

unpack() {   # <aar folder> <classes dir>
    for aar in "$target/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$1-unpacked/$(basename "$aar" .aar)"
        mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

mkdir -p "$target/aapt2/lib" "$target/generated-sources/r"
overlays=()
packages=()
for dir in "$target"/aar/main-unpacked/*; do
    name=$(basename "$dir")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] || continue
    aapt2 compile --dir "$dir/res" -o "$target/aapt2/lib/$name.zip"
    overlays+=(-R "$target/aapt2/lib/$name.zip")
done
aapt2 compile --dir "$base/src/main/res" -o "$target/aapt2/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/app-resources.apk" -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" \
    "${overlays[@]}" -R "$target/aapt2/app.zip" --auto-add-overlay \
    -A "$base/src/main/assets" --java "$target/generated-sources/r" \
    --no-version-vectors --extra-packages "$extra"
