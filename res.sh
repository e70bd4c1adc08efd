#!/usr/bin/env bash
# Unpacks the aars that aars.pom.xml fetched into target/aars/NAME, mends the two kinds of values
# Debian's aapt rejects, and packs the app's and the aars' resources with aapt: R.java for the app
# and every library package, the resources package, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
res_args=(-S src/main/res)
packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aars/$name
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=yuedu.nvcza.note
PROPS
