#!/usr/bin/env bash
# Compile-checks the given .java/.kt files against the build's class path (target/classpath.txt and the AAR classes in
# target/aar-classes, made by `mvn generate-sources`), with the whole tree as source path, and prints only the errors
# found in the given files. Output goes to a temporary folder; nothing in target/ is written.
# Usage: build/check.sh FILE...
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
[ -s target/classpath.txt ] || { echo "run 'mvn -q generate-sources' first" >&2; exit 2; }
cp="$root/target/aar-classes:$root/target/classes:$(cat target/classpath.txt)"
out=$(mktemp -d); trap 'rm -rf "$out"' EXIT
java_files=(); kt_files=()
for f in "$@"; do case "$f" in *.java) java_files+=("$f");; *.kt) kt_files+=("$f");; esac; done
pattern=$(printf '%s\n' "$@" | sed -e 's|^\./||' -e 's/[.$]/\\&/g' | paste -sd'|' -)
if [ ${#kt_files[@]} -gt 0 ]; then
  kc=$(find ~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler-embeddable ~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler -name "*2.0.21.jar" 2>/dev/null | head -1)
  kcp="$kc"; for a in kotlin-stdlib kotlin-script-runtime kotlin-reflect kotlin-daemon-embeddable; do
    j=$(find ~/.m2/repository/org/jetbrains/kotlin/$a -name "$a-2.0.21.jar" | head -1); [ -n "$j" ] && kcp="$kcp:$j"; done
  j=$(find ~/.m2/repository/org/jetbrains/intellij -name 'trove4j*.jar' 2>/dev/null | head -1); [ -n "$j" ] && kcp="$kcp:$j"
  j=$(find ~/.m2/repository/org/jetbrains/kotlinx -name 'kotlinx-coroutines-core-jvm-*.jar' 2>/dev/null | head -1); [ -n "$j" ] && kcp="$kcp:$j"
  j=$(find ~/.m2/repository/org/jetbrains/annotations/13.0 -name '*.jar' 2>/dev/null | head -1); [ -n "$j" ] && kcp="$kcp:$j"
  plug=$(find ~/.m2/repository/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin/2.0.21 -name '*.jar' 2>/dev/null | head -1)
  java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:ignore \
    ${plug:+-Xplugin=$plug} -cp "$cp" -d "$out/k" "${kt_files[@]}" src/main/java stubs target/generated-sources/r 2>&1 \
    | grep -E "^($pattern):[0-9]+:[0-9]+: error" -A2 || true
fi
if [ ${#java_files[@]} -gt 0 ]; then
  javac -nowarn -proc:none -implicit:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out/j" -cp "$cp" \
    -sourcepath "src/main/java:stubs:target/generated-sources/r" "${java_files[@]}" 2>&1 \
    | PAT="^($pattern):[0-9]+: error" awk '$0 ~ /^[^ ].*:[0-9]+: (error|warning)/ {show = ($0 ~ ENVIRON["PAT"])} show'
fi
