// Build step run by Maven (exec-maven-plugin) before compiling: Maven cannot unpack AARs and Debian's aapt v1 cannot
// link modern AARs as they are. This step puts the AARs' classes on the class paths, links the app's and the AARs'
// resources with aapt into one resource table (R classes + the resource apk that Robolectric reads), and copies the
// sources that compile (src/main/java and src/test/java less build/excluded-sources.txt) to target/src-main and src-test.
// Usage: java AndroidResources.java <basedir> <target> <android-all.jar> <framework-res.apk>
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every method reads the two static paths below, so main sets them before it calls anything else;
 * one run does the steps in order: copy the sources, unpack the AARs, write the collected ids,
 * build the framework stub, link with aapt, clean up the R files and write the Robolectric config.
 */
public class AndroidResources {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // Fewer than four arguments throws ArrayIndexOutOfBoundsException before any file is
        // touched.
        Path androidAll = Paths.get(args[2]), frameworkRes = Paths.get(args[3]);
        copySources();
        // A missing or blank list file gives no AARs, and aapt then links only the app's own
        // resources.
        List<Path> aars = readList(target.resolve("aars.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        // Each package listed here gets its own R class from aapt; the packages of AAR manifests
        // are appended after the two seeded ones, without duplicates.
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>(List.of("nl.daldevio.android.hw.ui", "nl.daldevio.android.wifidevices"));
        // A TreeSet sorts the ids and drops duplicates, so ids.xml names each id once, in a stable
        // order.
        Set<String> ids = new TreeSet<>();
        int n = 0;
        for (Path aar : aars) {
            Path dir = unpack(aar, classes);
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                // The running counter keeps copy directories distinct and in unpack order, for
                // example "0-lib" then "1-other" for lib.aar and other.aar.
                Path copy = target.resolve("aapt/res/" + (n++) + "-" + dir.getFileName());
                sanitizeCopy(res, copy);
                resDirs.add(copy.toString());
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
                // R.txt lines read "int id NAME VALUE", so "int id toolbar 0x7f0a0001" adds
                // "toolbar"; lines of other types are skipped.
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ");
                    if (p.length >= 3 && p[0].equals("int") && p[1].equals("id")) ids.add(p[2]);
                }
            }
        }
        // Test AARs give classes only; their resources are never linked.
        for (Path aar : testAars) unpack(aar, testClasses);
        Path idsDir = target.resolve("aapt/res-ids/values");
        Files.createDirectories(idsDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), sb.append("</resources>\n"));
        Path stub = frameworkStub(androidAll, frameworkRes);
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // Resource dirs go in this order: the app's res, the generated ids (the parent of values),
        // then the AAR copies; any that does not exist is left out.
        for (String r : Stream.concat(Stream.of(base.resolve("src/main/res").toString(), idsDir.getParent().toString()), resDirs.stream()).toList()) {
            if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }
        }
        // Both -I packages are named "android": the stub adds the framework resources that
        // framework-res.apk lacks. -J receives the R sources and -F the resource apk.
        cmd.addAll(List.of("-I", frameworkRes.toString(), "-I", stub.toString(), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages)));
        run(cmd, true);
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".java")).toList())
                Files.writeString(p, Files.readString(p).replaceAll("(?s)/\\*\\*.*?\\*/", ""));
        }
        // Robolectric finds this file on the test class path and reads the manifest, the resource
        // apk and the R package from it.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=nl.daldevio.android.energy\n");
    }

    static void copySources() throws IOException {
        Path list = base.resolve("build/excluded-sources.txt");
        Set<String> excluded = new HashSet<>();
        // Blank lines and lines beginning with "#" are skipped; the other entries are trimmed.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        copySources(base.resolve("src/main/java"), target.resolve("src-main"), "", excluded);
        // Test sources are matched as "test/" plus the path, so "test/a/B.kt" excludes only the
        // test file a/B.kt.
        copySources(base.resolve("src/test/java"), target.resolve("src-test"), "test/", excluded);
    }

    /** Copies the sources of [src] not in the excluded list (test sources are listed as "test/PATH"). */
    static void copySources(Path src, Path out, String prefix, Set<String> excluded) throws IOException {
        // The output is cleared on every run, so a file that is removed or newly excluded does not
        // linger; it is created even when the source dir is missing.
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Forward slashes make the key match list entries on any OS:
                // src/main/java/nl/x/A.kt becomes "nl/x/A.kt".
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                if (excluded.contains(prefix + rel)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
            }
        }
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // Entries are split on the platform path separator (":" on Unix) after the whole text is
        // trimmed.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).toList();
    }

    /** Unzips an AAR to target/aar/NAME once and copies its jars' contents into the class directory. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        // The marker is kept per class directory (".done-classes" or ".done-test-classes"), so an
        // AAR in both lists is unpacked into each directory once.
        Path done = dir.resolve(".done-" + classes.getFileName());
        if (Files.exists(done)) return dir;
        unzip(aar, dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        // classes.jar and every jar under libs/ are merged into the same class directory.
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) unzip(jar, classes);
        // Each unzipped jar may leave its manifest in the class directory; it is deleted so none
        // of them stays in the compiled classes.
        Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
        // The marker is written last, so an unpack that fails partway is done again on the next
        // run.
        Files.writeString(done, "");
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries that normalize to a path outside the destination, such as "../x", are
                // skipped, as are jar signature files.
                if (!out.startsWith(to) || e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar or a rerun overwrite a file; the copy reads
                // only the current entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Takes the first package attribute in the file; a missing file or no match gives null,
        // and the caller then adds no package.
        return m.find() ? m.group(1) : null;
    }

    /** Copies an AAR's res dir, rewriting the AAPT2-only syntax that aapt v1 rejects. */
    static void sanitizeCopy(Path res, Path copy) throws IOException {
        deleteTree(copy);
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        // The first pass gathers macros from every XML file, so a macro used in another file still
        // resolves; with a duplicate name, the one read last wins.
        for (Path f : files) if (f.toString().endsWith(".xml")) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            Path out = copy.resolve(res.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
            String s = Files.readString(f);
            // The macro definitions are dropped from the copy.
            s = macro.matcher(s).replaceAll("");
            // Only references that fill a whole attribute value or a whole text node are replaced:
            // for macro m = "@dimen/d", attr="@macro/m" becomes attr="@dimen/d".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // The format is removed from redeclared android: attrs, with the attributes in either
            // order.
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Percent dimens become fraction items: <dimen name="w">50%</dimen> becomes <item
            // type="dimen" format="fraction" name="w">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            Files.writeString(out, s);
        }
    }

    /** A second "android" package holding the public framework resources of SDK 35 that framework-res.apk (API 29) lacks. */
    static Path frameworkStub(Path androidAll, Path frameworkRes) throws Exception {
        Path dir = target.resolve("aapt/fwstub"), apk = dir.resolve("fwstub.apk");
        // The stub is cached; delete target/aapt/fwstub to build it again.
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        // Records the "type/name" pairs that framework-res already defines, for example
        // "attr/theme" from "spec resource 0x01010000 android:attr/theme:".
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+):").matcher(run(List.of("aapt", "dump", "resources", frameworkRes.toString()), false));
        while (m.find()) have.add(m.group(1));
        // One placeholder definition for each of the ten stubbed types; the format "%%" becomes
        // "%", so each fraction is "1%".
        Map<String, String> defs = Map.of("attr", "<attr name=\"%s\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>",
                "color", "<color name=\"%s\">#000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\">x</string>",
                "style", "<style name=\"%s\"/>", "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "drawable", "<drawable name=\"%s\">#000000</drawable>", "fraction", "<item type=\"fraction\" name=\"%s\">1%%</item>");
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"), publics = new StringBuilder();
        // With a null parent, only classes from android-all.jar are found, not those of the
        // build's own class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : defs.keySet()) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                Map<Integer, Integer> typeBytes = new HashMap<>();
                Map<String, Integer> fields = new TreeMap<>();
                for (var f : c.getFields()) if (f.getType() == int.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    int id = f.getInt(null);
                    fields.put(f.getName(), id);
                    // Counts the fields by type byte (bits 16 to 23): 0x01010000 has type byte
                    // 0x01.
                    typeBytes.merge((id >> 16) & 0xff, 1, Integer::sum);
                }
                // The type byte used by most fields counts as the type's own; an empty class gives
                // 0.
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (var e : fields.entrySet()) {
                    // Style fields use underscores where the resource names have dots:
                    // Theme_Material becomes Theme.Material.
                    String name = type.equals("style") ? e.getKey().replace('_', '.') : e.getKey();
                    // Skips resources that framework-res already has and fields whose type byte
                    // differs from the type's own.
                    if (have.contains(type + "/" + name) || ((e.getValue() >> 16) & 0xff) != typeByte) continue;
                    values.append(String.format(defs.get(type), name)).append('\n');
                    // Each public entry pins the stub resource to the id that android-all uses, so
                    // both packages agree on ids.
                    publics.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, e.getValue()));
                }
            }
        }
        Path vals = dir.resolve("res/values");
        Files.createDirectories(vals);
        Files.writeString(vals.resolve("values.xml"), values.append(publics).append("</resources>\n"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x gives the package framework-style ids rather than app ids.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        return apk;
    }

    static String run(List<String> cmd, boolean echo) throws Exception {
        // Stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (echo) for (String l : out.split("\n"))
            if (!l.isBlank() && !l.contains("is larger than entry count") && !l.contains("Package not found for resource")
                    && !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount") && !l.contains("has no default translation")) System.out.println(l);
        // A nonzero exit throws with the first two words of the command, for example "failed (1):
        // aapt package"; the output was printed only when echo was on.
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their parents; a missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }
}
