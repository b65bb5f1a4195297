#!/usr/bin/env bash
# Compile Android resources with Debian's aapt (v1): app res + every unpacked AAR's res as overlays.
# Produces the resource APK (resources.arsc + compiled xml + assets) for Robolectric's binary
# resource mode and R.java for the app package plus one R.java per library package with resources.
#
# usage: aapt.sh AAPT FRAMEWORK_RES_APK MANIFEST APP_RES APP_ASSETS AAR_DIR GEN_DIR OUT_APK JAR [lib...]
#   AAR_DIR  holds *.aar in repository layout (dependency:copy-dependencies useRepositoryLayout);
#            each X.aar is extracted (JDK jar tool) next to it into directory X/
#   lib...  artifactIds of AARs whose resources should take precedence (dependents before their
#           dependencies, e.g. design before appcompat-v7); AARs not named are appended afterwards.
set -euo pipefail
AAPT=$1 FRAMEWORK=$2 MANIFEST=$3 RES=$4 ASSETS=$5 AARS=$6 GEN=$7 APK=$8 JAR=$9
shift 9

[ -x "$AAPT" ] || { echo "aapt.sh: $AAPT missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# extract every AAR (again only when the .aar is newer than the extraction)
mapfile -t aars < <(find "$AARS" -name '*.aar' | sort)
all=()
for a in "${aars[@]}"; do
  d=${a%.aar}
  if [ ! -f "$d/.extracted" ] || [ "$a" -nt "$d/.extracted" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$a")
    touch "$d/.extracted"
  fi
  all+=("$d")
done
withres=()
for d in "${all[@]}"; do
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] && withres+=("$d")
done

ordered=()
for lib in "$@"; do
  for d in "${withres[@]}"; do
    [ "$(basename "$(dirname "$(dirname "$d")")")" = "$lib" ] && ordered+=("$d")
  done
done
for d in "${withres[@]}"; do
  case " ${ordered[*]-} " in *" $d "*) ;; *) ordered+=("$d") ;; esac
done

args=(-S "$RES")
pkgs=()
for d in "${ordered[@]}"; do
  args+=(-S "$d/res")
  pkg=$(tr '\n\r\t' '   ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || { echo "aapt.sh: no package in $d/AndroidManifest.xml" >&2; exit 1; }
  dup=; for q in "${pkgs[@]-}"; do [ "$q" = "$pkg" ] && dup=1; done
  [ -n "$dup" ] || pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]-}")

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${args[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$APK"
