#!/usr/bin/env python3
"""Grows the build set (build-set.txt) by the files that compile together with it.

  python3 build/grow-build-set.py [candidates file]

Candidates default to target/all/clean-files.txt (from build/compile-all.sh) and the files
already in the set.  The candidates are compiled alone (Kotlin, then javac), every file with an
error is dropped, and that is repeated until what is left compiles; build-set.txt is then
rewritten with it, sorted.  Not run by CI.
"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cand_file = sys.argv[1] if len(sys.argv) > 1 else "target/all/clean-files.txt"
header = [l for l in open("build-set.txt").read().splitlines() if l.startswith("#")]
current = {l.strip() for l in open("build-set.txt") if l.strip() and not l.startswith("#")}
cands = {l.strip() for l in open(cand_file) if l.strip() and not l.startswith("target/")}
files = {f for f in current | cands if os.path.exists(f)}
cp = open("target/classpath.txt").read().strip() + ":" + os.path.abspath("target/classes")
kcp = open("target/kotlinc.cp").read().strip()
rdir = os.path.abspath("target/r-gen")
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(rdir) for f in fs if f.endswith(".java")]
work = tempfile.mkdtemp(prefix="grow-", dir="target")

def errs(log, ext):
    bad = set()
    for m in re.finditer(r"^(\S+\." + ext + r"):\d+(?::\d+)?: error", log, re.M):
        p = m.group(1)
        bad.add(os.path.relpath(p, root) if os.path.isabs(p) else p)
    return bad

while True:
    kt = sorted(f for f in files if f.endswith(".kt"))
    java = sorted(f for f in files if f.endswith(".java"))
    ktout = os.path.join(work, "kt"); jout = os.path.join(work, "java")
    subprocess.run(["rm", "-rf", ktout, jout]); os.makedirs(ktout); os.makedirs(jout)
    if kt:
        r = subprocess.run(["java", "-Xmx6g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                            "-Xjvm-default=all-compatibility", "-Xnullability-annotations=@android.annotation:ignore", "-Xplugin=" + os.path.expanduser("~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.21/kotlin-parcelize-compiler-2.1.21.jar"), "-cp", cp, "-d", ktout] + kt + java + rfiles,
                           capture_output=True, text=True)
        if r.returncode != 0:
            bad = errs(r.stdout + r.stderr, "kt")
            if not bad:
                print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
            print(f"kotlin: dropping {len(bad)} of {len(kt)}")
            files -= bad
            continue
    with open(os.path.join(work, "args"), "w") as fh:
        fh.write("\n".join(java + rfiles))
    r = subprocess.run(["javac", "-J-Xmx6g", "--release", "17", "-nowarn", "-proc:none", "-encoding", "UTF-8",
                        "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "-cp", cp + ":" + ktout,
                        "-d", jout, "@" + os.path.join(work, "args")], capture_output=True, text=True)
    if r.returncode != 0:
        bad = errs(r.stdout + r.stderr, "java")
        if not bad:
            print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
        print(f"javac: dropping {len(bad)} of {len(java)}")
        files -= bad
        continue
    break

with open("build-set.txt", "w") as fh:
    fh.write("\n".join(header) + "\n" + "\n".join(sorted(files)) + "\n")
print(f"build set: {len(files)} files ({len(files - current)} added, {len(current - files)} dropped)")
