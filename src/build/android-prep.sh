#!/bin/sh
# Unpacks the AAR dependencies onto the class path and runs aapt: it makes R for the app
# (com.zenrarel.SlotMachine, com.zenrarel.engine, kankan.wheel) and for the AARs whose
# resources their classes read, and the resource package that Robolectric loads.
# Arguments: project dir, target dir, path of the jar tool, AARs whose res are skipped
# (names or shell patterns, separated by ':' or ','), AARs whose res are kept all the same.
set -e
base="$1"; target="$2"; jar="$3"; skip=$(echo "$4" | tr ':,' '  '); keep=$(echo "${5:-}" | tr ':,' '  ')
aar_res=""; aar_pkgs=""
for kind in main test; do
  [ -d "$target/aar-files/$kind" ] || continue
  if [ "$kind" = main ]; then classes="$target/classes"; else classes="$target/test-classes"; fi
  mkdir -p "$classes"
  for f in "$target/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); dir="$target/aar/$name"
    if [ ! -e "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$jar" xf "$f")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$j" ] && (cd "$classes" && "$jar" xf "$j")
      done
      rm -f "$classes/META-INF/MANIFEST.MF"
      touch "$dir/.unpacked"
    fi
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      skipped=""
      for pat in $skip; do case "$name" in $pat) skipped=1 ;; esac; done
      for pat in $keep; do case "$name" in $pat) skipped="" ;; esac; done
      [ -n "$skipped" ] && continue
      aar_res="$aar_res -S $dir/res"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && aar_pkgs="$aar_pkgs:$pkg"
    fi
  done
done
mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $aar_res -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "com.zenrarel.engine:kankan.wheel$aar_pkgs" -F "$target/resources.ap_"
