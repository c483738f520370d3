#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), with the target folder as its argument.

1. Copies src/main/java and stubs/src to target/src-built, leaving out what build/exclude/*.txt lists
   (one glob a line, relative to src/main/java; text after '#' is the reason).
2. Gives each unpacked AAR's res to aapt (after three rewrites that aapt v1 needs), makes the
   assets (databases from src/main/assets-sql/*.sql), and runs Debian's aapt: R for the app, for
   the project's own packages that import their own R and for every AAR, plus the .ap_ Robolectric reads.
3. Unpacks the AARs' classes into target/classes (first on every class path) and writes Robolectric's test_config.properties.
"""
import fnmatch, functools, glob, os, re, shutil, sqlite3, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target"))
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs", "src")  # stand-ins for outside code and the replacement server
BUILT = os.path.join(TARGET, "src-built")
AARS = os.path.join(TARGET, "aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = {"test-monitor"}
# project packages that import an R of their own (aapt writes one for each)
OWN_PACKAGES = ["brinoria.matrimony_lib", "brinoria.jobs.career.placement", "brinoria.diya_library",
                "brinoria.book.store.library", "brinoria.pdf.store.library"]


@functools.lru_cache(maxsize=None)
def split_arg(name):
    vals = [a.split("=", 1)[1] for a in sys.argv[2:] if a.startswith(name + "=")]
    pats = [p.strip().rstrip("/") for p in ",".join(vals).split(",") if p.strip()]
    # "@file" stands for the paths in that file, one a line
    return tuple(q for p in pats for q in ([l.strip() for l in open(p[1:]) if l.strip()] if p.startswith("@") else [p]))


def excluded_patterns():
    """build/exclude/*.txt (unless -Dexclude.lists=no)."""
    pats = []
    lists = [] if split_arg("--lists") == ("no",) else glob.glob(os.path.join(ROOT, "build", "exclude", "*.txt"))
    for f in sorted(lists):
        for line in open(f, encoding="utf-8"):
            p = line.split("#", 1)[0].strip()
            if p:
                pats.append(p.rstrip("/"))
    return pats


def matches(rel, pats):
    return any(rel == p or rel.startswith(p + "/") or fnmatch.fnmatchcase(rel, p) for p in pats)


def is_excluded(rel, pats):
    """Listed and not in -Dinclude.extra, or in -Dexclude.extra (comma-separated globs, for one build)."""
    return (matches(rel, pats) and not matches(rel, split_arg("--include"))) or matches(rel, split_arg("--exclude"))


def sync_sources(roots, built, prefix=""):
    """Copies the roots' files into built, less the excluded ones (a test's path is listed as test/<path>)."""
    pats = excluded_patterns()
    wanted = {}
    for root in roots:
        for d, _, files in os.walk(root):
            for n in files:
                rel = os.path.relpath(os.path.join(d, n), root).replace(os.sep, "/")
                if not is_excluded(prefix + rel, pats):
                    wanted[rel] = os.path.join(root, rel)
    os.makedirs(built, exist_ok=True)
    for d, _, files in os.walk(built):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), built).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(d, n))
    for rel, s in wanted.items():
        t = os.path.join(built, rel)
        if os.path.exists(t) and os.path.getmtime(t) == os.path.getmtime(s) and os.path.getsize(t) == os.path.getsize(s):
            continue
        os.makedirs(os.path.dirname(t), exist_ok=True)
        shutil.copy2(s, t)


def aar_dirs():
    for aar in glob.glob(os.path.join(AARS, "*", "*.aar")):
        if not os.path.exists(os.path.join(os.path.dirname(aar), "AndroidManifest.xml")):
            with zipfile.ZipFile(aar) as z:
                z.extractall(os.path.dirname(aar))
    return sorted(d for d in glob.glob(os.path.join(AARS, "*")) if os.path.isdir(d) and not d.endswith(".markers"))


def aar_res():
    """Copies of the AARs' res that aapt v1 reads, and the AARs' packages."""
    out, pkgs = [], []
    for d in aar_dirs():
        name = os.path.basename(d)
        if name in TEST_ONLY:
            continue
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
        if m:
            pkgs.append(m.group(1))
        res = os.path.join(d, "res")
        if not os.path.isdir(res):
            continue
        dst = os.path.join(TARGET, "aar-res", name)
        if not os.path.isdir(dst):
            shutil.copytree(res, dst)
            for f in glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True):
                text = open(f, encoding="utf-8").read()
                new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                if "/layout" in f.replace(os.sep, "/"):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(f, "w", encoding="utf-8").write(new)
        out.append(dst)
    return out, pkgs


def make_assets():
    assets = os.path.join(TARGET, "assets")
    if os.path.isdir(assets):
        shutil.rmtree(assets)
    src_assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(src_assets):
        shutil.copytree(src_assets, assets)
    os.makedirs(assets, exist_ok=True)
    for sql in sorted(glob.glob(os.path.join(ROOT, "src", "main", "assets-sql", "*.sql"))):
        db = os.path.join(assets, os.path.basename(sql)[:-4])
        con = sqlite3.connect(db)
        con.executescript(open(sql, encoding="utf-8").read())
        con.commit()
        con.close()
    return assets


def run_aapt(res_dirs, pkgs, assets):
    gen = BUILT
    apk = os.path.join(TARGET, "app.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-A", assets, "-F", apk,
            "--extra-packages", ":".join(OWN_PACKAGES + sorted(set(pkgs)))]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(TARGET, "robolectric-config", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, manifest))


def unpack_classes():
    """Unpacks the AARs' classes into target/classes and removes every other (stale) class file there."""
    classes = os.path.join(TARGET, "classes")
    listing = os.path.join(AARS, ".markers", "aar-files.txt")
    known = set(open(listing).read().split("\n")) if os.path.exists(listing) else set()
    if not known:
        for m in glob.glob(os.path.join(AARS, ".markers", "*.classes")):
            os.remove(m)
    for d in aar_dirs():
        marker = os.path.join(AARS, ".markers", os.path.basename(d) + ".classes")
        if os.path.basename(d) in TEST_ONLY or os.path.exists(marker):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    names = [n for n in j.namelist() if not n.startswith("META-INF/")]
                    j.extractall(classes, names)
                    known.update(n for n in names if not n.endswith("/"))
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, "w").close()
        open(listing, "w").write("\n".join(sorted(known)))
    for d, _, files in os.walk(classes):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), classes).replace(os.sep, "/")
            if rel not in known:
                os.remove(os.path.join(d, n))


def make_hosts():
    """target/stubs/hosts: stubs/hosts with the loopback address of this build folder (127.0.0.1 for target/),
    so that builds in other folders can run their replacement servers at the same time."""
    import zlib
    h = zlib.crc32(TARGET.encode()) if os.path.basename(TARGET) != "target" else 0
    addr = "127.0.0.1" if h == 0 else "127.%d.%d.%d" % (1 + h % 250, (h >> 8) % 250, 1 + (h >> 16) % 250)
    os.makedirs(os.path.join(TARGET, "stubs"), exist_ok=True)
    text = open(os.path.join(ROOT, "stubs", "hosts"), encoding="utf-8").read().replace("127.0.0.1", addr)
    open(os.path.join(TARGET, "stubs", "hosts"), "w", encoding="utf-8").write(text)


def make_keys():
    """The replacement server's key (keytool), naming every host in stubs/hosts, and a trust store with its certificate."""
    hosts_file = os.path.join(ROOT, "stubs", "hosts")
    out = os.path.join(TARGET, "stubs")
    key, trust = os.path.join(out, "server.p12"), os.path.join(out, "trust.p12")
    if os.path.exists(trust) and os.path.getmtime(trust) >= os.path.getmtime(hosts_file):
        return
    os.makedirs(out, exist_ok=True)
    for f in (key, trust):
        if os.path.exists(f):
            os.remove(f)
    names = sorted({ln.split()[1] for ln in open(hosts_file) if ln.strip() and not ln.startswith("#")})
    san = ",".join(["ip:127.0.0.1"] + ["dns:" + n for n in names])
    kt = ["keytool", "-storetype", "PKCS12", "-storepass", "changeit"]
    subprocess.run(kt + ["-genkeypair", "-alias", "stubs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                         "-dname", "CN=replacement server", "-ext", "SAN=" + san, "-keystore", key], check=True)
    cert = os.path.join(out, "server.cer")
    subprocess.run(kt + ["-exportcert", "-alias", "stubs", "-keystore", key, "-file", cert], check=True)
    subprocess.run(kt + ["-importcert", "-noprompt", "-alias", "stubs", "-keystore", trust, "-file", cert], check=True)


def png(rgb, w=64, h=64):
    """A small solid-colour PNG: the placeholder image."""
    import struct, zlib
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def make_archives():
    """The image archives the app downloads once, from stubs/data/archives.txt: '<id> <entry> <entry> ...' a line."""
    listing = os.path.join(ROOT, "stubs", "data", "archives.txt")
    out = os.path.join(TARGET, "stubs", "archives")
    if not os.path.exists(listing):
        return
    os.makedirs(out, exist_ok=True)
    colours = [(233, 30, 99), (63, 81, 181), (0, 150, 136), (255, 152, 0), (121, 85, 72)]
    for line in open(listing, encoding="utf-8"):
        parts = line.split("#", 1)[0].split()
        if len(parts) < 2:
            continue
        with zipfile.ZipFile(os.path.join(out, parts[0] + ".zip"), "w") as z:
            for i, name in enumerate(parts[1:]):
                z.writestr(name, png(colours[i % len(colours)]))


def placeholders(folder, names):
    """A placeholder image for each of names, in target/stubs/<folder> (the replacement server serves them)."""
    out = os.path.join(TARGET, "stubs", folder)
    os.makedirs(out, exist_ok=True)
    colours = [(233, 30, 99), (63, 81, 181), (0, 150, 136), (255, 152, 0), (121, 85, 72)]
    for i, name in enumerate(names):
        with open(os.path.join(out, name), "wb") as f:
            f.write(png(colours[i % len(colours)]))


def make_images():
    """The images the replacement server's catalogues name, a placeholder each: the shop's (each product's images,
    the slides), the PDF store's covers, the book store's covers and sample pages, the stories' and matrimony's."""
    import json
    data = lambda name: json.load(open(os.path.join(ROOT, "stubs", "data", name), encoding="utf-8"))
    last = lambda url: url.rsplit("/", 1)[1]
    shop = data("shop_products.json")
    placeholders("shop-images", [n for p in shop["products"] for n in p["images"]] + [last(s["image_url"]) for s in shop["slides"]])
    placeholders("pdf-images", [last(p["image_url"]) for p in data("pdf_books.json")["products"]])
    placeholders("book-images", [last(u) for b in data("books.json")["books"] for u in (b["thumbnail_image"] + "," + b["sample_images"]).split(",") if u])
    placeholders("story-images", [last(s["image"]) for s in data("content_catalog.json")["stories"]])
    placeholders("matrimony-images", data("matrimony_catalog.json")["images"])


if __name__ == "__main__":
    sync_sources([SRC, STUBS], BUILT)
    # stubs/shadows: stand-ins for the device that are Robolectric shadows, built with the tests
    sync_sources([os.path.join(ROOT, "src", "test", "java"), os.path.join(ROOT, "stubs", "shadows")], os.path.join(TARGET, "test-src-built"), "test/")
    make_hosts()
    make_keys()
    make_archives()
    make_images()
    res_dirs, pkgs = aar_res()
    run_aapt(res_dirs, pkgs, make_assets())
    unpack_classes()
