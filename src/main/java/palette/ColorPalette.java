/*
 * Defines six fixed palettes, each holding three-entry hue, saturation and lightness arrays. Every
 * palette starts from the constructor values, has some saturation entries overridden in the static
 * block, and then has its lightness adjusted by tintLight or tintDark.
 */
package palette;

public final class ColorPalette {
    public static final ColorPalette lightPalette = new ColorPalette();
    public static final ColorPalette oceanPalette;
    public static final ColorPalette forestPalette;
    public static final ColorPalette lightTinted;
    public static final ColorPalette oceanTinted;
    public static final ColorPalette forestTinted;
    public final float[] hue = new float[3];
    public final float[] lightness = new float[3];
    public final float[] saturation = new float[3];

    static {
        // lightPalette is built in its declaration and only finished here; after tintLight it
        // holds saturation 0.55, 0.74, 1.0 and lightness 0.35, 1.0, 1.0.
        lightPalette.saturation[0] = 0.55F;
        lightPalette.saturation[1] = 0.74F;
        tintLight(lightPalette);

        oceanPalette = new ColorPalette();
        oceanPalette.saturation[0] = 0.3F;
        oceanPalette.saturation[1] = 0.5F;
        oceanPalette.saturation[2] = 0.7F;
        tintLight(oceanPalette);

        forestPalette = new ColorPalette();
        // Entry 0 keeps the constructor value 0.0, giving saturation 0.0, 0.26, 0.45.
        forestPalette.saturation[1] = 0.26F;
        forestPalette.saturation[2] = 0.45F;
        tintLight(forestPalette);

        lightTinted = new ColorPalette();
        lightTinted.saturation[0] = 0.55F;
        lightTinted.saturation[1] = 0.74F;
        tintDark(lightTinted);

        oceanTinted = new ColorPalette();
        oceanTinted.saturation[0] = 0.3F;
        oceanTinted.saturation[1] = 0.5F;
        oceanTinted.saturation[2] = 0.7F;
        tintDark(oceanTinted);

        forestTinted = new ColorPalette();
        forestTinted.saturation[1] = 0.26F;
        forestTinted.saturation[2] = 0.45F;
        tintDark(forestTinted);
    }

    public ColorPalette() {
        lightness[0] = 0.0F;
        lightness[1] = 0.5F;
        lightness[2] = 1.0F;
        saturation[0] = 0.0F;
        saturation[1] = 0.5F;
        saturation[2] = 1.0F;
        hue[0] = 0.24F;
        hue[1] = 0.52F;
        hue[2] = 0.24F;
    }

    /**
     * Overwrites lightness entries 1 and 2 only; starting from the constructor values, the result
     * is 0.0, 0.3, 0.4.
     */
    public static void tintDark(final ColorPalette palette) {
        palette.lightness[1] = 0.3F;
        palette.lightness[2] = 0.4F;
    }

    /**
     * Overwrites lightness entries 0 and 1 only, leaving entry 2 at its prior value, which is 1.0
     * after the constructor.
     */
    public static void tintLight(final ColorPalette palette) {
        palette.lightness[0] = 0.35F;
        palette.lightness[1] = 1.0F;
    }
}
