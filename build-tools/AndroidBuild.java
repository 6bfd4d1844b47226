import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build, run as a single-file program (java AndroidBuild.java CMD ...):
 *   aars    AAR_DIR CLASSES_DIR RES_DIR          unpack AAR classes, filter their res/ for Debian's aapt v1
 *   sources SRC_DIR LEFT_OUT_LIST OUT_DIR        copy the sources that are built (all but the left-out list)
 *   aapt    MANIFEST APP_RES LIB_RES_DIR GEN_DIR APK TEST_CONFIG_DIR EXTRA_PACKAGES [ASSETS]
 *   unshade JAR                                  point a compiler plugin built for kotlin-compiler-embeddable
 *                                                (org.jetbrains.kotlin.com.intellij) at kotlin-compiler's com.intellij
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "aars" -> aars(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "aapt" -> aapt(a);
            case "unshade" -> unshade(Path.of(a[1]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---- sources ----------------------------------------------------------------------------

    static void sources(Path src, Path list, Path out) throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(list)) {
            String t = line.strip();
            if (t.isEmpty() || t.startsWith("#")) continue;
            String p = t.split("\\s+", 2)[0];
            if (!Files.exists(Path.of(p)) && !Files.exists(list.getParent().resolve("..").resolve(p)))
                System.err.println("left-out list names a missing file: " + p);
            leftOut.add(p);
        }
        deleteTree(out);
        Path root = list.toAbsolutePath().getParent().getParent();
        int[] n = {0, 0};
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                String rel = root.relativize(f.toAbsolutePath().normalize()).toString();
                if (leftOut.contains(rel)) { n[1]++; continue; }
                Path dst = out.resolve(src.relativize(f));
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst);
                n[0]++;
            }
        }
        System.out.println("sources: " + n[0] + " built, " + n[1] + " left out");
    }

    // ---- unshade ----------------------------------------------------------------------------

    /** kotlin-maven-plugin runs kotlin-compiler, whose IntelliJ classes are not relocated; the parcelize plugin on
     *  Maven Central names them relocated, and its diagnostics fail with NoClassDefFoundError. Rewrites the
     *  constant pools' UTF-8 entries of the jar's classes in place. */
    static void unshade(Path jar) throws IOException {
        Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) b = unshadeClass(b);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
        Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
    }

    static byte[] unshadeClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt()); out.writeInt(in.readInt());
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/"));
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        return bo.toByteArray();
    }

    // ---- aars -------------------------------------------------------------------------------

    static Set<String> frameworkAttrs;

    static void aars(Path aarDir, Path classes, Path resOut) throws Exception {
        Files.createDirectories(classes);
        deleteTree(resOut);
        Files.createDirectories(resOut);
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = null;
            boolean hasR = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(z, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        hasR = !read(z, e).isBlank();
                    } else if (n.startsWith("res/")) {
                        Path dst = resOut.resolve(name).resolve(n);
                        Files.createDirectories(dst.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path res = resOut.resolve(name).resolve("res");
            if (hasR && pkg != null && Files.isDirectory(res)) {
                filterRes(res);
                packages.add(name + " " + pkg);
            } else {
                deleteTree(resOut.resolve(name));
            }
        }
        Files.write(resOut.resolve("packages.txt"), packages);
        Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
        System.out.println("aars: " + aars.size() + " unpacked, " + packages.size() + " with resources");
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path dst = out.resolve(e.getName()).normalize();
            if (!dst.startsWith(out)) continue;
            Files.createDirectories(dst.getParent());
            Files.copy(z, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Filters for aapt v1 and the API 29 framework (android-build.md §3). */
    static void filterRes(Path res) throws Exception {
        if (frameworkAttrs == null) frameworkAttrs = frameworkAttrs();
        Pattern newApi = Pattern.compile(".*-v(\\d+)$");
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.toList(); }
        for (Path d : dirs) {
            Matcher m = newApi.matcher(d.getFileName().toString());
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
        }
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xml) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path f : xml) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            s = macro.matcher(s).replaceAll("");
            for (var e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (values) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = fixStyleables(s);
            } else {
                s = s.replace("\"@id/", "\"@+id/");
                s = s.replaceAll("\\s+android:(\\w+)=\"[^\"]*\"", "\u0001$0\u0001");
                s = dropUnknownAttrs(s);
            }
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String dropUnknownAttrs(String s) {
        Matcher m = Pattern.compile("\u0001(\\s+android:(\\w+)=\"[^\"]*\")\u0001").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(2)) ? m.group(1) : ""));
        return m.appendTail(b).toString();
    }

    static String fixStyleables(String s) {
        // drop <item name="android:X"> for attributes that API 29 lacks
        Matcher items = Pattern.compile("(?s)\\s*<item name=\"android:(\\w+)\"[^>]*>.*?</item>").matcher(s);
        StringBuilder b = new StringBuilder();
        while (items.find()) items.appendReplacement(b, Matcher.quoteReplacement(frameworkAttrs.contains(items.group(1)) ? items.group() : ""));
        s = items.appendTail(b).toString();
        // inside declare-styleable: no duplicate attrs, no format on android: attrs, no unknown android: attrs
        Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        b = new StringBuilder();
        while (ds.find()) {
            String block = ds.group();
            Set<String> seen = new HashSet<>();
            Matcher at = Pattern.compile("(?s)\\s*<attr\\s([^>]*?)(/>|>.*?</attr>)").matcher(block);
            StringBuilder bb = new StringBuilder();
            while (at.find()) {
                Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(at.group(1));
                if (!nm.find()) continue;
                String n = nm.group(1), r = at.group();
                if (!seen.add(n)) r = "";
                else if (n.startsWith("android:")) {
                    String an = n.substring(8);
                    if (!frameworkAttrs.contains(an)) r = "";
                    else r = "\n        <attr name=\"" + n + "\"/>";
                }
                at.appendReplacement(bb, Matcher.quoteReplacement(r));
            }
            at.appendTail(bb);
            ds.appendReplacement(b, Matcher.quoteReplacement(bb.toString()));
        }
        return ds.appendTail(b).toString();
    }

    static Set<String> frameworkAttrs() throws Exception {
        Set<String> out = new HashSet<>();
        Pattern p = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+): flags=0x40000000");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = p.matcher(line);
            if (m.find()) out.add(m.group(1));
        }
        return out;
    }

    // ---- aapt -------------------------------------------------------------------------------

    static void aapt(String[] a) throws Exception {
        Path manifest = Path.of(a[1]), appRes = Path.of(a[2]), libRes = Path.of(a[3]), gen = Path.of(a[4]), apk = Path.of(a[5]);
        Path testConfig = Path.of(a[6]);
        List<String> extra = new ArrayList<>(Arrays.asList(a[7].split(":")));
        Path assets = a.length > 8 ? Path.of(a[8]) : null;
        List<String[]> libs = new ArrayList<>();
        for (String l : Files.readAllLines(libRes.resolve("packages.txt"))) if (!l.isBlank()) libs.add(l.split(" "));
        long newest = Math.max(newest(appRes), Math.max(newest(manifest), newest(libRes.resolve("packages.txt"))));
        if (assets != null) newest = Math.max(newest, newest(assets));
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(gen)) {
            System.out.println("aapt: up to date");
        } else {
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
            if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
            for (String[] l : libs) {
                cmd.addAll(List.of("-S", libRes.resolve(l[0]).resolve("res").toString()));
                if (!extra.contains(l[1])) extra.add(l[1]);
            }
            cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
            if (assets != null && Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
            deleteTree(gen);
            Files.createDirectories(gen);
            Files.createDirectories(apk.getParent());
            run(cmd);
            patchLStar(gen);
            System.out.println("aapt: packed " + apk + " with " + libs.size() + " library res folders");
        }
        Path props = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.ldf.gulli.view\n");
    }

    /** core's ColorStateListItem styleable names android:lStar (API 31); aapt v1 drops it, the code reads it. */
    static void patchLStar(Path gen) throws IOException {
        final String lStar = "0x01010647";
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(p -> p.getFileName().toString().equals("R.java")).toList(); }
        Pattern arr = Pattern.compile("public static final int\\[\\] ColorStateListItem\\s*=\\s*\\{([^}]*)\\};");
        for (Path r : rs) {
            String s = Files.readString(r);
            Matcher m = arr.matcher(s);
            if (!m.find() || s.contains("ColorStateListItem_android_lStar")) continue;
            List<String> ids = new ArrayList<>();
            for (String x : m.group(1).split(",")) if (!x.isBlank()) ids.add(x.strip());
            ids.add(lStar);
            ids.sort(Comparator.comparingLong(x -> Long.decode(x)));
            String arrNew = "public static final int[] ColorStateListItem={\n            " + String.join(", ", ids) + "\n        };";
            s = s.substring(0, m.start()) + arrNew + s.substring(m.end());
            Pattern idx = Pattern.compile("public static final int (ColorStateListItem_\\w+)\\s*=\\s*(\\d+);");
            Matcher im = idx.matcher(s);
            StringBuilder b = new StringBuilder();
            while (im.find()) {
                int old = Integer.parseInt(im.group(2));
                String oldId = idsWithout(ids, lStar).get(old);
                im.appendReplacement(b, "public static final int " + im.group(1) + "=" + ids.indexOf(oldId) + ";");
            }
            im.appendTail(b);
            s = b.toString();
            int at = s.indexOf("public static final int ColorStateListItem_");
            s = s.substring(0, at) + "public static final int ColorStateListItem_android_lStar=" + ids.indexOf(lStar) + ";\n        " + s.substring(at);
            Files.writeString(r, s);
        }
    }

    static List<String> idsWithout(List<String> ids, String x) { List<String> l = new ArrayList<>(ids); l.remove(x); return l; }

    // ---- helpers ----------------------------------------------------------------------------

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> { try { return Files.getLastModifiedTime(f).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
        }
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit " + p.exitValue());
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
