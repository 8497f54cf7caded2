#!/usr/bin/env bash
# Unpacks the support library AARs that maven-dependency-plugin copied to target/aars, puts their
# classes on the class path, makes R with Debian's aapt and writes Robolectric's test config.
set -euo pipefail
target=target
aars=$target/aars
mkdir -p $target/classes $target/test-libs $target/test-classes/com/android/tools $target/generated-sources/r $target/assets
res_args=()
packages=()
for aar in $aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # androidx.test:monitor comes with Robolectric and is needed by the tests alone
    case $(basename "$aar") in
        androidx.test.*) classes=$target/test-libs ;;
        *) classes=$target/classes ;;
    esac
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $target/generated-sources/r -F $target/resources.ap_
rm -rf $target/classes/META-INF $target/test-libs/META-INF
# The app holds its own Manifest.java; the copies aapt writes are not compiled
find $target/generated-sources/r -name Manifest.java -delete
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_merged_assets=$PWD/$target/assets
android_custom_package=com.pelrorex.analysis.betstats
PROPS
