#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attribute that build/fit-res.py drops for
Debian's aapt2 (android:lStar, API 31): AndroidX core reads R.styleable.ColorStateListItem_android_lStar
when it inflates a colour state list.  The attribute's id (android.R.attr.lStar) goes into the
styleable array after the other framework attributes, and the later indexes move up by one.
Usage: build/fit-r.py <r-gen dir>"""
import os, re, sys

LSTAR = 0x01010647
for dirpath, _, files in os.walk(sys.argv[1]):
    for f in files:
        path = os.path.join(dirpath, f)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"(public static final int\[\] ColorStateListItem=\{)([^}]*)\}", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        at = len([i for i in ids if i < LSTAR])
        ids.insert(at, LSTAR)
        text = text.replace(m.group(0), m.group(1) + "\n      " + ", ".join("0x%08x" % i for i in ids) + "\n    }")
        def shift(n):
            v = int(n.group(2))
            return n.group(1) + str(v + 1 if v >= at else v) + ";"
        text = re.sub(r"(public static final int ColorStateListItem_\w+=)(\d+);", shift, text)
        text = text.replace("public static final int ColorStateListItem_android_alpha=",
                            "public static final int ColorStateListItem_android_lStar=%d;\n    public static final int ColorStateListItem_android_alpha=" % at, 1)
        open(path, "w", encoding="utf-8").write(text)
