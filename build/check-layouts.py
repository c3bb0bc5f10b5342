#!/usr/bin/env python3
"""Reads the code's view lookups against the layouts (a tool, not a test; not run by CI).

For each source file in build-set.txt that names layouts (R.layout.x or their numbers), every id
that the file looks up (findViewById, ViewBindings/ViewFinder.findChildViewById, ButterKnife's
findRequiredViewAsType, Kotlin's findViewById<T>) with the type it casts to is looked for in those
layouts (and the layouts that they include) and in the state layouts of StatefulActivity /
StatefulFragment. Prints, per file: ids missing from every layout of the file, and ids whose view
has a type that is not the cast type or a subclass of it (javap on target/classes and the
android-all jar).

    python3 build/check-layouts.py [path substring ...]

With --ui it lists instead what a user at 360x640 dp would miss (heuristics from the layouts and the
code's look-ups, click listeners and texts; read each hit):
    - a LinearLayout without orientation (so horizontal) whose children fill the width, or into
      which the code adds rows;
    - a view that the code sets a click listener on that is an empty container (0 px) or a
      text/button with no text in the layout that the code does not label either;
    - an empty container that the code looks up, with texts beside it rather than in it;
    - a page (activity_/fragment_ layout) taller than 640 dp, or with rows added by code, and no
      scrolling container.

    python3 build/check-layouts.py --ui [layout name or path substring ...]
"""
import glob, os, re, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res/layout')
A = '{http://schemas.android.com/apk/res/android}'

num2name = {}
for m in re.finditer(r'<public type="(\w+)" name="([^"]+)" id="0x([0-9a-f]+)"',
                     open(os.path.join(ROOT, 'src/main/res/values/public.xml')).read()):
    num2name[(m.group(1), int(m.group(3), 16))] = m.group(2)

layouts = {}  # name -> list of (id, tag, is_root); includes resolved
includes = {}
for p in glob.glob(RES + '/*.xml'):
    name = os.path.basename(p)[:-4]
    try:
        tree = ET.parse(p)
    except ET.ParseError as e:
        print('PARSE', name, e)
        continue
    views, incs = [], []
    root = tree.getroot()
    for el in root.iter():
        if el.tag == 'include':
            lay = el.get('layout', '')
            incs.append((lay.split('/')[-1], (el.get(A + 'id') or '').split('/')[-1]))
            continue
        tag = el.get('class') if el.tag == 'view' else el.tag
        vid = (el.get(A + 'id') or '').split('/')[-1]
        views.append((vid, tag, el is root))
    layouts[name] = views
    includes[name] = incs


def all_views(name, seen=()):
    out = list(layouts.get(name, []))
    for lay, iid in includes.get(name, []):
        if lay in seen:
            continue
        sub = all_views(lay, seen + (name,))
        if iid and sub:
            rid, rtag, _ = sub[0] if sub[0][2] else (None, None, None)
            out.append((iid, next((t for v, t, r in sub if r), 'View'), False))
        out.extend((v, t, False) for v, t, r in sub)
    return out


FQ = {'View': 'android.view.View', 'ViewGroup': 'android.view.ViewGroup', 'ViewStub': 'android.view.ViewStub',
      'WebView': 'android.webkit.WebView', 'SurfaceView': 'android.view.SurfaceView',
      'TextureView': 'android.view.TextureView'}
simple_index = {}


def index_classes():
    cls_dir = os.path.join(ROOT, 'target/classes')
    for p in glob.glob(cls_dir + '/**/*.class', recursive=True):
        rel = p[len(cls_dir) + 1:-6]
        if '$' in rel:
            continue
        fq = rel.replace('/', '.')
        simple_index.setdefault(fq.rsplit('.', 1)[-1], []).append(fq)


def resolve(simple, imports):
    if '.' in simple:
        return simple
    if simple in imports:
        return imports[simple]
    if simple in FQ:
        return FQ[simple]
    for pkg in ('android.widget.', 'android.view.', 'android.webkit.'):
        try_ = pkg + simple
        if try_ in super_cache or javap_super(try_) is not None:
            return try_
    c = simple_index.get(simple, [])
    return c[0] if len(c) == 1 else simple


super_cache = {}
CP = None


def javap_super(fq):
    if fq in super_cache:
        return super_cache[fq]
    r = subprocess.run(['javap', '-cp', CP, fq], capture_output=True, text=True)
    head = next((l for l in r.stdout.split('\n') if ' class ' in l or l.startswith('class ')), '')
    while '<' in head:
        head = re.sub(r'<[^<>]*>', '', head)
    m = re.search(r'class [\w.$]+ extends ([\w.$]+)', head)
    super_cache[fq] = m.group(1) if m else ('java.lang.Object' if r.returncode == 0 else None)
    if r.returncode == 0:
        for i in re.findall(r'implements ([\w.$, ]+)', head)[:1]:
            super_cache[fq + '#if'] = [x.strip() for x in i.split(',')]
    return super_cache[fq]


def is_sub(sub, sup):
    seen = 0
    c = sub
    while c and seen < 30:
        if c == sup or c in super_cache.get(c + '#if', []) and sup in super_cache.get(c + '#if', []):
            return True
        if sup in super_cache.get(c + '#if', []):
            return True
        c = javap_super(c)
        seen += 1
    return False


def tag_fq(tag):
    if '.' in tag:
        return tag
    return resolve(tag, {})


LOOK = [
    re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]|\(\))*?(?:find\w*View\w*|ViewFinder\.find|I5_2\.a)\(\s*(?:[\w.]+,\s*)?(R\.id\.(\w+)|(\d{10}))'),
    re.compile(r'findRequiredViewAsType\([^,]+,\s*(?:R\.id\.(\w+)|(\d{10})),\s*"[^"]*",\s*([\w.]+)\.class'),
    re.compile(r'(?:findViewById|I5_2\.a|findChildViewById)<([\w.]+)>\(\s*(?:[\w.]+,\s*)?(?:R\.id\.(\w+)|(\d{10}))'),
    re.compile(r'(?:find\w*View\w*|ViewFinder\.find|I5_2\.a)\(\s*(?:[\w.]+,\s*)?(?:R\.id\.(\w+)|(\d{10}))\)\s*as\??\s*([\w.]+)'),
    re.compile(r'\b([A-Z]\w*)\s+\w+\s*=\s*[\w.]*(?:find\w*View\w*|ViewFinder\.find|I5_2\.a)\(\s*(?:[\w.]+,\s*)?(?:R\.id\.(\w+)|(\d{10}))\)'),
]
VARID = re.compile(r'\b(?:id|i|\w+Id)\s*=\s*(?:R\.id\.(\w+)|(\d{10}));?$')
VARLOOK = re.compile(r'\b([A-Z]\w*)\??\s+\w+\s*=\s*(?:\(\s*([A-Z][\w.]*)\s*\)\s*)?[\w.]*(?:find\w*View\w*|ViewFinder\.find|\.a)\(\s*(?:[\w.]+,\s*)?(?:id|i|\w+Id)\)')


def lookups(src):
    # a fragment's look-ups in its activity's views are not read against its own layouts
    src = re.sub(r'(?:activity\??|requireActivity\(\)|getActivity\(\)|\(\)Activity\(\))\s*\??\s*\.\s*findViewById', 'activityFind', src)
    out = []
    for i, rx in enumerate(LOOK):
        for m in rx.finditer(src):
            g = m.groups()
            if i == 0:
                typ, idn = g[0], g[2] or num2name.get(('id', int(g[3])))
            elif i in (1, 3):
                idn, typ = g[0] or num2name.get(('id', int(g[1]))), g[2]
            else:
                typ, idn = g[0], g[1] or num2name.get(('id', int(g[2])))
            if idn:
                out.append((idn, typ))
    # View v = x.findViewById(R.id.a); ... (Type) v
    for m in re.finditer(r'\b(\w+)\s*=\s*[\w.]*(?:find\w*View\w*|ViewFinder\.find)\(\s*(?:[\w.]+,\s*)?(?:R\.id\.(\w+)|(\d{10}))\)', src):
        c = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*%s\b' % re.escape(m.group(1)), src[m.end():m.end() + 400])
        idn = m.group(2) or num2name.get(('id', int(m.group(3))))
        if c and idn:
            out.append((idn, c.group(1)))
    cur = None
    for line in src.split('\n'):
        m = VARID.search(line)
        if m:
            cur = m.group(1) or num2name.get(('id', int(m.group(2))))
        m = VARLOOK.search(line)
        if m and cur:
            out.append((cur, m.group(2) or m.group(1)))
    return [(i, t) for i, t in out if t not in ('View', 'int', 'String')] + [(i, 'View') for i, t in out if t == 'View']


def stateful(src, depth=0):
    if re.search(r'extends (StatefulActivity|StatefulFragment)\b|: (StatefulActivity|StatefulFragment)\b', src):
        return True
    m = re.search(r'class \w+(?:<[^>{]*>)?\s+extends (\w+)|class \w+[^{:]*:\s*(\w+)\(', src)
    sup = m and (m.group(1) or m.group(2))
    sp = sup and BY_SIMPLE.get(sup)
    if depth > 6 or not sp or not os.path.exists(os.path.join(ROOT, sp)):
        return False
    return stateful(open(os.path.join(ROOT, sp), errors='replace').read(), depth + 1)


def subtree(lays, vid):
    """(id, tag) of the views under the view with id vid in any of lays (includes resolved)."""
    out = []
    for lay in lays:
        p = os.path.join(RES, lay + '.xml')
        for el in ET.parse(p).getroot().iter():
            if (el.get(A + 'id') or '').split('/')[-1] == vid:
                for c in el.iter():
                    if c.tag == 'include':
                        out += [(v, t) for v, t, r in all_views(c.get('layout', '').split('/')[-1])]
                    out.append(((c.get(A + 'id') or '').split('/')[-1], c.tag))
    return out


BY_SIMPLE = {}


def main():
    global CP
    import shlex
    jars = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/**/*.jar'), recursive=True)
    CP = ':'.join([os.path.join(ROOT, 'target/classes')] + jars[:1])
    index_classes()
    filt = [a for a in sys.argv[1:] if a != '--list']
    listing = '--list' in sys.argv
    files = [l.strip() for l in open(os.path.join(ROOT, 'build-set.txt')) if l.strip()]
    state = all_views('activity_content_state') + all_views('layout_state_container')
    by_simple = {os.path.basename(f).rsplit('.', 1)[0]: f for f in files}
    BY_SIMPLE.update(by_simple)
    for f in files:
        if filt and not any(x in f for x in filt):
            continue
        p = os.path.join(ROOT, f)
        if not os.path.exists(p):
            continue
        src = open(p, errors='replace').read()
        lays = set(re.findall(r'R\.layout\.(\w+)', src))
        lays |= {num2name.get(('layout', int(n)), '') for n in re.findall(r'\b(213\d{7})\b', src)} - {''}
        lays = {l for l in lays if l in layouts}
        if listing:
            print(f, sorted(lays), sorted(set(lookups(src))))
        if not lays:
            continue
        imports = {m.group(1).rsplit('.', 1)[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);?$', src, re.M)}
        views = []
        for l in lays:
            views += all_views(l)
        own = re.search(r'getLayoutResource\(\)[^{]*\{\s*return\s+(?:R\.layout\.(\w+)|(\d{10}))', src)
        own = own and (own.group(1) or num2name.get(('layout', int(own.group(2)))))
        if stateful(src):
            if own in layouts:
                have = {v for v, t, r in all_views(own)}
                lack = [n for n in ('container', 'loadingView', 'error_layout', 'error_retry_button') if n not in have]
                if lack:
                    print('%s [%s]\n    state views missing: %s' % (f, own, ' '.join(lack)))
            else:
                views += state
        # holders built from the inflated view in this file: their lookups are read against it too
        # a binding's bind(View) reads the view that its caller hands it (checked at the caller)
        found = lookups(re.sub(r'static \w+ bind\(View \w+\)\s*\{.*?\n    \}', '', src, flags=re.S))
        for holder in set(re.findall(r'\b([A-Z]\w*(?:Holder|ViewHolder\d*))\(\s*(?:this,\s*)?\w+\s*\)', src)):
            hp = by_simple.get(holder)
            if hp and hp != f and os.path.exists(os.path.join(ROOT, hp)):
                found = found + lookups(open(os.path.join(ROOT, hp), errors='replace').read())
        byid = {}
        for v, t, r in views:
            if v:
                byid.setdefault(v, []).append(t)
        probs = []
        for idn, typ in sorted(set(found)):
            if idn not in byid:
                probs.append('missing %s (%s)' % (idn, typ))
                continue
            want = resolve(typ, imports)
            if javap_super(want) is None:
                continue
            ok = any(is_sub(tag_fq(t), want) for t in byid[idn])
            if not ok:
                probs.append('type %s: %s in layout, code casts to %s' % (idn, '/'.join(byid[idn]), typ))
        # the root that the code casts: v = inflate(R.layout.x ...); ... (T) v   /  inflate(...) as T
        for m in re.finditer(r'\b(\w+)\s*=\s*[\w.()]*inflate\(\s*(?:R\.layout\.(\w+)|(\d{10}))[^;\n]*', src):
            lay = m.group(2) or num2name.get(('layout', int(m.group(3))), '')
            rt = next((t for v, t, r in layouts.get(lay, []) if r), None)
            tail = src[m.end():m.end() + 3000].split('inflate(')[0]
            c = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*%s\b(?!\s*\.\s*find)' % re.escape(m.group(1)), tail)
            k = re.match(r'\)?\s*as\??\s*([A-Z][\w.]*)', tail)
            typ = (k or c) and (k or c).group(1)
            if rt and typ and typ not in ('View',):
                want = resolve(typ, imports)
                if javap_super(want) is not None and not is_sub(tag_fq(rt), want):
                    probs.append('root of %s: %s, code casts to %s' % (lay, rt, typ))
        # XBinding.bind(v) where v is the view under id N: the binding's look-ups are read in N
        for m in re.finditer(r'\b(\w+)\s*=\s*[\w.()]*?(?:find\w*View\w*|ViewFinder\.find|I5_2\.a)\(\s*[\w.]+,\s*(?:R\.id\.(\w+)|(\d{10}))\)', src):
            b = re.search(r'\b(\w+Binding\w*)\.bind\(\s*%s\s*\)' % re.escape(m.group(1)), src[m.end():m.end() + 600])
            sub = m.group(2) or num2name.get(('id', int(m.group(3))))
            bp = b and by_simple.get(b.group(1))
            if not bp or not sub:
                continue
            bsrc = open(os.path.join(ROOT, bp), errors='replace').read()
            bm = re.search(r'static \w+ bind\(View \w+\)\s*\{(.*?)\n    \}', bsrc, re.S)
            subviews = subtree(lays, sub)
            have = {v for v, t in subviews}
            for idn, typ in (lookups(bm.group(1)) if bm else []):
                if idn not in have and idn != sub:
                    probs.append('missing %s (%s) under %s for %s.bind' % (idn, typ, sub, b.group(1)))
        if probs:
            print('%s [%s]' % (f, ' '.join(sorted(lays))))
            for x in probs:
                print('    ' + x)


SCROLLING = ('ScrollView', 'NestedScrollView', 'RecyclerView', 'ListView', 'GridView', 'ViewPager', 'ViewPager2',
             'WebView', 'HorizontalScrollView', 'FragmentContainerView', 'fragment', 'ExpandableListView')
GROUPS = ('LinearLayout', 'FrameLayout', 'ConstraintLayout', 'RelativeLayout', 'CardView', 'MaterialCardView',
          'CoordinatorLayout', 'RadioGroup', 'TableLayout', 'TableRow', 'GridLayout')
TEXTS = ('TextView', 'Button', 'AppCompatButton', 'MaterialButton', 'AppCompatTextView', 'DrawableAlignedButton',
         'MaterialTextView', 'CheckBox', 'RadioButton', 'SwitchCompat', 'Switch', 'SwitchMaterial', 'Chip')
GENERIC = re.compile(r'^(?:textView|view|button|imageView|linearLayout|constraintLayout|frameLayout|inflate|v|root|'
                     r'appCompatButton|drawableAlignedButton|findViewById|it|item|row|container)\d*$')


def short(tag):
    return (tag or '').rsplit('.', 1)[-1]


def dp(v):
    m = re.match(r'(-?[\d.]+)(dp|dip|px|sp)$', v or '')
    return float(m.group(1)) if m else None


def est_height(el):
    """A rough height in dp of a view as laid out in a tall enough window (unknowns count 0)."""
    h = el.get(A + 'layout_height', '')
    fixed = dp(h)
    if fixed is not None:
        return fixed
    if el.get(A + 'visibility') == 'gone':
        return 0
    pad = (dp(el.get(A + 'padding', '')) or 0) * 2 + (dp(el.get(A + 'paddingTop', '')) or 0) + (dp(el.get(A + 'paddingBottom', '')) or 0)
    t = short(el.get('class') if el.tag == 'view' else el.tag)
    kids = [c for c in el if c.tag not in ('requestFocus',)]
    if t in SCROLLING:
        return 0 if h != 'wrap_content' else 100
    if kids:
        hs = [est_height(c) + (dp(c.get(A + 'layout_marginTop', '')) or 0) + (dp(c.get(A + 'layout_marginBottom', '')) or 0) for c in kids]
        vertical = el.get(A + 'orientation') == 'vertical' or t in ('RadioGroup',) and el.get(A + 'orientation') != 'horizontal'
        if t == 'LinearLayout' and not vertical:
            return max(hs) + pad
        if t in ('LinearLayout', 'RadioGroup', 'TableLayout'):
            return sum(hs) + pad
        return max(hs) + pad
    if t in ('Button', 'AppCompatButton', 'MaterialButton', 'DrawableAlignedButton', 'RadioButton', 'CheckBox',
             'SwitchCompat', 'Switch', 'SwitchMaterial', 'EditText', 'TextInputEditText', 'AppCompatEditText', 'Spinner'):
        return 48 + pad
    if t in ('TextView', 'AppCompatTextView', 'MaterialTextView'):
        return 20 + pad
    if t in ('ImageView', 'AppCompatImageView', 'ImageButton', 'ProgressBar', 'ProgressWheel'):
        return 48 + pad
    if t == 'Toolbar':
        return 56
    tag = el.get('class') if el.tag == 'view' else el.tag
    if '.' in tag and not tag.startswith(('android', 'com.google.android')):
        return 100 + pad  # a view of the app's own, filled by its code
    return pad


def scrolls(el, parents):
    while el is not None:
        if short(el.get('class') if el.tag == 'view' else el.tag) in SCROLLING:
            return True
        el = parents.get(el)
    return False


def ui_checks(filt):
    files = [l.strip() for l in open(os.path.join(ROOT, 'build-set.txt')) if l.strip()]
    srcs = {}
    for f in files:
        p = os.path.join(ROOT, f)
        if os.path.exists(p) and f.endswith(('.java', '.kt')):
            srcs[f] = open(p, errors='replace').read()
    # the layouts each file names (R.layout.x, their numbers, or their generated binding class)
    names = {}
    for f, src in srcs.items():
        n = set(re.findall(r'R\.layout\.(\w+)', src))
        n |= {num2name.get(('layout', int(x)), '') for x in re.findall(r'\b(213\d{7})\b', src)} - {''}
        n |= {re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', b).lower() for b in re.findall(r'\b(\w+)Binding\.inflate\b', src)}
        names[f] = n
    # id -> [(file, variable)] of the code's look-ups; per file, the ids it clicks directly
    looked, direct_click = {}, {}
    assign = re.compile(r'\b(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?[\w.]*?(?:find\w*View\w*(?:<[\w.]+>)?|ViewFinder\.\w+|I5_2\.a|findChildViewById)'
                        r'\(\s*(?:[\w.]+,\s*)?(?:R\.id\.(\w+)|(\d{10}))')
    for f, src in srcs.items():
        for m in assign.finditer(src):
            idn = m.group(2) or num2name.get(('id', int(m.group(3))))
            if idn:
                looked.setdefault(idn, []).append((f, m.group(1)))
        for m in re.finditer(r'@BindView\(R\.id\.(\w+)\)\s*\n?\s*[\w.<>]+\s+(\w+);', src):
            looked.setdefault(m.group(1), []).append((f, m.group(2)))
        for m in re.finditer(r'findRequiredView\w*\(\s*\w+,\s*R\.id\.(\w+),\s*"field \'(\w+)\'', src):
            looked.setdefault(m.group(1), []).append((f, m.group(2)))
        for m in re.finditer(r'(?:R\.id\.(\w+)|(\d{10}))\s*\)\s*\)?\s*\.setOnClickListener', src):
            direct_click.setdefault(f, set()).add(m.group(1) or num2name.get(('id', int(m.group(2)))))

    def users(idn, lay):
        """(file, variable) of the look-ups of idn by the files that name lay (or by any file, when
        none of its look-ups is in a file that names a layout: holders of views inflated elsewhere)."""
        own = [(f, v) for f, v in looked.get(idn, []) if lay in names[f]]
        if own:
            return own
        return [(f, v) for f, v in looked.get(idn, []) if not names[f]]

    def clicked(idn, lay):
        camel = re.sub(r'_(\w)', lambda m: m.group(1).upper(), idn)
        for f in srcs:
            if lay in names[f] and idn in direct_click.get(f, ()):
                return True
        pairs = users(idn, lay) + [(f, camel) for f in srcs if lay in names[f]]
        for f, var in pairs:
            if var and re.search(r'(?:\b|\.)%s\)?\s*\??\.\s*setOnClickListener' % re.escape(var), srcs[f]):
                return True
        return False

    def labelled(idn, lay):
        camel = re.sub(r'_(\w)', lambda m: m.group(1).upper(), idn)
        pairs = users(idn, lay) + [(f, camel) for f in srcs if lay in names[f]]
        for f, var in pairs:
            if var and re.search(r'\b%s\)?\s*\??\.\s*(?:setText|text\s*=|setHint)|Text\w*\([^;\n]*\b%s\b'
                                 % (re.escape(var), re.escape(var)), srcs[f]):
                return True
        return False

    def adds_rows(idn, lay):
        for f, var in users(idn, lay):
            if var and re.search(r'\b%s\)?\s*\.\s*addView|\(\s*\(?[\w.]*\)?\s*%s\s*,' % (re.escape(var), re.escape(var)), srcs[f]) \
                    and 'addView' in srcs[f]:
                return True
        return False

    for path in sorted(glob.glob(RES + '/*.xml')):
        lay = os.path.basename(path)[:-4]
        if filt and not any(x in lay or x in path for x in filt):
            continue
        try:
            root = ET.parse(path).getroot()
        except ET.ParseError:
            continue
        parents = {c: p for p in root.iter() for c in p}
        probs = []
        for el in root.iter():
            t = short(el.get('class') if el.tag == 'view' else el.tag)
            idn = (el.get(A + 'id') or '').split('/')[-1]
            kids = list(el)
            gone = el.get(A + 'visibility') == 'gone'
            if t == 'LinearLayout' and not el.get(A + 'orientation'):
                wide = [c for c in kids if c.get(A + 'layout_width') in ('match_parent', 'fill_parent')]
                if len(kids) >= 2 and wide:
                    probs.append('%s: LinearLayout without orientation (horizontal) whose children fill the width: %s'
                                 % (idn or '(root)' if el is root else idn or '(LinearLayout)',
                                    ' '.join((c.get(A + 'id') or short(c.tag)).split('/')[-1] for c in kids[:4])))
                elif not kids and idn and adds_rows(idn, lay):
                    probs.append('%s: LinearLayout without orientation (horizontal) into which the code adds rows' % idn)
            if idn and not gone and clicked(idn, lay):
                if t in GROUPS and not kids and 'dp' not in el.get(A + 'layout_height', '') + el.get(A + 'minHeight', ''):
                    probs.append('%s: %s with a click listener is empty (0 px)' % (idn, t))
                elif t in TEXTS and not (el.get(A + 'text') or el.get(A + 'hint')) and not labelled(idn, lay):
                    probs.append('%s: %s with a click listener has no text, and the code sets none' % (idn, t))
            if idn and t in GROUPS and not kids and users(idn, lay) and el is not root and not adds_rows(idn, lay):
                sib = [c for c in parents.get(el, []) if c is not el and short(c.tag) in TEXTS and c.get(A + 'id')]
                if sib and (clicked(idn, lay) or t != 'LinearLayout'):
                    probs.append('%s: empty %s, its texts beside it: %s' % (idn, t, ' '.join(c.get(A + 'id').split('/')[-1] for c in sib[:4])))
            if idn and t == 'LinearLayout' and not kids and adds_rows(idn, lay) and not scrolls(el, parents) \
                    and lay.startswith(('activity_', 'fragment_')):
                probs.append('%s: rows added by code, no scrolling container around it' % idn)
        if lay.startswith(('activity_', 'fragment_')) and not scrolls(root, parents):
            if not any(short(e.get('class') if e.tag == 'view' else e.tag) in SCROLLING for e in root.iter()):
                h = est_height(root)
                if h >= 640 - 24 - 56:
                    probs.append('page about %d dp tall, no scrolling container' % h)
        if probs:
            print(lay)
            for x in probs:
                print('    ' + x)


if __name__ == '__main__':
    if '--ui' in sys.argv:
        ui_checks([a for a in sys.argv[1:] if a != '--ui'])
    else:
        main()
