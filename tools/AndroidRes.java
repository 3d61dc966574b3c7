/*
 * Prepares Android resources for a build that only has aapt v1. It unpacks library archives and
 * rewrites their resource XML into a form aapt v1 accepts. It then compiles a stub framework
 * package that carries newer framework ids, runs aapt once over the app and every library, and
 * derives a separate R class for each library from the result. main drives every step in order,
 * and the static base and target paths it sets first are read by every helper that builds a path
 * under target. The aars.list stamp decides whether the unpacked libraries are rebuilt and
 * rewritten, so the in-place edits happen once per set of archives. Every external tool call goes
 * through run, which throws when the exit code is nonzero.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The resource step of the Maven build (run as: java tools/AndroidRes.java BASEDIR ANDROID_ALL_JAR).
 *  1. finds the unpacked AARs under target/aars/* (AndroidManifest.xml package, res/, assets/, R.txt)
 *  2. expands aapt2-only <macro> resources (material >= 1.9) so Debian's aapt (v1) can read them
 *  3. builds target/fwext/fwext.apk: a package "android" (id 0x01, aapt -x) that declares the public framework attrs
 *     newer than API 29 (android:lStar, ...) with their real ids, taken from android-all's android.R$attr
 *  4. runs aapt package -> target/resources.ap_ + R.java for the app + target/aapt/R.txt
 *  5. writes one R.java per library package holding only the symbols of that AAR's R.txt (values from the app's R.txt)
 *  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
 * aapt v1 has no res/navigation: nav graphs live in res/xml, and the app's R also offers them as R.navigation.
 */
public class AndroidRes {
    /**
     * Set at the top of main; buildFrameworkExtension resolves paths under target, so it must not
     * run before main has assigned it.
     */
    static Path base, target;
    /**
     * Passed to aapt with -I for linking, and dumped by buildFrameworkExtension to learn which
     * framework type/name pairs already exist.
     */
    static final String FW = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path androidAll = Paths.get(args[1]);
        // Used to skip an archive whose manifest declares the app's own package, to locate the
        // app's generated R.java and as android_custom_package.
        String appPackage = "vn.com.solleno.hoya";
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");

        // 0. unzip target/aar-files/X.aar to target/aars/X/
        Path aarsDir = target.resolve("aars");
        String aarList;
        try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
            // Sorted names joined by newlines give a stable fingerprint of the archive set, so
            // adding, removing or renaming any archive changes the string.
            aarList = s.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".aar")).sorted()
                    .collect(Collectors.joining("\n"));
        }
        Path stamp = target.resolve("aars.list");
        // When false, the unpacked trees still carry the in-place rewrites from an earlier run, so
        // they are neither unpacked nor rewritten again.
        boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(aarList);
        if (fresh) {
            // Wiping first keeps no directory behind for an archive that was removed from the set.
            deleteTree(aarsDir);
            // The substring strips ".aar", so lib.aar unpacks to aars/lib.
            for (String n : aarList.split("\n"))
                unzip(target.resolve("aar-files").resolve(n), aarsDir.resolve(n.substring(0, n.length() - 4)));
        }
        List<Path> aars;
        // The sorted order fixes the order of the library -S flags, and with it which library wins
        // when two define the same resource.
        try (Stream<Path> s = Files.list(aarsDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        List<String> resDirs = new ArrayList<>();
        // TreeMap keeps package order deterministic; several archives declaring the same package
        // share one list, and their symbols merge into one R class.
        Map<String, List<Path>> rTxtByPackage = new TreeMap<>();
        Path mergedAssets = target.resolve("merged-assets");
        // Rebuilt on every run: library assets are copied in sorted order and the app's last, so a
        // later copy with the same relative path overwrites an earlier one.
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);
        for (Path aar : aars) {
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && nonEmpty(res)) {
                // Both edits rewrite files in place, so they are applied only to freshly unpacked
                // trees.
                if (fresh) { aapt1Compat(res); expandMacros(res); }
                resDirs.add(res.toString());
            }
            if (Files.isDirectory(aar.resolve("assets"))) copyTree(aar.resolve("assets"), mergedAssets);
            Path rtxt = aar.resolve("R.txt");
            // No library R class is made for an archive without a package, for the app's own
            // package, or for an empty R.txt.
            if (pkg != null && !pkg.equals(appPackage) && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0)
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
        }
        // The stamp is written only after every archive was processed, so a failure before this
        // point makes the next run unpack everything again.
        if (fresh) Files.writeString(stamp, aarList);
        if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);

        // Must come before the aapt package call, which links against this apk with -I.
        Path fwext = buildFrameworkExtension(androidAll);

        Path rDir = target.resolve("generated-sources/r");
        // Clearing generated sources leaves no stale R class for a library that is no longer
        // present.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path symDir = target.resolve("aapt");
        Files.createDirectories(symDir);
        // -m makes aapt create package directories under -J, and --output-text-symbols writes the
        // R.txt read back below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FW, "-I", fwext.toString(),
                "-J", rDir.toString(), "--output-text-symbols", symDir.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-A", mergedAssets.toString(),
                "-S", appRes.toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }   // first -S wins: app first, then libraries
        run(cmd);
        // Runs after aapt has written the app's R.java, since it appends to that file.
        navigationAliases(appRes, rDir.resolve(appPackage.replace('.', '/')).resolve("R.java"));

        // per-library R classes from each AAR's R.txt, with the app's final ids
        Map<String, String> appSyms = new HashMap<>();      // "type name" -> full R.txt line
        // Each line reads "javaType rType name value", e.g. "int id button 0x7f080001", keyed as
        // "id button"; for a styleable array the limit of 4 keeps the whole "{ ..., ... }" list in
        // p[3].
        for (String line : Files.readAllLines(symDir.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) appSyms.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
            Map<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    // Only the type and name from the library's R.txt are used; the value comes
                    // from the app's table, because the single aapt run assigns the final ids.
                    String full = appSyms.get(p[1] + " " + p[2]);
                    if (full == null) continue; // symbol not in the final table (e.g. resource dropped)
                    String[] f = full.split(" ", 4);
                    // Stores "javaType value", e.g. "int 0x7f080001", which writeR splits back
                    // apart; a name repeated across R.txt files of one package is kept once.
                    byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], f[0] + " " + f[3]);
                }
            writeR(rDir, e.getKey(), byType);
        }

        // Robolectric 4.18.1 DefaultManifestFactory reads exactly these three keys
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Values are written unescaped, with the absolute paths that base was resolved to.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.println("[AndroidRes] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, "
                + rTxtByPackage.size() + " library R classes");
    }

    /** R.navigation.x for each nav graph kept as res/xml/x.xml (aapt v1 has no navigation resource type). */
    static void navigationAliases(Path appRes, Path rJava) throws IOException {
        // Each alias refers to xml.name, a sibling nested class in the same R, so it shares that
        // id without any number being copied.
        StringBuilder sb = new StringBuilder("  public static final class navigation {\n");
        Path xml = appRes.resolve("xml");
        if (Files.isDirectory(xml)) try (Stream<Path> s = Files.list(xml)) {
            for (Path f : (Iterable<Path>) s.sorted()::iterator) {
                // Any file under res/xml whose text contains "<navigation" counts as a nav graph.
                if (!Files.readString(f, StandardCharsets.UTF_8).contains("<navigation")) continue;
                String n = f.getFileName().toString().replace(".xml", "");
                sb.append("    public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            }
        }
        String r = Files.readString(rJava, StandardCharsets.UTF_8);
        // Cuts off the last closing brace, taken to be the end of class R, so the navigation class
        // is added inside R and then R is closed again.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + sb + "  }\n}\n", StandardCharsets.UTF_8);
    }

    /**
     * Emits one nested class per resource type and one public static final field per symbol; both
     * maps are TreeMaps in main, so the output is sorted.
     */
    static void writeR(Path rDir, String pkg, Map<String, TreeMap<String, String>> byType) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                // The limit of 2 keeps an array value whole: "int[] { 0x1, 0x2 }" becomes the
                // field "public static final int[] Foo = { 0x1, 0x2 };".
                String[] tv = f.getValue().split(" ", 2);          // "int 0x7f..." or "int[] { ... }"
                sb.append("    public static final ").append(tv[0]).append(' ').append(f.getKey()).append(" = ")
                  .append(tv[1]).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /**
     * Package "android" (id 0x01, aapt -x) with the public framework resources that API 29's framework-res.apk lacks
     * (android:attr/lStar, android:color/system_neutral1_1000, ...), at their real ids read from android-all's android.R.
     * Only aapt's linking sees it: at run time Robolectric uses the real framework of the SDK it runs (35).
     */
    static Path buildFrameworkExtension(Path androidAll) throws Exception {
        Path dir = target.resolve("fwext");
        Path apk = dir.resolve("fwext.apk");
        // The apk is reused whenever it exists; deleting target/fwext forces a rebuild.
        if (Files.exists(apk)) return apk;
        Set<String> have29 = new HashSet<>();   // "type/name" in API 29
        Process p = new ProcessBuilder("aapt", "dump", "resources", FW).redirectErrorStream(true).start();
        // Captures the type and name from dump lines such as "spec resource 0x...
        // android:style/Theme.Foo:"; dots become underscores so names match android.R field names
        // like Theme_Foo.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) have29.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        // Waits only after the output was drained, so a full pipe cannot stall the child; the exit
        // code is not checked here.
        p.waitFor();
        // Placeholder bodies: only the name and the public id matter for linking against this
        // package.
        Map<String, String> decl = Map.of(
                "attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#00000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\">x</string>",
                "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "drawable", "<drawable name=\"%s\">#00000000</drawable>",
                "style", "<style name=\"%s\"/>");
        StringBuilder values = new StringBuilder("<resources>\n");
        int n = 0;
        // The null parent makes android.R$... classes load only from the android-all jar and not
        // from this tool's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : decl.keySet()) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                for (Field f : c.getFields()) {
                    // Only static int fields are resource ids; anything else in the class is
                    // skipped.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    if (have29.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // Keeps package 0x01 with a type byte below 0x40: 0x01010500 gives 0x01 and
                    // 0x01, so it is kept, while any id whose type byte is 0x40 or more is
                    // dropped.
                    if ((id >>> 24) != 0x01 || ((id >>> 16) & 0xff) >= 0x40) continue; // staged (flagged-API) ids
                    // Style fields use underscores where resource names use dots, so Theme_Foo is
                    // declared as Theme.Foo.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    values.append("  ").append(String.format(decl.get(type), name)).append('\n')
                          .append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    n++;
                }
            }
        }
        values.append("</resources>\n");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), values.toString());
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("[AndroidRes] framework extension: " + n + " public resources newer than API 29");
        return apk;
    }

    /** aapt2's <macro name="x">value</macro> / @macro/x: inline the value, drop the declaration (aapt v1 rejects it). */
    static void expandMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // DOTALL with the lazy group lets a value span lines and stop at the first closing tag;
        // the leading whitespace is removed together with the declaration.
        Pattern decl = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : xmls) {
            // Declarations are collected only from values* directories, but references are
            // replaced in every XML file below.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f, StandardCharsets.UTF_8);
            if (!t.contains("<macro ")) continue;
            Matcher m = decl.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(f, decl.matcher(t).replaceAll(""), StandardCharsets.UTF_8);
        }
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmls) {
            String t = Files.readString(f, StandardCharsets.UTF_8);
            if (!t.contains("@macro/")) continue;
            // Up to five passes: @macro/a whose value is "@macro/b", which in turn is "@color/x",
            // resolves in two; an unknown name stays as written, so its reference survives all
            // five.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {   // macros may refer to macros
                Matcher m = ref.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            Files.writeString(f, t, StandardCharsets.UTF_8);
        }
        System.out.println("[AndroidRes] expanded " + macros.size() + " macros in " + res);
    }

    /** aapt2-era syntax that aapt v1 rejects, rewritten in place in the unpacked AAR's values*.xml. */
    static void aapt1Compat(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            // The list is collected once, before any edit, and covers only values* directories.
            xmls = s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
        // aapt v1 rejects forward references @id/x to ids declared later in a layout (aapt2 accepts them): use @+id/x
        try (Stream<Path> s = Files.walk(res)) {
            // Applies to every non-values XML file, such as layouts; a quoted "@id/x becomes
            // "@+id/x, which also declares the id where it is used.
            for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml")
                    && !f.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String t = Files.readString(f, StandardCharsets.UTF_8);
                if (t.contains("\"@id/")) Files.writeString(f, t.replace("\"@id/", "\"@+id/"), StandardCharsets.UTF_8);
            }
        }
        // For example, <dimen name="x">50%p</dimen> becomes <item name="x"
        // type="dimen">50%p</item>.
        Pattern pctDimen = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>");     // fraction in <dimen>
        Pattern idTag = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");                       // <id name="x"/>
        // This pattern and the next drop format from an android: attr in either attribute order,
        // e.g. <attr format="color" name="android:textColor"/> becomes <attr
        // name="android:textColor"/>.
        Pattern androidAttrFormat1 = Pattern.compile("(<attr)\\s+format=\"[^\"]*\"(\\s+name=\"android:)"); // format on android: attr
        Pattern androidAttrFormat2 = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        for (Path f : xmls) {
            String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
            t = pctDimen.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            t = idTag.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = androidAttrFormat1.matcher(t).replaceAll("$1$2");
            t = androidAttrFormat2.matcher(t).replaceAll("$1");
            // Writes the file only when a rewrite changed its text.
            if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }

    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        // Takes the first package="..." found anywhere in the file.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path would leave dest is skipped, so nothing is
                // written outside the target directory.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes, because the zip stream stops at the end
                // of each entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean nonEmpty(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); } }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and fully read before waitFor, so a single reader sees
        // everything and the child cannot block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                // aapt's ResTable warns on every lookup that reaches the framework extension: drop that noise
                if (l.contains("ResourceType W") || l.startsWith("warning: Package not found for resource #0101")) continue;
                out.append(l).append('\n');
            }
        }
        int rc = p.waitFor();
        // Output is printed only after the process ends, without the filtered lines.
        if (out.length() > 0) System.out.print(out);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                // Resolving the relative path as a string lets it resolve against a destination
                // that may sit on another file system; existing files are overwritten.
                Path d = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(d); else Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order visits children before their parents, so each directory is already empty
        // when it is deleted; a failed delete is ignored.
        try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
