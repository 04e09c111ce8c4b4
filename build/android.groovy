// Runs in generate-sources (gmavenplus). Variables given: project, log.
// 1. Every dependency of type aar: unzip it once into target/aar/<g>__<a>__<v>/, point the
//    artifact at its classes.jar and mark it "added to class path" (so kotlinc, javac and
//    surefire see it); jars under the AAR's libs/ are added too.
// 2. Make the AAR resources digestible for Debian's aapt (v1, Android 10 era).
// 3. Build a small "android" shim package holding the framework resources newer than
//    framework-res.apk (API 29), with their real public ids taken from android-all's android.R.
// 4. aapt package: R.java for the app package and every AAR package, plus the resource apk.
// 5. Write com/android/tools/test_config.properties for Robolectric.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.lang.reflect.Modifier
import java.util.zip.ZipFile

def props = project.properties
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File appRes = new File(project.basedir, 'src/main/res')
File appAssets = new File(project.basedir, 'src/main/assets')
File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
String appPkg = props['android.package']
File frameworkRes = new File(props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
String aapt = props['android.aapt'] ?: 'aapt'
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'robolectric/resources.ap_')

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (rc != 0) throw new RuntimeException("failed ($rc): ${cmd.join(' ')}\n$out")
    out
}

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}

// aapt v1 does not know several things that newer (aapt2-era) AAR resources use.
def fixRes = { File res ->
    def macros = [:]
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
    res.eachDir { d ->
        boolean values = d.name.startsWith('values')
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            String o = t
            if (values) {
                t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')              // <macro> (aapt2 only)
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')  // <id name=""/> shorthand
                // <attr format=".." name="android:x"/> inside a declare-styleable: aapt v1 takes it for a redefinition
                t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')  // 30% dimen
            } else {
                t = t.replace('"@id/', '"@+id/')   // aapt2 accepts references to ids that nothing declares
            }
            if (macros) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
            if (t != o) f.setText(t, 'UTF-8')
        }
    }
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def libs = []            // [res dir, package]
def extra = []           // jars from AAR libs/ folders
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.baseVersion}")
    File done = new File(dir, '.unpacked')
    if (!done.exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'))
        done.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) { a.file = classes; a.artifactHandler = handler }
    File libsDir = new File(dir, 'libs')
    if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { j ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + j.name.replace('.jar', ''), a.version, a.scope, 'jar', null, handler)
        x.file = j
        extra << x
    }
    File res = new File(dir, 'res')
    def m = new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/
    if (res.isDirectory() && res.list().length > 0 && m.find()) libs << [res, m.group(1)]
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts); all.addAll(extra); project.artifacts = all
}

// ---- shim: framework resources that Debian's framework-res.apk (API 29) lacks, with real ids ----
File shimDir = new File(aarRoot, 'android-shim')
File shimApk = new File(shimDir, 'shim.apk')
if (!shimApk.exists()) {
    def have = [] as Set, typeIds = [:]
    (run([aapt, 'dump', 'resources', frameworkRes]) =~ /spec resource 0x01([0-9a-f]{2})[0-9a-f]{4} android:(\w+)\/(\S+):/).each { m ->
        have << "${m[2]}/${m[3]}".toString(); typeIds[m[2]] = Integer.parseInt(m[1], 16)
    }
    def aa = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
    def cl = new URLClassLoader([aa.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def defs = new StringBuilder(), pubs = new StringBuilder()
    def make = [
        attr    : { n -> "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" },
        color   : { n -> "<color name=\"$n\">#00000000</color>" },
        dimen   : { n -> "<dimen name=\"$n\">0dp</dimen>" },
        style   : { n -> "<style name=\"$n\" parent=\"\"/>" },
        string  : { n -> "<string name=\"$n\">x</string>" },
        integer : { n -> "<integer name=\"$n\">0</integer>" },
        bool    : { n -> "<bool name=\"$n\">false</bool>" },
        drawable: { n -> "<drawable name=\"$n\">#00000000</drawable>" },
        id      : { n -> "<item type=\"id\" name=\"$n\"/>" },
    ]
    int count = 0
    make.each { type, mk ->
        Class c
        try { c = Class.forName("android.R\$$type", false, cl) } catch (Throwable e) { return }
        c.fields.each { f ->
            if (!Modifier.isStatic(f.modifiers) || f.type != int.class) return
            String n = type == 'style' ? f.name.replace('_', '.') : f.name
            if (have.contains("$type/$n".toString())) return
            int id = f.getInt(null)
            if (((id >> 16) & 0xff) != typeIds[type]) return   // API 34+ staged ids (e.g. 0x01b7....): aapt v1 cannot place them
            defs << mk(n) << '\n'
            pubs << "<public type=\"$type\" name=\"$n\" id=\"${String.format('0x%08x', id)}\"/>\n"
            count++
        }
    }
    new File(shimDir, 'res/values').mkdirs()
    new File(shimDir, 'res/values/shim.xml').setText("<resources>\n$defs$pubs</resources>\n", 'UTF-8')
    new File(shimDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run([aapt, 'package', '-f', '-x', '-M', new File(shimDir, 'AndroidManifest.xml'), '-S', new File(shimDir, 'res'), '-F', shimApk])
    log.info("android shim: $count framework resources newer than ${frameworkRes.name}")
}

// ---- aapt: R.java (app + library packages) and the resource apk ----
rDir.deleteDir(); rDir.mkdirs(); apk.parentFile.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', shimApk, '-I', frameworkRes, '-J', rDir, '-F', apk]
if (appRes.isDirectory()) cmd += ['-S', appRes]
libs.each { cmd += ['-S', it[0]] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets]
// stand-in libraries in stubs/libs that own no resources read the app's R under their own package
def pkgs = (libs.collect { it[1] } + (props['android.extraPackages'] ?: '').tokenize(',')).unique() - appPkg
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
String out = run(cmd)
out.readLines().findAll { !it.contains('ResourceType W') && it.trim() }.each { log.warn("aapt: $it") }
project.addCompileSourceRoot(rDir.path)
log.info("aapt: ${libs.size()} AAR resource folders, R for ${pkgs.size() + 1} packages, ${apk}")

// ---- Robolectric build-system config ----
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""

// ---- the compile class path, for running javac or kotlinc by hand on a few files ----
new File(target, 'classpath.txt').text = project.compileClasspathElements.join(File.pathSeparator)
