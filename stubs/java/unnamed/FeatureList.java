/*
 * Stand-in for the rom-match library's feature list, whose package was lost (unnamed.FeatureList):
 * the key/value/condition entries that identify a ROM.
 */
package unnamed;

import java.util.ArrayList;

public class FeatureList extends ArrayList<FeatureList.FeatureEntry> {
    public static class FeatureEntry {
        private String key;
        private String value;
        private String condition;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }
}
