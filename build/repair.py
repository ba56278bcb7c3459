#!/usr/bin/env python3
"""Adds to build/notbuilt.txt each file that the last Maven log names in a compile error. Usage: build/repair.py LOG"""
import re, sys
bad = set()
for line in open(sys.argv[1], errors='replace'):
    m = re.search(r'(?:target/src-in/)([^:\s\]\[]+\.(?:java|kt))', line)
    if m and ('ERROR' in line or line.startswith('e:')):
        bad.add('src/main/java/' + m.group(1))
listed = set(l.split('  # ')[0].strip() for l in open('build/notbuilt.txt'))
new = sorted(bad - listed)
with open('build/notbuilt.txt', 'a') as f:
    f.write(''.join(p + '\n' for p in new))
print(len(new), 'files added')
