#!/usr/bin/env python3
"""Rewrites pre-AndroidX names in unpacked class files (a jetifier for the names that the served
jiaozivideoplayer 6.2.12 and SmartRefresh 2.0.5 still use): each CONSTANT_Utf8 entry of the
constant pool is rewritten, so class names and descriptors point at androidx.
Usage: jetify.py DIR... (class files, in place)."""
import os, struct, sys

MAP = [(b"android/support/v7/app/", b"androidx/appcompat/app/"),
       (b"android/support/v7/view/", b"androidx/appcompat/view/"),
       (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
       (b"android/support/annotation/", b"androidx/annotation/"),
       (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
       (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
       (b"android/support/v4/app/", b"androidx/fragment/app/"),
       (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
       (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
       (b"android/support/v4/view/animation/", b"androidx/interpolator/view/animation/"),
       (b"android/support/v4/view/", b"androidx/core/view/"),
       (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView")]


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:  # Utf8: u2 length + bytes
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                if old in s:
                    s, changed = s.replace(old, new), True
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 2 if tag in (5, 6) else 1  # long and double take two slots
            continue
        i += 1
    out.append(data[pos:])
    return b"".join(out) if changed else None


for root, _, files in (w for d in sys.argv[1:] for w in os.walk(d)):
    for f in files:
        if f.endswith(".class"):
            p = os.path.join(root, f)
            with open(p, "rb") as fh:
                new = rewrite(fh.read())
            if new:
                with open(p, "wb") as fh:
                    fh.write(new)
