#!/usr/bin/env python3
"""Lists the strings that the code formats and the arguments it passes (a tool, not a test).

For each getString / getQuantityString / String.format call on a string resource (by R name or by
the numeric id that public.xml pins) it prints the file and line, the string's name, how many
placeholders the string holds and how many arguments the call passes (when the line shows them).
Lines where the two differ are marked '!!'. Arrays: every getStringArray/obtainTypedArray call is
listed with the array's length.
Usage (from the worktree root): python3 build/format-strings.py [--all]
"""
import re
import sys
import xml.etree.ElementTree as ET
from pathlib import Path

RES = Path('src/main/res/values')
ids = {}
for e in ET.parse(RES / 'public.xml').getroot():
    ids[int(e.get('id'), 16)] = (e.get('type'), e.get('name'))
strings, arrays = {}, {}
for e in ET.parse(RES / 'strings.xml').getroot():
    if e.tag == 'string':
        strings[e.get('name')] = ''.join(e.itertext())
    elif e.tag.endswith('array'):
        arrays[e.get('name')] = [''.join(i.itertext()) for i in e]


def placeholders(text):
    text = text.replace('%%', '')
    idx = [int(m) for m in re.findall(r'%(\d+)\$', text)]
    plain = len(re.findall(r'%(?!\d+\$)[-#+ 0,(]*\d*(?:\.\d+)?[sdfxXc]', text))
    return max(idx + [0]) + plain


def split_args(src, pos):
    """Top-level arguments (as text) of the call whose '(' is at pos, and the index after ')'."""
    depth, i, args, cur = 0, pos, [], ''
    while i < len(src):
        c = src[i]
        if c == '"':
            j = i + 1
            while j < len(src) and src[j] != '"':
                j += 2 if src[j] == '\\' else 1
            cur += src[i:j + 1]
            i = j + 1
            continue
        if c in '([{':
            depth += 1
            if depth == 1:
                i += 1
                continue
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                if cur.strip():
                    args.append(cur.strip())
                return args, i + 1
        elif c == ',' and depth == 1:
            args.append(cur.strip())
            cur = ''
            i += 1
            continue
        cur += c
        i += 1
    return args, i


HERE = ['']


def count_format_args(rest):
    """Arguments after the format string, unpacking Arrays.copyOf(…, N) and new Object[]{…}."""
    if len(rest) == 1:
        m = re.fullmatch(r'(?:\*?)?Arrays\.copyOf\((.*),\s*(\d+)\)', rest[0], re.S)
        if m:
            return int(m.group(2))
        # an Object[] (or its size) named just before: new Object[N], new Object[n] with n = N
        m = re.fullmatch(r'(?:Arrays\.copyOf\(\s*\w+\s*,\s*)?([A-Za-z_]\w*)\)?', rest[0].strip())
        if m and HERE[0]:
            back = HERE[0]
            d = re.findall(r'\b%s\s*=\s*(?:new Object\[(\w+)\]|(\d+)\s*;)' % m.group(1), back)
            if d:
                n = d[-1][0] or d[-1][1]
                if not n.isdigit():
                    k = re.findall(r'\b%s\s*=\s*(\d+)\s*;' % n, back)
                    n = k[-1] if k else ''
                if n.isdigit():
                    return int(n)
        m = re.fullmatch(r'new Object\[\]\s*\{(.*)\}', rest[0], re.S)
        if m:
            return len(split_args('(' + m.group(1) + ')', 0)[0])
        m = re.fullmatch(r'\*(\w+)', rest[0])
        if m:
            return None
    return len(rest)


def name_tok(text, tok):
    return tok in text


def resolve(tok):
    tok = tok.strip()
    m = re.fullmatch(r'(?:[\w.]*R\.)?string\.(\w+)', tok)
    if m:
        return m.group(1)
    if tok.isdigit() and int(tok) in ids and ids[int(tok)][0] == 'string':
        return ids[int(tok)][1]
    return None


show_all = '--all' in sys.argv
call = re.compile(r'\b(getString|getQuantityString|getText)\s*\(')
arr = re.compile(r'\b(getStringArray|obtainTypedArray|getTextArray)\s*\(\s*([\w.]+)\s*\)')
for path in sorted(list(Path('src/main/java').rglob('*.java')) + list(Path('src/main/java').rglob('*.kt'))):
    src = path.read_text(errors='replace')
    for m in call.finditer(src):
        open_ = m.end() - 1
        args, close = split_args(src, open_)
        if not args:
            continue
        name = resolve(args[0])
        if name is None or name not in strings:
            continue
        HERE[0] = src[max(0, m.start() - 1500):m.start() + 1500]
        need = placeholders(strings[name])
        passed = len(args) - (2 if m.group(1) == 'getQuantityString' else 1)
        # getString(id, formatArgs) with an Object[] built just before the call
        last = args[-1].strip()
        if passed == 1 and re.fullmatch(r'[a-z]\w*', last):
            d = re.findall(r'\b%s\s*=\s*new Object\[(\d+)\]' % last, src[max(0, m.start() - 800):m.start()])
            if d:
                passed = int(d[-1])
        if passed == 0:
            passed = None
            callexpr = src[m.start():close]
            # Kotlin: getString(x).format(args)
            f = re.match(r'\s*\.format\s*\(', src[close:])
            if f:
                passed = count_format_args(split_args(src, close + f.end() - 1)[0])
            else:
                # String.format(..., getString(x), args) around the call
                back = src[max(0, m.start() - 200):m.start()]
                for fm in re.finditer(r'String\.format\s*\(', back):
                    fpos = max(0, m.start() - 200) + fm.end() - 1
                    fargs, fclose = split_args(src, fpos)
                    if fclose > close:
                        k = next((i for i, a in enumerate(fargs) if callexpr.split('(')[0].split('.')[-1] in a and name_tok(a, args[0])), None)
                        if k is not None:
                            passed = count_format_args(fargs[k + 1:])
                # a variable that holds the format string
                if passed is None:
                    v = re.search(r'(\w+)\s*=\s*[^;=\n]*$', src[max(0, m.start() - 200):m.start()])
                    if v:
                        var = v.group(1)
                        window = src[close:close + 2500]
                        for fm in re.finditer(r'(?:String\.format|\bformat)\s*\(|\b' + var + r'\.format\s*\(', window):
                            fargs, _ = split_args(window, fm.end() - 1)
                            if fm.group(0).startswith(var):
                                passed = count_format_args(fargs)
                                break
                            if var in fargs:
                                passed = count_format_args(fargs[fargs.index(var) + 1:])
                                break
        line = src.count('\n', 0, m.start()) + 1
        flag = '!!' if (passed is not None and passed != need) or (passed is None and need) else '  '
        if flag == '!!' or show_all:
            print(f'{flag} {path}:{line} {name} holds {need}, passed {passed}: {strings[name][:60]!r}')
    for m in arr.finditer(src):
        tok = m.group(2)
        name = None
        mm = re.fullmatch(r'(?:[\w.]*R\.)?array\.(\w+)', tok)
        if mm:
            name = mm.group(1)
        elif tok.isdigit() and int(tok) in ids:
            name = ids[int(tok)][1]
        line = src.count('\n', 0, m.start()) + 1
        print(f'[] {path}:{line} {name}: {len(arrays.get(name, []))} items')

# Strings with placeholders that a line uses without formatting them (a title, a label, a button):
# they show the raw placeholder.
files = [(p, p.read_text(errors='replace')) for p in sorted(list(Path('src/main/java').rglob('*.java'))
         + list(Path('src/main/java').rglob('*.kt')) + list(Path('src/main/res').rglob('*.xml')))
         if p.name not in ('strings.xml', 'public.xml')]
num = {n: i for i, (t, n) in ids.items() if t == 'string'}
for name, text in sorted(strings.items()):
    if not placeholders(text):
        continue
    pat = r'R\.string\.%s\b|@string/%s\b' % (name, name) + (r'|\b%d\b' % num[name] if name in num else '')
    for p, s in files:
        for m in re.finditer(pat, s):
            a = s.rfind('\n', 0, m.start()) + 1
            line = s[a:s.find('\n', m.end())].strip()
            if line.startswith(('//', '*', '/*')) or 'getString(' in line or 'format' in line or 'getQuantityString' in line:
                continue
            print(f'raw {p}:{s.count(chr(10), 0, m.start()) + 1} {name} {text[:50]!r}: {line[:110]}')
