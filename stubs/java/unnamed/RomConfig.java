/*
 * Stand-in for the rom-match library's config, whose package was lost (unnamed.RomConfig): its version
 * and the rom items by rom id, in file order.
 */
package unnamed;

import java.util.LinkedHashMap;

public class RomConfig {
    private int version;
    private LinkedHashMap<Integer, RomItem> romItems = new LinkedHashMap<>();

    public void setVersion(int version) {
        this.version = version;
    }

    public void setRomItems(LinkedHashMap<Integer, RomItem> romItems) {
        this.romItems = romItems;
    }

    public LinkedHashMap<Integer, RomItem> getRomItems() {
        return romItems;
    }
}
