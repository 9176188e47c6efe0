package unnamed;

/**
 * One page of the theme details screen: the image it shows.
 */
public class ThemeItem {
    private final String image;

    public ThemeItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
