// Build step (run by exec-maven-plugin in generate-sources): puts the AARs' classes on the
// class path, runs Debian's aapt over the app's and the AARs' resources to make R and the resource
// package, and writes the test_config.properties through which Robolectric finds the app.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidPrepare {
    /**
     * Captures the first package="..." value in manifest text; a manifest without one adds no
     * package.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String extraPackages = args[2];
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Set<String> packages = new LinkedHashSet<>(Arrays.asList(extraPackages.split(":")));
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            // Main AARs are jetified first and unpacked into classes; test-only AARs below are
            // unpacked as they are into test-classes.
            unpack(jetify(aar, target), classes, aarRes, packages, resDirs);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, testClasses, aarRes, packages, resDirs);
            }
        }
        // The app's own package is the manifest's, for which aapt writes R anyway, so it is
        // dropped from the extra list whether it came from the arguments or from an AAR.
        packages.remove("com.quavafen.wallpaper");

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        Path apk = target.resolve("resources.ap_");
        // -f overwrites old output, -m puts R.java under package folders in the -J directory,
        // --auto-add-overlay lets later -S folders add resources the first lacks, and -I supplies
        // the framework's android: resources.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // aapt takes the first match from left to right, so the app's resources win over an AAR's,
        // and AARs win over each other in list order (main before test, sorted by name).
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // Each extra package gets its own R class with the same ids, so AAR code that refers to
        // its own R class links.
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", rDir.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.quavafen.wallpaper\n");
    }

    /**
     * Sorted so that the order of AARs, and of the -S folders made from them, does not depend on
     * the file system; a missing folder counts as no AARs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return Collections.emptyList();
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, "*.aar")) {
            List<Path> result = new ArrayList<>();
            stream.forEach(result::add);
            Collections.sort(result);
            return result;
        }
    }

    // The refresh library is a support-library build: jetifier maps its android.support names to
    // androidx, as an Android build does.
    static Path jetify(Path aar, Path target) throws IOException {
        if (!aar.getFileName().toString().startsWith("refresh-layout-kernel-")) {
            return aar;
        }
        Path out = target.resolve("aars/jetified").resolve(aar.getFileName());
        Files.createDirectories(out.getParent());
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, true);
        return out;
    }

    /**
     * Jar contents go into the classes folder and resources into aarRes/<name>/res with XML
     * rewritten; the package is added only when the AAR has both a non-empty R.txt and a manifest.
     */
    static void unpack(Path aar, Path classes, Path aarRes, Set<String> packages, List<Path> resDirs) throws IOException {
        // Only a trailing .aar is cut: for example foo-1.0.aar gives the folder aarRes/foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path out = aarRes.resolve(name);
        boolean hasR = false;
        String manifest = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // classes.jar and every jar under libs/ merge into one folder; a later file of the
                // same path replaces an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzip(in, classes);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                } else if (n.equals("R.txt")) {
                    // Only the first byte is read: an empty R.txt lists no resources, and then no
                    // R is made for the AAR's package.
                    hasR = zip.getInputStream(e).read() != -1;
                } else if (n.startsWith("res/")) {
                    Path dest = out.resolve(n);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) {
                        data = rewrite(new String(data, StandardCharsets.UTF_8), n.startsWith("res/values"))
                                .getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(dest, data);
                }
            }
        }
        // The support library AARs are there for ARouter's classes; androidx holds their resources.
        if (Files.isDirectory(out.resolve("res")) && !name.startsWith("support-")) {
            resDirs.add(out.resolve("res"));
        }
        if (hasR && manifest != null) {
            Matcher m = PACKAGE.matcher(manifest);
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
    }

    // aapt v1 does not read some newer forms that AARs use.
    static String rewrite(String xml, boolean values) {
        if (values) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:");
            return dedupeStyleableAttrs(xml);
        }
        return xml.replace("\"@id/", "\"@+id/");
    }

    /**
     * Within each declare-styleable block, keeps the first self-closing <attr name="android:..."/>
     * of each name and deletes later ones; the seen set is new per block, so two blocks may each
     * keep the same attribute.
     */
    static String dedupeStyleableAttrs(String xml) {
        Matcher m = Pattern.compile("<declare-styleable[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr name=\"(android:[^\"]+)\"\\s*/>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) {
                // quoteReplacement keeps any $ or \ in the kept text literal; an empty replacement
                // removes the duplicate but leaves its surrounding whitespace.
                a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            }
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Copies each file of a jar stream to its path under dir, skipping folders and the jar's own
     * manifest; each copy reads only the current entry.
     */
    static void unzip(InputStream in, Path dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path dest = dir.resolve(e.getName()).normalize();
            Files.createDirectories(dest.getParent());
            Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
