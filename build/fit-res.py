#!/usr/bin/env python3
"""Fits a copy of a library's res/ folder to Debian's aapt 1 (Android 10, API 29).

Works on the unpacked copy under target/, never on tracked files:
- `<id name="x"/>` is written as `<item type="id" name="x"/>`;
- attributes that API 29 lacks (android:lStar) are dropped;
- a framework attribute is not given a format again, and an attribute named twice in one
  declare-styleable keeps its first entry;
- `@id/x` in layouts becomes `@+id/x`, so an id may be used before it is declared;
- resource folders for API 30 and later are left out.
"""
import os, re, shutil, sys

root = sys.argv[1]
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
        if os.path.basename(dirpath).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(new)
