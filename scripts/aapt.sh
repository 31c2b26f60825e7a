#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' resources: writes R for the app, its modules and the libraries,
# unpacks their classes into the output folder, the resource table for Robolectric (youji.ap_) and Robolectric's test_config.properties.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$root/src/main/res")
pkgs=com.lanlevia.youji.common:com.lanlevia.youji.business_common:com.lanlevia.youji.home:com.lanlevia.youji.account:com.lanlevia.youji.accountbook:com.lanlevia.youji.notebook
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$out/classes"
# The AARs' classes go where javac, kotlinc and the tests find them: the output folder.
python3 - "$out" <<'PY'
import glob, os, sys, zipfile
out = sys.argv[1]
for aar in glob.glob(os.path.join(out, "aar", "*.aar")):
    d = aar[:-4]
    if not os.path.isdir(d):
        zipfile.ZipFile(aar).extractall(d)
        zipfile.ZipFile(os.path.join(d, "classes.jar")).extractall(os.path.join(out, "classes"))
PY
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --non-constant-id -J "$out/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F "$out/youji.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/youji.ap_
android_custom_package=com.lanlevia.youji
P
