#!/usr/bin/env bash
# The Android steps of the Maven build; pom.xml runs it in generate-sources, after
# maven-dependency-plugin has listed the AARs. Needs: apt-get install aapt android-framework-res unzip
#   0. target/app-src: src/main/java and stubs/ less the pom's exclusion list (the only Java/Kotlin tree compiled)
#   1. unpack every AAR Maven resolved; jetify the two that still use the support library
#   2. classes.jar + libs/*.jar: main AARs -> target/classes, test-only AARs -> target/test-classes
#   3. aapt: src/main/res + every main AAR's res/ -> target/android/resources.ap_ and R classes
#   4. target/test-classes/com/android/tools/test_config.properties, read by Robolectric
# Arguments: project folder; the android-all jar; colon-separated extra R packages; exclusion list.
set -euo pipefail
cd "${1:-.}"
ANDROID_ALL=$2
SRC_PKGS=${3:-}
EXCLUDE=${4:-}
B=$PWD/target
A=$B/android
GEN=$B/generated-sources/aapt
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29 (Debian's aapt 1:10.0.0)
for t in aapt unzip perl javap; do
  command -v $t >/dev/null || { echo "missing $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# 0: the compiled source tree: links to every file of src/main/java that the exclusion list doesn't name
SRC=$B/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
mkdir -p "$A"
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' ) > "$A/src-all.txt"
[ -d stubs ] && ( cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|stubs/|' ) >> "$A/src-all.txt"
printf '%s\n' "$EXCLUDE" | sed 's/^[[:space:]]*//; s/[[:space:]]*$//' | grep -v '^$' > "$A/exclude.txt" || true
python3 - "$A/src-all.txt" "$A/exclude.txt" "$A/src-kept.txt" <<'PY'
import fnmatch, sys
files = open(sys.argv[1]).read().split()
pats = [p for p in open(sys.argv[2]).read().split() if p]
kept = [f for f in files if not any(fnmatch.fnmatchcase(f, p) for p in pats)]
open(sys.argv[3], "w").write("\n".join(kept) + "\n")
PY
while read -r f; do
  [ -n "$f" ] || continue
  case "$f" in stubs/*) t=${f#stubs/}; from=$PWD/$f ;; *) t=$f; from=$PWD/src/main/java/$f ;; esac
  mkdir -p "$SRC/$(dirname "$t")"; ln -s "$from" "$SRC/$t"
done < "$A/src-kept.txt"

# AARs are built for aapt2; rewrite the aapt2-only forms that aapt 10 (aapt1) rejects.
aapt2_to_aapt1() {
  find "$1/res" -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0r perl -0pi -e '
    s{<id(\s[^>]*?)\s*/>}{<item type="id"$1/>}g;
    s{<id(\s[^>]*?)>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\sname="android:)}{$1$2}g;
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{<dimen(\s[^>]*)>([^<]*%)</dimen>}{<item type="dimen" format="fraction"$1>$2</item>}g;'
  find "$1/res" -name '*.xml' ! -path '*/values*' -print0 2>/dev/null | xargs -0r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

# two served AARs still use the support library in their bytecode: jetify them (jetifier from the registry)
JET=$A/jetifier
jetify() {  # $1 AAR -> prints the AndroidX copy
  local out="$A/jetified/$(basename "$1")"
  if [ ! -f "$out" ] || [ "$1" -nt "$out" ]; then
    mkdir -p "$A/jetified"
    cat > "$A/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;
public class Jetify {
    public static void main(String[] a) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        p.transform2(Set.of(new FileMapping(new File(a[0]), new File(a[1]))), true, false);
    }
}
JAVA
    java -cp "$(ls "$JET"/*.jar | tr '\n' ':')" "$A/Jetify.java" "$1" "$out" >&2
  fi
  echo "$out"
}
needs_jetifier() { case "$(basename "$1")" in refresh-layout-kernel-*|arouter-api-*) return 0;; esac; return 1; }

# 1: unpack (once per AAR file)
unpack() {
  local src=$1
  needs_jetifier "$src" && src=$(jetify "$src")
  local d="$A/aar/$(basename "$src" .aar)"
  if [ ! -f "$d/.done" ] || [ "$src" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$src" -d "$d"; aapt2_to_aapt1 "$d"; touch "$d/.done"
  fi
  echo "$d"
}
list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN < <(list "$A/aars-main.txt")
mapfile -t ALL  < <(list "$A/aars-test.txt")
TEST_ONLY=()
for f in "${ALL[@]}"; do case " ${MAIN[*]} " in *" $f "*) ;; *) TEST_ONLY+=("$f") ;; esac; done
LIBDIRS=(); for f in "${MAIN[@]}"; do LIBDIRS+=("$(unpack "$f")"); done

# 2: merge the jars into a class folder; start that folder anew when its AAR set changed
merge_jars() {
  local out=$1; shift
  local want; want=$(printf '%s\n' "$@")
  [ "$(cat "$out/.aars" 2>/dev/null || true)" = "$want" ] && return 0
  rm -rf "$out"; mkdir -p "$out"
  for f in "$@"; do
    local d; d=$(unpack "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  done
  rm -rf "$out/module-info.class" "$out/META-INF/versions" "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out"/META-INF/*.DSA
  printf '%s\n' "$want" > "$out/.aars"
}
merge_jars "$B/classes" "${MAIN[@]}"
merge_jars "$B/test-classes" "${TEST_ONLY[@]}"

# 3a: android: attrs and colors of API 30+ that API 29's framework-res lacks, ids from android-all
FWX=$A/android-extra.apk
if [ ! -f "$FWX" ] || [ "$ANDROID_ALL" -nt "$FWX" ]; then
  t=$A/android-extra; rm -rf "$t"; mkdir -p "$t/res/values" "$t/cls"
  unzip -qo "$ANDROID_ALL" 'android/R$attr.class' 'android/R$color.class' -d "$t/cls"
  aapt dump resources "$FRAMEWORK" | grep -oE 'android:(attr|color)/[A-Za-z0-9_]+' | sort -u > "$t/have.txt"
  { echo '<resources>'
    for type in attr color; do
      javap -constants -cp "$t/cls" "android.R\$$type" | awk -v type=$type '
        NR == FNR { have[$0] = 1; next }
        $4 == "int" && $6 == "=" && !(("android:" type "/" $5) in have) { v = $7; sub(/;/, "", v)
          if (type == "attr") printf "  <attr name=\"%s\"%s/>\n", $5, ($5 == "lStar" ? " format=\"float\"" : "")
          else printf "  <color name=\"%s\">#00000000</color>\n", $5
          printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, $5, v }' "$t/have.txt" -
    done
    echo '</resources>'; } > "$t/res/values/values.xml"
  echo '<manifest package="android"/>' > "$t/AndroidManifest.xml"
  aapt package -f -x -M "$t/AndroidManifest.xml" -S "$t/res" -F "$FWX"
fi

# 3: resources. On a clash the first -S wins: the app, then the AARs in Maven's order.
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
SARGS=(); [ -d "$RES" ] && SARGS+=(-S "$RES")
for d in "${LIBDIRS[@]}"; do [ -d "$d/res" ] && SARGS+=(-S "$d/res"); done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" -I "$FWX" "${SARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" ${SRC_PKGS:+--extra-packages "$SRC_PKGS"} --output-text-symbols "$A" \
  -F "$A/resources.ap_" 2> >(grep -v '^ResourceType W' >&2)

lib_r() {  # $1 package, $2 the AAR's R.txt
  local out="$GEN/${1//.//}/R.java"
  [ -f "$out" ] && return 0
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" '
    NR == FNR { merged[$2 " " $3] = $0; next }
    !(($2 " " $3) in merged) || (($2 " " $3) in seen) { next }
    { seen[$2 " " $3] = 1; n = split(merged[$2 " " $3], f, " ")
      if (!(f[2] in body)) order[++nt] = f[2]
      if (f[1] == "int[]") { v = merged[$2 " " $3]; sub(/^[^{]*/, "", v); body[f[2]] = body[f[2]] "    public static final int[] " f[3] " = " v ";\n" }
      else body[f[2]] = body[f[2]] "    public static final int " f[3] " = " f[4] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$A/R.txt" "$2" > "$out"
}
for d in "${LIBDIRS[@]}"; do
  [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && lib_r "$p" "$d/R.txt"
done

# 4: Robolectric reads the resources through this file on the test class path
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF2
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF2
echo "android-prepare: $(wc -l < "$A/src-kept.txt") of $(wc -l < "$A/src-all.txt") source files, ${#MAIN[@]} AARs (+${#TEST_ONLY[@]} for tests), $(find "$GEN" -name R.java | wc -l) R classes"
