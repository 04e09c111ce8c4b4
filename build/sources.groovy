// Runs in generate-sources (gmavenplus), before android.groovy.
// 1. Copies src/main/java into target/included-src, less the files named in build/excluded-sources.txt
//    (one path a line, relative to src/main/java; '#' starts a comment). Kotlin and javac both compile
//    target/included-src (see <sourceDirectory> and the kotlin sourceDirs in pom.xml).
// 2. Builds the keys stand-in (stubs/keys/keys.c) with gcc into target/native/libkeys.so;
//    surefire's java.library.path points there.
import java.nio.file.*

File base = project.basedir
File src = new File(base, 'src/main/java')
File out = new File(project.build.directory, 'included-src')
def excluded = new File(base, 'build/excluded-sources.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
out.deleteDir()
int n = 0
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.contains(rel)) return
    File t = new File(out, rel)
    t.parentFile.mkdirs()
    Files.copy(f.toPath(), t.toPath())
    n++
}
def stale = excluded.findAll { !new File(src, it).exists() }
if (stale) throw new RuntimeException("build/excluded-sources.txt names files that do not exist: $stale")
log.info("sources: $n files compiled, ${excluded.size()} left out (build/excluded-sources.txt)")

File nativeDir = new File(project.build.directory, 'native')
nativeDir.mkdirs()
File jdk = new File(System.getProperty('java.home'))
File inc = new File(jdk, 'include')
def cmd = ['gcc', '-shared', '-fPIC', '-O2', "-I${inc}", "-I${new File(inc, 'linux')}",
           "-DKEYS_SETTINGS_PATH=\"${new File(base, 'stubs/keys/keys.properties').absolutePath}\"",
           '-o', new File(nativeDir, 'libkeys.so').path, new File(base, 'stubs/keys/keys.c').path]
def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
def text = p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("gcc failed: ${cmd.join(' ')}\n$text")
