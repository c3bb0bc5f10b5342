#!/usr/bin/env bash
# The all-sources compile (not run by CI): compiles every source file of src/main/java and stubs/,
# Kotlin first and javac after, and prints the errors by file and their totals.
#   build/compile-all.sh [out dir]        (default target/all; give each helper its own)
#   build/compile-all.sh target/all-x app/ui com/velvalix/app/ui   (only report these paths)
# Kotlin classes are seen by javac only when all Kotlin compiled; until then a Java file's
# errors about a Kotlin-declared class are counted apart as "waits on Kotlin".
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
OUT=$(readlink -f "${1:-target/all}"); shift || true
FILTER=("$@")
mkdir -p "$OUT"
rm -rf "$OUT/kt-classes" "$OUT/classes"; mkdir -p "$OUT/kt-classes" "$OUT/classes"

# Class path: the project's dependencies, AAR classes (target/classes) and R.
# R is made again when the resources changed; helpers share target/, so this runs under a lock,
# and a failed aapt run keeps the R made before (its errors are printed).
mkdir -p target
(
  flock 9
  if [ ! -f target/classpath.txt ] || [ ! -d target/r-gen ] || [ pom.xml -nt target/classpath.txt ] \
     || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer target/classpath.txt 2>/dev/null | head -1)" ]; then
    if mvn -q -B generate-sources >"$OUT/mvn.log" 2>&1; then touch target/classpath.txt
    else echo "generate-sources failed (R not renewed): $OUT/mvn.log"; grep -E 'error|ERROR' "$OUT/mvn.log" | head -20; fi
  fi
) 9>target/.generate.lock
[ -d target/r-gen ] || { echo "no R yet: fix the resources or the build first"; exit 1; }
rm -rf "$OUT/r"; (flock 9; cp -r target/r-gen "$OUT/r") 9>target/.generate.lock
CP="$(cat target/classpath.txt):$ROOT/target/classes"
if [ ! -s target/kotlinc.cp ]; then
  mvn -q -B -f build/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile="$ROOT/target/kotlinc.cp" >/dev/null 2>&1
fi

# build/left-out.txt: files that stay out of every compile (shell patterns).
leftout() { grep -v '^#' build/left-out.txt | while read -r p; do [ -n "$p" ] && ls -d $p 2>/dev/null; done | sort -u; }
leftout >"$OUT/left-out.txt"
find src/main/java stubs -name '*.kt' 2>/dev/null | sort | comm -23 - "$OUT/left-out.txt" >"$OUT/kt-files.txt"
find src/main/java stubs "$OUT/r" -name '*.java' 2>/dev/null | sort | comm -23 - "$OUT/left-out.txt" >"$OUT/java-files.txt"

# At most three compiles at once (helpers share this machine): wait for a free slot.
for i in 1 2 3; do exec 8>"target/.compile-slot$i"; flock -n 8 && break; [ $i = 3 ] && flock 8; done

kotlinc() {  # $1: list of .kt files, $2: log
  rm -rf "$OUT/kt-classes"; mkdir -p "$OUT/kt-classes"
  java -Xmx4g -cp "$(cat target/kotlinc.cp)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:ignore \
    -Xplugin="$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.21/kotlin-parcelize-compiler-2.1.21.jar" \
    -cp "$CP" -d "$OUT/kt-classes" $(cat "$1") $(cat "$OUT/java-files.txt") >"$2" 2>&1
}
echo "== Kotlin: $(wc -l <"$OUT/kt-files.txt") files"
kotlinc "$OUT/kt-files.txt" "$OUT/kotlin.log"
kt_rc=$?
# Kotlin fixpoint: while the Kotlin files fail as a whole, set aside those with errors and compile
# the rest again, so that javac sees every Kotlin class that compiles. kotlin.log keeps the first
# run (every Kotlin error); kt-set-aside.txt lists the files whose classes javac does not see.
cp "$OUT/kt-files.txt" "$OUT/kt-ok.txt"; : >"$OUT/kt-set-aside.txt"
round=0
partial=0
while [ $kt_rc != 0 ] && [ $partial = 0 ] && [ $round -lt 12 ]; do
  round=$((round + 1))
  log="$OUT/kotlin.log"; [ $round -gt 1 ] && log="$OUT/kotlin-round.log"
  grep -oE '^\S+\.kt(:[0-9]+)+: error' "$log" | sed -E 's/(:[0-9]+)+: error$//' | sort -u | while read -r f; do
    readlink -f "$f"; done | sort -u >"$OUT/kt-bad.abs"
  while read -r f; do grep -qxF "$(readlink -f "$f")" "$OUT/kt-bad.abs" && echo "$f" >>"$OUT/kt-set-aside.txt" || echo "$f"; done \
    <"$OUT/kt-ok.txt" >"$OUT/kt-ok.tmp"
  if cmp -s "$OUT/kt-ok.tmp" "$OUT/kt-ok.txt" || [ ! -s "$OUT/kt-ok.tmp" ]; then break; fi
  mv "$OUT/kt-ok.tmp" "$OUT/kt-ok.txt"
  echo "   Kotlin round $round: $(wc -l <"$OUT/kt-set-aside.txt") files set aside, compiling $(wc -l <"$OUT/kt-ok.txt")"
  kotlinc "$OUT/kt-ok.txt" "$OUT/kotlin-round.log"
  [ $? = 0 ] && partial=1
done
if [ $partial = 1 ]; then kt_rc=2; elif [ $kt_rc != 0 ]; then rm -rf "$OUT/kt-classes"/*; fi

echo "== Java: $(wc -l <"$OUT/java-files.txt") files"
while read -r f; do [ -f "$f" ] && echo "$f"; done <"$OUT/java-files.txt" >"$OUT/java-files.tmp" && mv "$OUT/java-files.tmp" "$OUT/java-files.txt"
javac -J-Xmx3g --release 17 -nowarn -proc:none -implicit:none -encoding UTF-8 -Xmaxerrs 1000000 \
  -XDshould-stop.ifError=FLOW -cp "$CP:$OUT/kt-classes" -d "$OUT/classes" \
  @"$OUT/java-files.txt" >"$OUT/javac.log" 2>&1

python3 - "$OUT" "$kt_rc" "${FILTER[@]}" <<'PY'
import re, sys, os, collections
out, kt_rc, filt = sys.argv[1], int(sys.argv[2]), sys.argv[3:]
root = os.getcwd()
def rel(p):
    p = os.path.relpath(p, root) if os.path.isabs(p) else p
    return p
# Kotlin-declared class names (simple), to tell javac's errors that only wait on Kotlin.
ktnames = set()
aside = open(os.path.join(out, "kt-set-aside.txt")).read().split()
for f in (aside if kt_rc == 2 else open(os.path.join(out, "kt-files.txt")).read().split()):
    ktnames.add(os.path.basename(f)[:-3] + "Kt")
    for m in re.finditer(r"^\s*(?:[a-z]+\s+)*(?:class|interface|object)\s+([A-Z]\w*)", open(f, encoding="utf-8", errors="replace").read(), re.M):
        ktnames.add(m.group(1))
per = collections.defaultdict(lambda: [0, 0])  # file -> [errors, waits-on-kotlin]
msgs = collections.Counter()
kt = open(os.path.join(out, "kotlin.log"), errors="replace").read()
for m in re.finditer(r"^(\S+\.kt):\d+:\d+: error: (.*)$", kt, re.M):
    per[rel(m.group(1))][0] += 1
    msgs[m.group(2)[:100]] += 1
jv = open(os.path.join(out, "javac.log"), errors="replace").read().split("\n")
for i, line in enumerate(jv):
    m = re.match(r"^(\S+\.java):\d+: error: (.*)$", line)
    if not m:
        continue
    f, msg = rel(m.group(1)), m.group(2)
    sym = ""
    for j in range(i + 1, min(i + 5, len(jv))):
        s = re.match(r"\s+symbol:\s+(?:class|variable|method|static)?\s*(\w+)", jv[j])
        if s:
            sym = s.group(1); break
    if kt_rc != 0 and sym in ktnames and "cannot find symbol" in msg:
        per[f][1] += 1
    else:
        per[f][0] += 1
        msgs[(msg + (" " + sym if sym else ""))[:100]] += 1
def keep(f):
    return not filt or any(f.startswith(p) or f.startswith("src/main/java/" + p) for p in filt)
allfiles = [l for l in open(os.path.join(out, "kt-files.txt")).read().split()] + \
           [rel(l) for l in open(os.path.join(out, "java-files.txt")).read().split() if not l.startswith(out)]
allfiles = [f for f in allfiles if keep(f)]
with open(os.path.join(out, "errors-by-file.txt"), "w") as fh:
    for f in sorted(allfiles, key=lambda f: -sum(per[f]) if f in per else 0):
        if f in per:
            fh.write(f"{per[f][0]}\t{per[f][1]}\t{f}\n")
clean = [f for f in allfiles if f not in per]
with open(os.path.join(out, "clean-files.txt"), "w") as fh:
    fh.write("\n".join(sorted(clean)) + "\n")
errs = sum(per[f][0] for f in allfiles if f in per)
waits = sum(per[f][1] for f in allfiles if f in per)
bad = sum(1 for f in allfiles if f in per)
print("Kotlin compile: " + ("ok" if kt_rc == 0 else f"FAILED as a whole; javac saw the classes of the Kotlin files that compile without the {len(aside)} set aside ({out}/kt-set-aside.txt)" if kt_rc == 2 else "FAILED (javac ran without Kotlin classes)"))
print(f"files: {len(allfiles)}   with errors: {bad}   without: {len(clean)}")
print(f"errors: {errs}   java errors that wait on Kotlin classes: {waits}")
print(f"by file: {out}/errors-by-file.txt (errors, waits-on-kotlin, file); clean: {out}/clean-files.txt")
print(f"logs: {out}/kotlin.log {out}/javac.log")
print("most common messages:")
for m, c in msgs.most_common(15):
    print(f"  {c:6d}  {m}")
PY
