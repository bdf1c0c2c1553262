// Builds the game's resource packs pack.bin (layout of K.java) and packHD.bin (layout of KHD.java)
// from the placeholder files in src/pack. Run from the repo root: java src/build/MakePack.java <outdir>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MakePack {
    static final Path SRC = Path.of("src/main/java/com/jalreto/game/Slots");
    static final Path PACK = Path.of("src/pack");
    /**
     * In the base pack, entries below CHANGELOG are images, entry 229 is the changelog text, and
     * entries 230 through 254 are sounds, all filled from one silent WAV file.
     */
    static final int CHANGELOG = 229, FIRST_SOUND = 230, LAST_SOUND = 254;

    public static void main(String[] args) throws IOException {
        if (args.length != 1) fail("usage: java src/build/MakePack.java <outdir>");
        Path out = Path.of(args[0]);
        Files.createDirectories(out);
        // Only the base pack may fill the changelog and sound entries; in the HD pack any
        // non-empty entry from 229 up fails.
        build(SRC.resolve("K.java"), "sd", out.resolve("pack.bin"), true);
        build(SRC.resolve("KHD.java"), "hd", out.resolve("packHD.bin"), false);
    }

    static void build(Path table, String dir, Path dest, boolean base) throws IOException {
        // Comments are stripped first, so commented-out OFFSETS or SIZES text cannot be matched by
        // array().
        String src = Files.readString(table).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
        int[] offsets = array(src, "OFFSETS", table), sizes = array(src, "SIZES", table);
        if (offsets.length != sizes.length) fail(table + ": OFFSETS and SIZES differ in length");
        int last = offsets.length - 1;
        // The pack ends where the last entry ends: offset 1000 and size 24 give 1024 bytes, and
        // unfilled bytes stay zero.
        byte[] pack = new byte[offsets[last] + sizes[last]];
        for (int i = 0; i < sizes.length; i++) {
            // Size-0 entries get no file; GamePak reads such HD entries from the base pack
            // instead.
            if (sizes[i] == 0) continue;
            Path file;
            if (i < CHANGELOG) file = PACK.resolve(dir).resolve(String.format("%03d.png", i));
            else if (base && i == CHANGELOG) file = PACK.resolve("changelog.txt");
            else if (base && i >= FIRST_SOUND && i <= LAST_SOUND) file = PACK.resolve("silence.wav");
            else { fail(table + ": no source file for entry " + i); return; }
            if (!Files.isRegularFile(file)) fail("missing " + file + " (entry " + i + " of " + table.getFileName() + ")");
            byte[] data = Files.readAllBytes(file);
            // A file may be smaller than its slot, and the rest of the slot stays zero, which
            // GamePak.getText trims off.
            if (data.length > sizes[i])
                fail(file + " is " + data.length + " bytes, larger than its slot " + i + " of " + sizes[i] + " bytes");
            System.arraycopy(data, 0, pack, offsets[i], data.length);
        }
        Files.write(dest, pack);
        System.out.println("wrote " + dest + " (" + pack.length + " bytes, " + sizes.length + " entries)");
    }

    static int[] array(String src, String name, Path table) {
        // Takes the first NAME = { ... } in the stripped source, up to the first closing brace.
        Matcher m = Pattern.compile(name + "\\s*=\\s*\\{([^}]*)\\}").matcher(src);
        if (!m.find()) fail(table + ": no " + name + " array");
        // Blank items are dropped, so a trailing comma is accepted; any other non-integer item
        // throws NumberFormatException.
        return Arrays.stream(m.group(1).split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .mapToInt(Integer::parseInt).toArray();
    }

    static void fail(String msg) {
        System.err.println("MakePack: " + msg);
        System.exit(1);
    }
}
