#!/usr/bin/env python3
"""Fits a copy of a library's res/ folder to Debian's aapt2 and Android 10's framework (API 29).

Works on the unpacked copy under target/, never on tracked files:
- `<id name="x"/>` is written as `<item type="id" name="x"/>`;
- attributes that API 29 lacks (android:lStar) are dropped;
- a framework attribute is not given a format again, and an attribute named twice in one
  declare-styleable keeps its first entry;
- `@id/x` in layouts becomes `@+id/x`, so an id may be used before it is declared;
- resource folders for API 30 and later are left out;
- in the old support library (package android.support.*), an attribute that an AndroidX or other
  library also defines is not defined again (two definitions whose formats differ are refused):
  inside a declare-styleable it becomes a plain reference, at the top it is dropped.
"""
import glob, os, re, shutil, sys

root = sys.argv[1]
aars = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(root))), "aars")

def package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    text = open(m, encoding="utf-8").read() if os.path.exists(m) else ""
    p = re.search(r'package="([^"]*)"', text)
    return p.group(1) if p else ""

support = package(os.path.join(aars, os.path.basename(os.path.abspath(root)))).startswith("android.support.")
ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
defined_elsewhere = set()
if support:
    for d in glob.glob(os.path.join(aars, "*")):
        if package(d).startswith("android.support."):
            continue
        for f in glob.glob(os.path.join(d, "res", "values", "*.xml")):
            for m in ATTR.finditer(open(f, encoding="utf-8").read()):
                n = re.search(r'name="([^"]+)"', m.group(1))
                if n and ("format=" in m.group(1) or m.group(3)):
                    defined_elsewhere.add(n.group(1))

def undefine(text):
    def name(m):
        n = re.search(r'name="([^"]+)"', m.group(1))
        return n.group(1) if n else None
    def in_styleable(block):
        return ATTR.sub(lambda m: '<attr name="%s"/>' % name(m) if name(m) in defined_elsewhere else m.group(0), block.group(0))
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", in_styleable, text, flags=re.S)
    parts = re.split(r"(<declare-styleable.*?</declare-styleable>)", text, flags=re.S)
    for i in range(0, len(parts), 2):
        parts[i] = ATTR.sub(lambda m: "" if name(m) in defined_elsewhere else m.group(0), parts[i])
    return "".join(parts)
for name in os.listdir(root):
    m = re.search(r"-v(\d+)(-|$)", name)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, name))

def dedupe_styleables(text):
    def fix(block):
        seen, out = set(), []
        for line in block.group(0).split("\n"):
            a = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", fix, text, flags=re.S)

for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        path = os.path.join(dirpath, f)
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'[^\n]*android:lStar[^\n]*\n', "", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        if "<declare-styleable" in new:
            new = dedupe_styleables(new)
        if defined_elsewhere and os.path.basename(dirpath).startswith("values"):
            new = undefine(new)
        if os.path.basename(dirpath).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(new)
