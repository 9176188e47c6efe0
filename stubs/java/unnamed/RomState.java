/*
 * Stand-in for the rom-match library's config load states, whose package was lost (unnamed.RomState).
 */
package unnamed;

public interface RomState {
    int NOT_LOADED = 0;
    int LOADING = 1;
    int LOADED = 2;
    int LOAD_FAILED = 3;
    int UNLOADING = 4;
}
