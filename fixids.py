# aapt v1 insists that attr is type 0x01, while R.java has anim there: anim is built as 0x02,
# then types 0x01 and 0x02 are swapped in the .ap_ (table and binary XML) and the generated R files.
import re, struct, sys, zipfile
from pathlib import Path

ap, gen = sys.argv[1], sys.argv[2]
f = lambda x: x ^ 0x30000 if x >> 24 == 0x7f and (x >> 16) & 0xff in (1, 2) else x
u16 = lambda b, o: struct.unpack_from('<H', b, o)[0]
u32 = lambda b, o: struct.unpack_from('<I', b, o)[0]

def fix(b, o):
    struct.pack_into('<I', b, o, f(u32(b, o)))

def value(b, o):  # Res_value at o
    if b[o + 3] in (1, 2, 7, 8):
        fix(b, o + 4)

def chunks(b, o, end):
    while o < end:
        yield o, u16(b, o), u16(b, o + 2), u32(b, o + 4)
        o += u32(b, o + 4)

def table(b):
    for p, t, h, s in chunks(b, 12, len(b)):
        if t != 0x200:
            continue
        ts = p + u32(b, p + 268)
        o = ts + u16(b, ts + 2)
        b[o:o + 8] = b[o + 4:o + 8] + b[o:o + 4]
        for c, t, h, s in chunks(b, p + h, p + s):
            if t in (0x201, 0x202) and b[c + 8] in (1, 2):
                b[c + 8] ^= 3
            if t != 0x201:
                continue
            base = c + u32(b, c + 16)
            for i in range(u32(b, c + 12)):
                off = u32(b, c + h + 4 * i)
                if off == 0xffffffff:
                    continue
                e = base + off
                if u16(b, e + 2) & 1:
                    fix(b, e + 8)
                    for m in range(u32(b, e + 12)):
                        fix(b, e + 16 + 12 * m)
                        value(b, e + 20 + 12 * m)
                else:
                    value(b, e + 8)

def xml(b):
    for c, t, h, s in chunks(b, 8, len(b)):
        if t == 0x180:
            for o in range(c + 8, c + s, 4):
                fix(b, o)
        elif t == 0x102:
            a = c + h
            for i in range(u16(b, a + 12)):
                value(b, a + u16(b, a + 8) + i * u16(b, a + 10) + 12)

zin = zipfile.ZipFile(ap)
items = [(i, bytearray(zin.read(i))) for i in zin.infolist()]
zin.close()
with zipfile.ZipFile(ap, 'w') as z:
    for i, b in items:
        if i.filename == 'resources.arsc':
            table(b)
        elif b[:4] == b'\3\0\10\0':
            xml(b)
        z.writestr(i, bytes(b))
for r in Path(gen).rglob('R.java'):
    r.write_text(re.sub(r'0x7f0([12])', lambda m: '0x7f0' + '21'[int(m[1]) - 1], r.read_text()))
