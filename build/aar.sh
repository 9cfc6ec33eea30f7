#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after dependency:copy-dependencies put every AAR in target/aar/.
#  1. unpacks each AAR, rewriting the aapt2-only syntax in its res/ that aapt 10 rejects;
#  2. unzips each AAR's classes.jar + libs/*.jar into target/classes (seen by kotlinc, javac, surefire)
#     and rewrites old support-library references to AndroidX (build/Jetify.java);
#  3. aapt (API 29 framework-res): target/resources.apk + the app's R.java, and per library package
#     (AAR manifests + the packages given as arguments) an R whose inner classes extend the app's;
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Arguments: the ASM class path, then extra R packages. Needs: aapt android-framework-res unzip (see .ci/run)
set -euo pipefail
T=target FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for f in aapt unzip $FRAMEWORK; do command -v $f >/dev/null || [ -f $f ] || { echo "missing $f: run .ci/run" >&2; exit 1; }; done

asm=$1; shift
res_args=() pkgs=("$@")
mkdir -p $T/classes
for aar in $(find $T/aar -name '*.aar' | sort); do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1))
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
done
java -cp "$asm" build/Jetify.java $T/classes
[ -d stubs/res ] && res_args+=(-S stubs/res)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
gen=$T/generated-sources/r
rm -rf $gen; mkdir -p $gen
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets -I $FRAMEWORK -J $gen -F $T/resources.apk
app_r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' $app_r
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $app_r)
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg"); do
  out=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname $out)"
  { echo "package $pkg; public final class R {"
    for t in $types; do echo "  public static class $t extends $app_pkg.R.$t {}"; done; echo "}"; } > $out
done

cfg=$T/test-classes/com/android/tools; mkdir -p $cfg
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_resource_apk=$PWD/$T/resources.apk" "android_custom_package=$app_pkg" > $cfg/test_config.properties
echo "aar.sh: R for $app_pkg + $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vxc "$app_pkg") library packages"
