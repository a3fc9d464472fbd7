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
 * Arguments: aarDir classesDir [rSourceDir [skipDir]]. AARs whose file name is also in skipDir are left out.
 */
public class PrepareAars {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    // R.txt of an AAR gives every id as 0, but the AARs' code keys view tags with them, which must be
    // application ids: each id name gets one of its own (the same in every package), in a type the app has none of.
    private static final java.util.Map<String, Integer> IDS = new java.util.HashMap<>();

    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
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
        Files.createDirectories(classes);
        Set<String> packages = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unzip(zip.getInputStream(entry), classes);
                    }
                }
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                ZipEntry rTxt = zip.getEntry("R.txt");
                if (rSources == null || manifest == null || rTxt == null) {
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
            if (parts[0].equals("int") && parts[1].equals("id")) {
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
}
