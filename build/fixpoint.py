#!/usr/bin/env python3
"""Finds the largest set of files that compiles together (--incremental: starting from the current lists) and writes build/exclude/<part>.txt for the rest.

Builds everything (Kotlin first, then Java) in target-fix, leaving out each round the files that the
compilers name in errors, until a round compiles. Lines with a '# reason' in the lists are kept as they are.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FIX = os.path.join(ROOT, "target-fix")
OUT = os.path.join(FIX, "out.txt")
T = "brinoria/tamil/womens/safety/mehendi/blouse/kolam/designs/"
PARTS = [
    ("matrimony_b", ["brinoria/matrimony_lib/Fragments/", "brinoria/matrimony_lib/adapter/"]),
    ("matrimony_a", ["brinoria/matrimony_lib/"]),
    ("shop", ["brinoria/diya_library/"]),
    ("jobs_books", ["brinoria/jobs/", "brinoria/book/", "brinoria/pdf/", "brinoria/search/", "app/payment3/", "app/jalvovio/"]),
    ("community", [T + "buy_sell/", T + "question_answer/", "app/callbacks/", "app/feedback/", "app/marketplace/",
                   "app/forum/", "app/stories/", "app/share/"]),
    ("tools", [T + x for x in ["tools/", "bmi/", "age_cal/", "cash_tally/", "Budget_planner/", "reminder/", "shopping_list/",
                               "market_rate/", "Webview_Activity.java", "stop_watch/"]]
     + ["brinoria/tamilnadu/", "app/budget/", "app/pribelor/", "app/market", "app/dalnetra/", "app/shop/", "app/shoplist/",
        "app/keypad/", "app/tamil/", "report/", "notes/", "tools/", "bmi/", "reminder/"]),
    ("content", [T + x for x in ["LIst_", "Listview_activity", "Grid_activity", "Viewpager", "beauty_tips/", "kolangal_sirappu/",
                                 "kanoligal/", "katurigal/", "Noti_Fragment", "ST_Activity", "Web_Activity", "help_line/",
                                 "call_taxi/", "address_showing/", "swipe_activity/", "Seithikal", "Indexing", "MyFirebase",
                                 "mirror/", "TouchImageView", "preview/"]]
     + ["mimetec/", "app/categories/", "app/galtara/", "designs/"]),
]


def part_of(rel):
    if rel.startswith("test/"):
        return "tests"
    for name, prefixes in PARTS:
        if any(rel.startswith(p) for p in prefixes):
            return name
    return "shell"


def kept_reasons(everything=False):
    """Lines that carry a reason stay listed as they are (with --incremental, every listed line)."""
    kept = {}
    for f in os.listdir(os.path.join(ROOT, "build", "exclude")):
        for line in open(os.path.join(ROOT, "build", "exclude", f), encoding="utf-8"):
            if ("#" in line or everything) and line.split("#", 1)[0].strip():
                kept[line.split("#", 1)[0].strip()] = line.rstrip("\n")
    return kept


def compile_round(bad):
    os.makedirs(FIX, exist_ok=True)
    with open(OUT, "w") as f:
        f.write("\n".join(sorted(bad)))
    log = subprocess.run(["mvn", "-B", "-ntp", "-o", "test-compile", "-DbuildDir=" + FIX, "-Dexclude.lists=no",
                          "-Dexclude.extra=@" + OUT], cwd=ROOT, capture_output=True, text=True).stdout
    errs = set()
    for built, prefix in ((os.path.join(FIX, "src-built") + "/", ""), (os.path.join(FIX, "test-src-built") + "/", "test/")):
        errs |= set(prefix + m.group(1) for m in
                    re.finditer(r"ERROR\]? (?:e: )?(?:file://)?" + re.escape(built) + r"(\S+?\.(?:kt|java))", log))
    return errs, "BUILD SUCCESS" in log, log


def main():
    kept = kept_reasons()
    bad = set(kept) | (set(kept_reasons(True)) if "--incremental" in sys.argv else set())
    for n in range(40):
        errs, ok, log = compile_round(bad)
        print("round", n, "left out", len(bad), "errors in", len(errs), " ".join(sorted(errs)[:12]), flush=True)
        if ok:
            break
        if not errs:
            # nothing to leave out: a resource or tool step failed; try once more
            errs, ok, log = compile_round(bad)
            if ok:
                break
            if not errs:
                print(log[-3000:])
                sys.exit(1)
        bad |= errs
    roots = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "src")]
    lists = {}
    for rel in sorted(bad):
        if any(os.path.exists(os.path.join(r, rel)) for r in roots) or (
                rel.startswith("test/") and os.path.exists(os.path.join(ROOT, "src", "test", "java", rel[5:]))):
            lists.setdefault(part_of(rel), []).append(kept.get(rel, rel))
    for f in os.listdir(os.path.join(ROOT, "build", "exclude")):
        os.remove(os.path.join(ROOT, "build", "exclude", f))
    for name, rels in lists.items():
        with open(os.path.join(ROOT, "build", "exclude", name + ".txt"), "w") as f:
            f.write("# %s: files that do not compile yet, or that stay out for the reason given\n" % name + "\n".join(rels) + "\n")
    print("left out:", {k: len(v) for k, v in lists.items()})


if __name__ == "__main__":
    main()
