/*
 * Prepares an Android app for a plain javac build, with main driving every step in order. Each
 * main AAR goes through unpack, which uses unzip on the AAR and its jars, and unzip sends every
 * class outside androidx/ through jetify to rename constant-pool entries. The AAR's res tree then
 * passes through fixResources and dedupeStyleables before a single aapt run links everything.
 * writeR turns the app's R.txt into R.java and, matching entries by key, gives each library R the
 * ids that this link assigned. Test AARs add only classes, and a .done marker per AAR lets later
 * runs skip re-extraction.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin before javac: unpacks the AARs (classes onto the class
 * path, their android.support names turned into AndroidX ones; res for aapt), rewrites the library resources that Debian's aapt 1 cannot read, links
 * all resources with aapt into target/resources.ap_, writes R for the app and for each library
 * package from aapt's R.txt, and tells Robolectric where the manifest and resources are.
 * Arguments: project dir, framework-res.apk.
 */
public class Prep {
    /**
     * Set at the start of main from the first argument; everything the build writes lies under
     * target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("aar");
        // Maps a library package to its R.txt. A package found in two AARs keeps the R.txt of the
        // later one in name order.
        Map<String, Path> libs = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        // AARs are taken in file-name order, so the order of -S directories passed to aapt is
        // stable between runs.
        for (Path aar : list(target.resolve("aars/main"))) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = work.resolve(name);
            unpack(aar, classes, out);
            Path manifest = out.resolve("AndroidManifest.xml");
            // An AAR without a manifest adds only classes: it gets no R class and contributes no
            // resources.
            if (!Files.exists(manifest)) continue;
            // Uses the first package attribute in the manifest text; a library with res but no
            // R.txt still contributes resources but gets no R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
            if (m.find() && Files.exists(out.resolve("R.txt"))) libs.put(m.group(1), out.resolve("R.txt"));
            if (Files.isDirectory(out.resolve("res"))) {
                // Runs on every build, even for AARs that .done skipped, but each rewrite leaves
                // already rewritten text unchanged, so repeating it changes nothing.
                fixResources(out.resolve("res"));
                resDirs.add(out.resolve("res"));
            }
        }
        // Test AARs unpack into test-classes under a test- prefixed work directory, so they never
        // share a directory with a main AAR of the same name; their resources are ignored.
        for (Path aar : list(target.resolve("aars/test"))) {
            unpack(aar, testClasses, work.resolve("test-" + aar.getFileName()));
        }
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // The app's own res comes first, then each library's res; --auto-add-overlay lets the
        // library directories add resources that the app does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // -I links against the framework APK given as the second argument, and -J sends aapt's own
        // R sources to aapt-r, which must exist first. The R classes the build compiles come from
        // the text symbols instead.
        cmd.addAll(List.of("-I", args[1], "-m", "-J", target.resolve("aapt-r").toString(),
                "--output-text-symbols", symbols.toString(), "-F", target.resolve("resources.ap_").toString()));
        Files.createDirectories(target.resolve("aapt-r"));
        // aapt's output goes straight to the build log; a nonzero exit stops the build before any
        // R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> appSymbols = Files.readAllLines(symbols.resolve("R.txt"));
        writeR(gen, "com.lanberen.qsw", appSymbols, null);
        // Indexes the app's linked lines by type and name, so each library entry takes the id from
        // this aapt run instead of the value in the library's own R.txt.
        Map<String, String> byKey = new HashMap<>();
        for (String line : appSymbols) byKey.put(key(line), line);
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            // Skipped so that a library declaring the app's package cannot overwrite the app's R.
            if (lib.getKey().equals("com.lanberen.qsw")) continue;
            writeR(gen, lib.getKey(), Files.readAllLines(lib.getValue()), byKey);
        }
        // Written into test-classes so it is on the test class path; the assets path is written
        // even when that directory does not exist.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_merged_assets=" + base.resolve("src/main/assets")
                + "\nandroid_custom_package=com.lanberen.qsw\n");
    }

    /**
     * Returns only .aar files, in name order. A missing directory gives an empty list, so a build
     * with no test AARs still runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** Unzips an AAR into out, and its classes.jar and libs/*.jar into classes. */
    static void unpack(Path aar, Path classes, Path out) throws IOException {
        // .done is written last, so an AAR whose unpacking failed partway is unpacked again next
        // run; an existing marker stops a changed AAR from being re-extracted.
        if (Files.exists(out.resolve(".done"))) return;
        unzip(Files.newInputStream(aar), out, null);
        // META-INF entries are skipped when merging jars into classes, so no jar's manifest or
        // service files land on the class path.
        if (Files.exists(out.resolve("classes.jar"))) unzip(Files.newInputStream(out.resolve("classes.jar")), classes, "META-INF/");
        if (Files.isDirectory(out.resolve("libs"))) {
            try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                for (Path jar : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) {
                    unzip(Files.newInputStream(jar), classes, "META-INF/");
                }
            }
        }
        Files.writeString(out.resolve(".done"), "");
    }

    /**
     * Extracts a zip stream under out, skipping directory entries and, when skip is set, names
     * under that prefix; the try block closes the stream.
     */
    static void unzip(InputStream in, Path out, String skip) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skip != null && e.getName().startsWith(skip))) continue;
                Path f = out.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves out, such as names containing ../, are
                // skipped.
                if (!f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                // Classes outside androidx/ go through jetify; everything else is copied byte for
                // byte, and both paths replace any existing file.
                if (e.getName().endsWith(".class") && !e.getName().startsWith("androidx/")) {
                    Files.write(f, jetify(zip.readAllBytes()));
                } else {
                    Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Support-library names that libraries built before AndroidX still use, and their AndroidX names. */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the support-library names in a class file's constant pool. */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Magic number plus minor and major version: 8 bytes copied unchanged.
        out.writeLong(in.readLong());
        // The pool count is one more than the number of slots, so slots run from 1 to count - 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            // Tag 1 is a Utf8 entry holding class names and descriptors. readUTF and writeUTF use
            // the class file's length-prefixed modified UTF-8, so a rewritten name is written with
            // its new length.
            if (tag == 1) {
                String text = in.readUTF();
                if (text.contains("android/support/")) {
                    // Rows apply in table order, so a full class name wins over a package prefix:
                    // android/support/v4/view/ViewPager becomes
                    // androidx/viewpager/widget/ViewPager before the v4/view/ prefix row can
                    // match.
                    for (String[] name : JETIFY) text = text.replace(name[0], name[1]);
                }
                out.writeUTF(text);
                continue;
            }
            // Each other tag has a fixed size: 8 bytes for Long and Double (5, 6), 2 for one-index
            // entries (Class, String, MethodType, Module, Package), 3 for MethodHandle, and 4 for
            // the rest.
            int size = tag == 5 || tag == 6 ? 8 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4;
            out.write(in.readNBytes(size));
            // Long and Double take two pool slots, so the index skips the unused second one.
            if (tag == 5 || tag == 6) i++;
        }
        // Everything after the pool refers to it only by index, so it is copied unchanged.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    /** Rewrites what aapt 1 rejects in current library resources. */
    static void fixResources(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String s = read(f), t = s;
            // Bare <id name="x"/> entries become <item type="id" name="x"/>.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Only values* folders hold declare-styleable blocks. There duplicate attrs are
            // dropped, and format is removed from attrs that redeclare android: attributes.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                t = dedupeStyleables(t).replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            }
            else t = t.replaceAll("\"@id/", "\"@+id/");
            // A file is written back only when a rewrite changed it.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    /** Keeps the first of an attr that a declare-styleable lists twice. */
    static String dedupeStyleables(String s) {
        // The reluctant match handles each declare-styleable block on its own; appendReplacement
        // keeps the text between blocks.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // seen is reset for each block, so the same attr listed in two different styleables
            // stays in both.
            Set<String> seen = new HashSet<>();
            // Matches a self-closing attr or one with a body. If a block lists <attr name="x"/>
            // twice, the second becomes an empty string.
            Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            // quoteReplacement keeps any $ or \ in the XML from being read as group references.
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * R.txt lines look like "int id title 0x1" or "int[] styleable S { 0x1, 0x2 }". The key is
     * type and name, such as "id title", which matches the same entry across R.txt files.
     */
    static String key(String line) {
        String[] w = line.split(" ", 4);
        return w[1] + " " + w[2];
    }

    /** Writes pkg.R from R.txt lines; with appValues, each entry takes the app's final value. */
    static void writeR(Path gen, String pkg, List<String> lines, Map<String, String> appValues) throws IOException {
        // Groups entries by resource type; the TreeMap emits the nested classes in name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            if (line.isBlank()) continue;
            // With appValues, the library line is replaced by the app's line with the same key;
            // entries missing from the app's R.txt are dropped.
            if (appValues != null) line = appValues.getOrDefault(key(line), null);
            if (line == null) continue;
            // A limit of 4 keeps an array value, with its spaces, in one field.
            String[] w = line.split(" ", 4);
            StringBuilder b = types.computeIfAbsent(w[1], k -> new StringBuilder());
            if (w[0].equals("int[]")) {
                // "{ 0x1, 0x2 }" becomes "0x1,0x2", which the generated a() splits and parses with
                // Integer.decode when R loads.
                String v = w[3].replaceAll("[{}\\s]", "");
                b.append("        public static final int[] ").append(w[2]).append(" = a(\"").append(v).append("\");\n");
            } else {
                // Scalar values are copied as the text in R.txt, so hex stays hex.
                b.append("        public static final int ").append(w[2]).append(" = ").append(w[3]).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Every generated R gets its own a(); an empty string gives an empty array, for a
        // styleable with no attrs.
        src.append("    static int[] a(String s) {\n        if (s.isEmpty()) return new int[0];\n")
           .append("        String[] v = s.split(\",\");\n        int[] r = new int[v.length];\n")
           .append("        for (int i = 0; i < v.length; i++) r[i] = Integer.decode(v[i]);\n        return r;\n    }\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }
}
