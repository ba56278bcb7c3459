#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles (Kotlin first, seeing the Java sources; then javac)
by dropping each file that has an error until none has, and writes the rest to build/notbuilt.txt.
Needs the class path of `mvn -q generate-sources`. Usage: build/fixpoint.py (run from the project root)."""
import glob, os, re, subprocess, sys, tempfile
root = os.getcwd()
home = os.path.expanduser('~/.m2/repository')
def jar(pat):
    r = sorted(glob.glob(os.path.join(home, pat)))
    return r[0] if r else None
kcp = ':'.join(j for j in [jar('org/jetbrains/kotlin/kotlin-compiler-embeddable/2.0.21/*.jar'),
    jar('org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar'),
    jar('org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/*.jar'), jar('org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'),
    jar('org/jetbrains/kotlin/kotlin-daemon-embeddable/2.0.21/*.jar'), jar('org/jetbrains/intellij/deps/trove4j/*/*.jar'),
    jar('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*.jar'), jar('org/jetbrains/annotations/13.0/*.jar')] if j)
plug = jar('org/jetbrains/kotlin/kotlin-serialization-compiler-plugin/2.0.21/*.jar')
cp = os.path.join(root, 'target/aar-classes') + ':' + open('target/classpath.txt').read().strip()
piece = re.compile(r'\.\d+\.(java|kt)$')
allf = sorted(os.path.relpath(p, root) for p in glob.glob('src/main/java/**/*.*', recursive=True) if p.endswith(('.java', '.kt')))
extra = sorted(glob.glob('stubs/**/*.java', recursive=True) + glob.glob('stubs/**/*.kt', recursive=True)) + \
        sorted(glob.glob('target/generated-sources/r/**/*.java', recursive=True))
# lines "path  # reason" name files kept out on purpose; they stay on the list
fixed = [l.rstrip('\n') for l in open('build/notbuilt.txt') if '  # ' in l and not l.startswith('#')]
fixed_paths = set(l.split('  # ')[0].strip() for l in fixed)
keep = set(f for f in allf if not piece.search(f) and f not in fixed_paths)
tmp = tempfile.mkdtemp()
print('logs in', tmp, flush=True)
def errs(out, files):
    bad = set()
    for line in out.splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?(/?[^:\s]+\.(?:java|kt)):\d+(?::\d+)?:? (?:error)', line)
        if m:
            p = os.path.relpath(m.group(1), root) if m.group(1).startswith('/') else m.group(1)
            bad.add(p)
    return bad
def kotlin():
    kts = sorted(f for f in keep if f.endswith('.kt')) + [f for f in extra if f.endswith('.kt')]
    javas = sorted(f for f in keep if f.endswith('.java')) + [f for f in extra if f.endswith('.java')]
    if not kts: return set(), True
    args = ['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
            '-jvm-target', '17', '-nowarn', '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:ignore', '-cp', cp, '-d', tmp + '/k']
    if plug: args += ['-Xplugin=' + plug]
    with open(tmp + '/kargs', 'w') as f: f.write('\n'.join(kts + javas))
    r = subprocess.run(args + ['@' + tmp + '/kargs'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    with open(tmp + '/kotlin.log', 'a') as f: f.write(out)
    bad = errs(out, kts)
    if r.returncode != 0 and not bad:
        print(out[-3000:]); sys.exit('kotlinc failed with no file error')
    return bad, r.returncode == 0
def javac():
    javas = sorted(f for f in keep if f.endswith('.java')) + [f for f in extra if f.endswith('.java')]
    with open(tmp + '/jargs', 'w') as f: f.write('\n'.join(javas))
    r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                        '-encoding', 'UTF-8', '-d', tmp + '/j', '-cp', tmp + '/k:' + cp, '@' + tmp + '/jargs'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    with open(tmp + '/javac.log', 'a') as f: f.write(out)
    bad = errs(out, javas)
    if r.returncode != 0 and not bad:
        print(out[-3000:]); sys.exit('javac failed with no file error')
    return bad
rnd = 0
while True:
    rnd += 1
    keep = set(f for f in keep if os.path.exists(f))
    while True:
        keep = set(f for f in keep if os.path.exists(f))
        bad, ok = kotlin()
        stub_bad = [b for b in bad if not b.startswith('src/main/java')]
        if stub_bad: sys.exit('errors outside src/main/java: %s' % stub_bad)
        keep -= bad
        print('round %d kotlin: dropped %d, %d left' % (rnd, len(bad), len(keep)), flush=True)
        if ok or not bad: break
    bad = javac()
    stub_bad = [b for b in bad if not b.startswith('src/main/java')]
    if stub_bad: sys.exit('errors outside src/main/java: %s' % sorted(stub_bad)[:20])
    keep -= bad
    print('round %d javac: dropped %d, %d left' % (rnd, len(bad), len(keep)), flush=True)
    if not bad: break
allf = sorted(os.path.relpath(p, root) for p in glob.glob('src/main/java/**/*.*', recursive=True) if p.endswith(('.java', '.kt')))
out = [f for f in allf if f not in keep and f not in fixed_paths]
with open('build/notbuilt.txt', 'w') as f:
    f.write('# Files of src/main/java not yet in the build (see README). Written by build/fixpoint.py.\n')
    f.write(''.join(l + '\n' for l in fixed) + '\n'.join(out) + '\n')
print('%d of %d files in the build, %d listed' % (len(keep), len(allf), len(out)))
