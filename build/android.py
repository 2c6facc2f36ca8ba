#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for.

  android.py unpack <libs target>        unpack every AAR listed in aars.txt: classes.jar and libs/*.jar into
                                         classes/, res/ (rewritten for aapt 10) and the manifest package into aar/
  android.py sources <src> <dest> <list>  copy the app's sources to dest, less the first-commit files that the list
                                         (and the README) keep out of the build
  android.py aapt <app target> <libs target> <manifest> <res dir> <framework-res.apk>
                                         make R for the app and every library with one aapt run, the resource
                                         apk that Robolectric loads, and test_config.properties that names them
"""
import io, os, re, shutil, subprocess, sys, zipfile

PACKAGE = 'com.ralrera.ralrera'


def unpack(target):
    classes, aar_dir = os.path.join(target, 'classes'), os.path.join(target, 'aar')
    shutil.rmtree(aar_dir, ignore_errors=True)
    os.makedirs(aar_dir)
    aars = [p for p in open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep) if p]
    packages, res_dirs = [], []
    for index, aar in enumerate(aars):
        name = '%03d-%s' % (index, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for member in jar.namelist():
                            if not member.startswith('META-INF/') or member.startswith('META-INF/services/') \
                                    or member.endswith('.kotlin_module'):
                                jar.extract(member, classes)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    path = os.path.join(aar_dir, name, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith('.xml') and entry.startswith('res/values'):
                        data = rewrite_values(data.decode('utf-8')).encode('utf-8')
                    open(path, 'wb').write(data)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(aar_dir, name, 'res')):
            res_dirs.append(os.path.join(aar_dir, name, 'res'))
    open(os.path.join(aar_dir, 'packages.txt'), 'w').write('\n'.join(dict.fromkeys(packages)) + '\n')
    open(os.path.join(aar_dir, 'res-dirs.txt'), 'w').write('\n'.join(res_dirs) + '\n')


def rewrite_values(text):
    """aapt 10 reads neither <id name="x"/> nor a format on a re-declared android: attr."""
    text = re.sub(r'<id\b', '<item type="id"', text)
    text = re.sub(r'</id>', '</item>', text)
    return re.sub(r'<attr\b[^>]*>', lambda m: re.sub(r'\sformat="[^"]*"', '', m.group(0))
                  if 'name="android:' in m.group(0) else m.group(0), text)


def sources(src, dest, kept_out):
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    for line in open(kept_out):
        if line.strip() and not line.startswith('#'):
            os.remove(os.path.join(dest, line.strip()))


def aapt(target, libs_target, manifest, res, framework):
    aar_dir = os.path.join(libs_target, 'aar')
    res_dirs = [res] + open(os.path.join(aar_dir, 'res-dirs.txt')).read().split()
    packages = open(os.path.join(aar_dir, 'packages.txt')).read().split()
    # aapt 10 rejects an @id/x that comes before the @+id/x declaring it: declare every id up front.
    ids = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', open(os.path.join(root, f), encoding='utf-8').read()))
    gen_res = os.path.join(target, 'generated-res')
    os.makedirs(os.path.join(gen_res, 'values'), exist_ok=True)
    with open(os.path.join(gen_res, 'values', 'ids.xml'), 'w') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
    for d in res_dirs + [gen_res]:
        command += ['-S', d]
    assets = os.path.join(os.path.dirname(res), 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-I', framework, '-J', gen, '--custom-package', PACKAGE,
                '--extra-packages', ':'.join(p for p in packages if p != PACKAGE), '-F', apk]
    subprocess.run(command, check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                  % (os.path.abspath(manifest), os.path.abspath(apk), PACKAGE))


if __name__ == '__main__':
    {'unpack': unpack, 'sources': sources, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
