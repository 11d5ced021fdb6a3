#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that Maven copied to target/aars/{main,test}: classes.jar and libs/*.jar go into
   target/classes (test-only AARs into target/test-classes); res/ goes to target/aar-res, rewritten where
   aapt v1 cannot read it.
2. Builds a tiny "android" package declaring framework resources newer than Debian's framework-res.apk
   (ids read from android-all's android.R classes), so that AAR resources referring to them link.
3. Links src/main/res and the AARs' res with aapt into target/resources.ap_ and generates R.java for the
   app, plus a small R per library package whose nested classes extend the app's.
4. Writes Robolectric's test_config.properties.
Usage: android_build.py <android-all.jar>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.nortalio.chat"
GEN = os.path.join(T, "generated-sources", "aapt")


def run(*cmd, **kw):
    return subprocess.run(cmd, check=True, capture_output=True, text=True, **kw).stdout


def unpack_aars(kind, classes):
    out = []
    folder = os.path.join(T, "aars", kind)
    if not os.path.isdir(folder):
        return out
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(T, "aar-x", name[:-4])
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        with zipfile.ZipFile(os.path.join(folder, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if not member.endswith("/") and not member.startswith("META-INF/MANIFEST"):
                            z.extract(member, classes)
        out.append(dest)
    return out


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(aar):
    """Copies an AAR's res to target/aar-res/<name> in a form aapt v1 accepts; returns the folder or None."""
    src = os.path.join(aar, "res")
    if not os.path.isdir(src):
        return None
    dest = os.path.join(T, "aar-res", os.path.basename(aar))
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(src, dest)
    macros = {}
    files = []
    for d, _, names in os.walk(dest):
        for n in names:
            if n.endswith(".xml"):
                files.append(os.path.join(d, n))
    for f in files:
        for m in MACRO.finditer(open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = MACRO.sub("", text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    return dest


def framework_names():
    names = set()
    for line in run("aapt", "dump", "resources", FRAMEWORK).splitlines():
        m = re.search(r"spec resource 0x[0-9a-f]+ android:\^?([a-z]+)[\w-]*/([\w.]+)", line)
        if m:
            names.add((m.group(1), m.group(2)))
    return names


def extra_framework(android_all):
    """An 'android' package holding the framework resources newer than framework-res.apk, with their real ids."""
    apk = os.path.join(T, "android-extra.apk")
    if os.path.isfile(apk):
        return apk
    have = framework_names()
    work = os.path.join(T, "android-extra")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    values, public = [], []
    for kind in ("attr", "color", "dimen", "integer", "bool", "string"):
        out = run("javap", "-cp", android_all, "-constants", "android.R$" + kind)
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
            if (kind, name) in have:
                continue
            value = {"attr": None, "color": "#000000", "dimen": "0dp", "integer": "0",
                     "bool": "false", "string": ""}[kind]
            if kind == "attr":
                values.append('<attr name="%s" format="reference|color|dimension|float|integer|string|boolean|enum|flags"/>' % name)
            else:
                values.append('<%s name="%s">%s</%s>' % (kind, name, value, kind))
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    with open(os.path.join(work, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(values))
    with open(os.path.join(work, "res", "values", "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
                    "-S", os.path.join(work, "res"), "-I", FRAMEWORK, "-F", apk], check=True,
                   capture_output=True)
    return apk


def library_rs(aars):
    app_r = open(os.path.join(GEN, *PACKAGE.split("."), "R.java"), encoding="utf-8").read()
    app_types = set(re.findall(r"public static class (\w+)", app_r))
    done = {PACKAGE}
    for aar in aars:
        rtxt = os.path.join(aar, "R.txt")
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg in done:
            continue
        done.add(pkg)
        types = sorted({line.split()[1] for line in open(rtxt) if len(line.split()) > 2} & app_types)
        body = "".join("  public static final class %s extends %s.R.%s {}\n" % (t, PACKAGE, t) for t in types)
        folder = os.path.join(GEN, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def main():
    android_all = sys.argv[1]
    main_aars = unpack_aars("main", os.path.join(T, "classes"))
    unpack_aars("test", os.path.join(T, "test-classes"))
    res_dirs = [d for d in (rewrite_res(a) for a in main_aars) if d]
    extra = extra_framework(android_all)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK, "-I", extra,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", GEN, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    for line in (r.stdout + r.stderr).splitlines():
        if line.strip() and "Package not found for resource #0101" not in line and "ResourceType W" not in line:
            print(line)
    if r.returncode:
        sys.exit("aapt failed")
    r_java = os.path.join(GEN, *PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read()
    open(r_java, "w", encoding="utf-8").write(text.replace("public static final class", "public static class"))
    library_rs(main_aars)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=%s\n" % (manifest, assets, os.path.join(T, "resources.ap_"), PACKAGE))


if __name__ == "__main__":
    main()
