// Stand-in for NeoForge.
package net.neoforged.neoforge.common;
import java.util.*;
public class ModConfigSpec {
    public final List<IntValue> values = new ArrayList<>();
    public String toString() { return values.toString(); }
    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment = "";
        public Builder comment(String comment) { this.comment = comment; return this; }
        public IntValue defineInRange(String path, int value, int min, int max) {
            IntValue defined = new IntValue(path, value, "(" + min + " to " + max + ", default " + value + ") # " + comment);
            spec.values.add(defined);
            comment = "";
            return defined;
        }
        public ModConfigSpec build() { return spec; }
    }
    public static class IntValue {
        private final String path, range;
        private int value;
        IntValue(String path, int value, String range) { this.path = path; this.value = value; this.range = range; }
        /**
         * Returns the value at once; NeoForge throws if the config is not loaded yet.
         */
        public int getAsInt() { return value; }
        public void set(int value) { this.value = value; }
        public String toString() { return path + " = " + value + " " + range; }
    }
}
