#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class paths, then Debian's aapt makes R
# for the app and every library package, and the resources .ap_ that Robolectric loads.
set -euo pipefail
T="$BUILD_DIR"
unpack() { # $1: folder of .aar files, $2: folder to unzip their classes into
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qq -o "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ] # 11: jar holds only META-INF
    done
  done
  return 0
}
unpack "$T/aar/main" "$CLASSES"
unpack "$T/aar/test" "$TEST_CLASSES"

# every AAR with resources is an overlay (app's own res first: first match wins); every AAR whose
# R.txt is not empty gets its R class, since its code reads R fields at run time
res_args=(); pkgs=()
for d in "$T"/aar/main/*/; do
  d="${d%/}"
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
tmp_r="$T/aapt-r"; rm -rf "$tmp_r"; mkdir -p "$tmp_r" "$R_DIR"
"$AAPT" package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$tmp_r" -F "$RES_APK"
# the tree holds the app's Manifest class itself (the permission it names): build that one copy
rm -f "$tmp_r/$(echo "$APP_PACKAGE" | tr . /)/Manifest.java"
bc_dir="$tmp_r/$(echo "$APP_PACKAGE" | tr . /)"; mkdir -p "$bc_dir"
cat > "$bc_dir/BuildConfig.java" <<EOB
package $APP_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
EOB
# copy only the generated files that changed, so that an unchanged build recompiles nothing
(cd "$tmp_r" && find . -name '*.java') | while read -r f; do
  if ! cmp -s "$tmp_r/$f" "$R_DIR/$f"; then mkdir -p "$(dirname "$R_DIR/$f")"; cp "$tmp_r/$f" "$R_DIR/$f"; fi
done
(cd "$R_DIR" && find . -name '*.java') | while read -r f; do [ -e "$tmp_r/$f" ] || rm -f "$R_DIR/$f"; done
