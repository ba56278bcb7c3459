#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java, less the files listed in build/notbuilt.txt, to target/src-in (the compiled source root);
#  2. unzips each AAR copied by copy-dependencies; puts its classes.jar and libs/*.jar into target/aar-classes
#     (test AARs: target/aar-test-classes), and copies those into target/classes (test-classes), which every
#     compiler and surefire see; build/check.sh and build/fixpoint.py read target/aar-classes alone;
#  3. patches AAR resources that aapt v1 can't read, and runs Debian's aapt to make R.java and the resource apk.
# Usage: android-prep.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; fwres=$3
cd "$base"

# 1. sources in the build
rm -rf "$target/src-in"; mkdir -p "$target/src-in"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
sed -e 's/  # .*$//' -e 's|^src/main/java/||' -e '/^#/d' -e '/^$/d' build/notbuilt.txt | sort -u > "$target/notbuilt-rel.txt"
comm -23 "$target/all-sources.txt" "$target/notbuilt-rel.txt" > "$target/built-sources.txt"
(cd src/main/java && tar -cf - -T "$target/built-sources.txt") | (cd "$target/src-in" && tar -xf -)

# 2. AARs
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" "${@:3}" || true; else (mkdir -p "$2" && cd "$2" && jar xf "$1" "${@:3}") || true; fi; }
aars=()
for scope in main test; do
  [ -d "$target/aar/$scope" ] || continue
  out="$target/aar-classes"; [ $scope = test ] && out="$target/aar-test-classes"
  mkdir -p "$out"
  for a in "$target"/aar/$scope/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar); d="$target/android/aars/$scope/$n"
    if [ ! -d "$d" ]; then
      case "$n" in com.afollestad.*|me.zhanghai.*)   # built on the old support library: to AndroidX
        [ -s "$target/jetifier-cp.txt" ] || mvn -q -B -f build/jetifier.xml dependency:build-classpath -Dmdep.outputFile="$target/jetifier-cp.txt"
        java -cp "$(cat "$target/jetifier-cp.txt")" build/Jetify.java "$a" "$a.x" 2>/dev/null; mv "$a.x" "$a";; esac
      mkdir -p "$d"; unz "$a" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -s "$j" ] && unz "$j" "$out" -x "META-INF/*" 2>/dev/null; done
      # aapt v1 fixes
      if [ -d "$d/res" ]; then
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]+)"></id>#<item type="id" name="\1"/>#g' \
          -e 's#name="android:lStar"#name="android_lStar"#g' -e 's#android:lStar#android_lStar#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="float">0.\2</item>#g'
        case "$n" in androidx.core.core-[0-9]*)
          sed -i 's#</resources>#<attr name="android_lStar" format="float"/></resources>#' "$d/res/values/values.xml";; esac
        find "$d/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
      fi
    fi
    [ $scope = main ] && aars+=("$d")
  done
done
mkdir -p "$target/classes" "$target/test-classes"
cp -r "$target/aar-classes/." "$target/classes/"
[ -d "$target/aar-test-classes" ] && cp -r "$target/aar-test-classes/." "$target/test-classes/"

# 3. aapt
mkdir -p "$target/generated-sources/r" "$target/android"
resargs=(-S src/main/res); assets=(); pkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for d in "${aars[@]}"; do
  if [ -d "$d/res" ]; then resargs+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != co.calvotro.clover ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resargs[@]}" "${assets[@]}" \
  -I "$fwres" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/android/resources.ap_"

