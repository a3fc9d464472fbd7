import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path, so this unzips the classes of each AAR (and the jars it bundles)
 * into a class folder, and writes one R class per AAR package from its R.txt, since the AARs' code reads its R at
 * run time.
 *
 * Arguments: aarDir classesDir [rSourceDir [skipDir [resDir frameworkRes]]]. AARs whose file name is also in skipDir
 * are left out. With resDir, the AARs' resources go there, in the forms Debian's aapt reads, for aapt to build them
 * with the app's; then `--r aarDir rSourceDir symbols` writes the R classes with the ids that aapt gave (its
 * --output-text-symbols file).
 */
public class PrepareAars {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    // R.txt of an AAR gives every id as 0, but the AARs' code keys view tags with them, which must be
    // application ids: each id name gets one of its own (the same in every package), in a type the app has none of.
    private static final java.util.Map<String, Integer> IDS = new java.util.HashMap<>();

    private static final java.util.Map<String, String> SYMBOLS = new java.util.HashMap<>();

    public static void main(String[] args) throws IOException {
        if (args[0].equals("--r")) {
            for (String line : Files.readAllLines(Paths.get(args[3]))) {
                String[] parts = line.trim().split(" ", 4);
                if (parts.length == 4) {
                    SYMBOLS.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
                }
            }
            args = new String[] {args[1], null, args[2]};
        }
        Path aarDir = Paths.get(args[0]);
        Path classes = args[1] == null ? null : Paths.get(args[1]);
        Path resDir = args.length > 5 ? Paths.get(args[4]) : null;
        Set<String> frameworkAttrs = resDir == null ? null : frameworkAttrs(args[5]);
        Path rSources = args.length > 2 ? Paths.get(args[2]) : null;
        Set<String> skip = new HashSet<>();
        if (args.length > 3 && Files.isDirectory(Paths.get(args[3]))) {
            try (Stream<Path> s = Files.list(Paths.get(args[3]))) {
                s.forEach(p -> skip.add(p.getFileName().toString()));
            }
        }
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarDir)) {
            s.filter(p -> p.toString().endsWith(".aar") && !skip.contains(p.getFileName().toString())).sorted().forEach(aars::add);
        }
        if (resDir != null) {
            copyResources(aars, resDir, frameworkAttrs);
        }
        Set<String> packages = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (classes != null && (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) {
                        unzip(zip.getInputStream(entry), classes);
                    }
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                ZipEntry rTxt = zip.getEntry("R.txt");
                if (rSources == null || manifest == null || rTxt == null || resDir != null) {
                    continue;
                }
                Matcher m = PACKAGE.matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                if (m.find() && packages.add(m.group(1))) {
                    writeR(m.group(1), new String(zip.getInputStream(rTxt).readAllBytes()), rSources);
                }
            }
        }
    }

    private static void unzip(InputStream jar, Path target) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")) {
                    continue;
                }
                Path out = target.resolve(e.getName()).normalize();
                if (!out.startsWith(target)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Lines of R.txt read "int[] styleable Name { 0x.., 0x.. }" or "int type name 0x7f..". */
    private static void writeR(String pkg, String rTxt, Path root) throws IOException {
        java.util.Map<String, StringBuilder> types = new java.util.TreeMap<>();
        for (String line : rTxt.split("\n")) {
            String[] parts = line.trim().split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            StringBuilder body = types.computeIfAbsent(parts[1], t -> new StringBuilder());
            String built = SYMBOLS.get(parts[0] + " " + parts[1] + " " + parts[2]);
            if (built != null) {
                parts[3] = built;
            } else if (parts[0].equals("int") && parts[1].equals("id")) {
                parts[3] = String.format("0x%08x", IDS.computeIfAbsent(parts[2], k -> 0x7f3f0000 + IDS.size()));
            }
            body.append("        public static ").append(parts[0]).append(' ').append(parts[2]).append(" = ")
                    .append(parts[0].equals("int[]") ? "new int[] " + parts[3] : parts[3]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (java.util.Map.Entry<String, StringBuilder> type : types.entrySet()) {
            src.append("    public static final class ").append(type.getKey()).append(" {\n").append(type.getValue()).append("    }\n");
        }
        src.append("}\n");
        Path file = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        try (OutputStream out = Files.newOutputStream(file)) {
            out.write(src.toString().getBytes());
        }
    }

    private static final Pattern VERSION = Pattern.compile("-v(\\d+)");
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    private static final Pattern MACRO_USE = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern ANDROID_ATTR = Pattern.compile("<attr (?:format=\"[^\"]*\" )?name=\"android:([A-Za-z_]+)\"\\s*/>");
    private static final Pattern ANDROID_ITEM = Pattern.compile("<item name=\"android:([A-Za-z_]+)\">[^<]*</item>");
    private static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\sandroid:([A-Za-z_]+)=\"[^\"]*\"");

    /**
     * Copies the AARs' res folders into one, in the forms that aapt 1 and the framework it builds against (Android 10)
     * take: no folders for later versions, {@code <id>} and fraction {@code <dimen>} as {@code <item>}, macros
     * replaced by their values, ids that layouts name before declaring declared there, and no platform attributes the
     * framework lacks. Values files get the AAR's name; of other files with one name, the first AAR's stays.
     */
    private static void copyResources(List<Path> aars, Path resDir, Set<String> frameworkAttrs) throws IOException {
        java.util.Map<String, String> files = new java.util.LinkedHashMap<>();
        java.util.Map<String, String> macros = new java.util.HashMap<>();
        for (Path aar : aars) {
            String aarName = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String[] path = entry.getName().split("/");
                    if (entry.isDirectory() || path.length != 3 || !path[0].equals("res")) {
                        continue;
                    }
                    Matcher v = VERSION.matcher(path[1]);
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                        continue;
                    }
                    String name = path[1].startsWith("values") ? path[1] + "/" + aarName + "-" + path[2] : path[1] + "/" + path[2];
                    if (!path[2].endsWith(".xml")) {
                        Path out = resDir.resolve(name);
                        Files.createDirectories(out.getParent());
                        if (!Files.exists(out)) {
                            Files.copy(zip.getInputStream(entry), out);
                        }
                        continue;
                    }
                    String text = new String(zip.getInputStream(entry).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    Matcher m = MACRO.matcher(text);
                    while (m.find()) {
                        macros.put(m.group(1), m.group(2).trim());
                    }
                    files.putIfAbsent(name, text);
                }
            }
        }
        for (java.util.Map.Entry<String, String> file : files.entrySet()) {
            String text = MACRO.matcher(file.getValue()).replaceAll("");
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                text = MACRO_USE.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            text = ANDROID_ATTR.matcher(text).replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? "<attr name=\"android:" + r.group(1) + "\"/>" : "");
            text = ANDROID_ITEM.matcher(text).replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            if (!file.getKey().startsWith("values")) {
                text = ANDROID_XML_ATTR.matcher(text).replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            }
            if (file.getKey().startsWith("layout")) {
                text = text.replace("\"@id/", "\"@+id/");
            }
            Path out = resDir.resolve(file.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The platform attributes that the framework resources (aapt's -I) define. */
    private static Set<String> frameworkAttrs(String frameworkRes) throws IOException {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z_]+)").matcher(new String(aapt.getInputStream().readAllBytes()));
        while (m.find()) {
            attrs.add(m.group(1));
        }
        return attrs;
    }
}
