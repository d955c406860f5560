/*
 * Maps colors and integer tokens onto the fields of a ColorScheme and builds a scheme from fixed
 * RGB values. resolveColor reads the scheme from the composer's local, finds which scheme field
 * the given color equals and returns the field paired with it, falling back to the local content
 * color when that result is Colors.UNSPECIFIED. colorByToken picks one field per integer token,
 * and createColorScheme fills every constructor slot from built-in colors except four that callers
 * may supply.
 */
package unnamed;

public abstract class ColorSchemeTokens {
    public static final LazyStore defaultStore = new LazyStore(new ColorKeyBuilder((byte) 13));

    public static final long resolveColor(long color, Composer composer) {
        // startGroup must be paired with the endGroup call below; the method has no early return,
        // so both run on every path.
        composer.startGroup(89374138);
        ColorScheme colorScheme = ((ThemeHolder) composer.consume(ColorSchemeLocal.LOCAL)).colorScheme;
        // U stays the result only when no earlier test matches and color equals S or T.
        long result = colorScheme.U;
        // Tests run in order and the first match wins, so if two fields hold the same color the
        // earlier pair decides; a color equal to both a and f yields b.
        if (ColorComparator.matches(color, colorScheme.a)) {
            result = colorScheme.b;
        } else if (ColorComparator.matches(color, colorScheme.f)) {
            result = colorScheme.g;
        } else if (ColorComparator.matches(color, colorScheme.j)) {
            result = colorScheme.k;
        } else if (ColorComparator.matches(color, colorScheme.n)) {
            result = colorScheme.o;
        } else if (ColorComparator.matches(color, colorScheme.w)) {
            result = colorScheme.x;
        } else if (ColorComparator.matches(color, colorScheme.c)) {
            result = colorScheme.d;
        } else if (ColorComparator.matches(color, colorScheme.h)) {
            result = colorScheme.i;
        } else if (ColorComparator.matches(color, colorScheme.l)) {
            result = colorScheme.m;
        } else if (ColorComparator.matches(color, colorScheme.y)) {
            result = colorScheme.z;
        } else if (ColorComparator.matches(color, colorScheme.u)) {
            result = colorScheme.v;
        } else if (ColorComparator.matches(color, colorScheme.p)) {
            result = colorScheme.q;
        } else if (ColorComparator.matches(color, colorScheme.r)) {
            result = colorScheme.s;
        } else if (ColorComparator.matches(color, colorScheme.D) || ColorComparator.matches(color, colorScheme.F) || ColorComparator.matches(color, colorScheme.G) || ColorComparator.matches(color, colorScheme.H) || ColorComparator.matches(color, colorScheme.I) || ColorComparator.matches(color, colorScheme.J) || ColorComparator.matches(color, colorScheme.E)) {
            result = colorScheme.q;
        } else if (ColorComparator.matches(color, colorScheme.K) || ColorComparator.matches(color, colorScheme.L)) {
            result = colorScheme.M;
        } else if (ColorComparator.matches(color, colorScheme.O) || ColorComparator.matches(color, colorScheme.P)) {
            result = colorScheme.Q;
        } else if (!ColorComparator.matches(color, colorScheme.S) && !ColorComparator.matches(color, colorScheme.T)) {
            result = Colors.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, ColorConstants.colorSpace);
        }
        // Colors.UNSPECIFIED is replaced by the local content color
        long resolved = result == Colors.UNSPECIFIED ? ((ColorValue) composer.consume(ContentColorLocal.LOCAL)).value : result;
        composer.endGroup(false);
        return resolved;
    }

    public static final long colorByToken(ColorScheme colorScheme, int i) {
        // Tokens without a branch, such as 48 or any negative value, yield a color with all
        // components zero; for example token 9 gives b and token 42 gives t.
        return i == 0 ? colorScheme.n : i == 1 ? colorScheme.w : i == 2 ? colorScheme.y : i == 3 ? colorScheme.v : i == 4 ? colorScheme.e : i == 5 ? colorScheme.u : i == 6 ? colorScheme.o : i == 7 ? colorScheme.x : i == 8 ? colorScheme.z : i == 9 ? colorScheme.b : i == 10 ? colorScheme.d : i == 13 ? colorScheme.g : i == 14 ? colorScheme.i : i == 17 ? colorScheme.q : i == 18 ? colorScheme.s : i == 42 ? colorScheme.t : i == 19 ? colorScheme.k : i == 20 ? colorScheme.m : i == 23 ? colorScheme.A : i == 24 ? colorScheme.B : i == 25 ? colorScheme.a : i == 26 ? colorScheme.c : i == 29 ? colorScheme.C : i == 30 ? colorScheme.f : i == 31 ? colorScheme.h : i == 34 ? colorScheme.p : i == 43 ? colorScheme.r : i == 35 ? colorScheme.D : i == 36 ? colorScheme.F : i == 37 ? colorScheme.G : i == 38 ? colorScheme.H : i == 39 ? colorScheme.I : i == 40 ? colorScheme.J : i == 41 ? colorScheme.E : i == 44 ? colorScheme.j : i == 45 ? colorScheme.l : i == 27 ? colorScheme.K : i == 28 ? colorScheme.L : i == 11 ? colorScheme.M : i == 12 ? colorScheme.N : i == 32 ? colorScheme.O : i == 33 ? colorScheme.P : i == 15 ? colorScheme.Q : i == 16 ? colorScheme.R : i == 46 ? colorScheme.S : i == 47 ? colorScheme.T : i == 21 ? colorScheme.U : i == 22 ? colorScheme.V : Colors.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, ColorConstants.colorSpace);
    }

    /**
     * Each set bit in defaults replaces one caller color with a built-in: bit 8 replaces
     * firstColor, 0x100 secondColor, 0x1000 thirdColor and 0x2000000 fourthColor.
     */
    public static ColorScheme createColorScheme(long firstColor, long secondColor, long thirdColor, long fourthColor, int defaults) {
        long lightLavender = Colors.rgb(232, 222, 248);
        long deepViolet = Colors.rgb(33, 0, 93);
        long nearBlack = Colors.rgb(29, 27, 32);
        long darkMaroon = Colors.rgb(49, 17, 29);
        long darkIndigo = Colors.rgb(29, 25, 43);
        long purple = Colors.rgb(103, 80, 164);
        long lightPink = Colors.rgb(255, 216, 228);
        long lilac = Colors.rgb(208, 188, 255);
        long offWhite = Colors.rgb(254, 247, 255);
        long white = Colors.rgb(255, 255, 255);
        long paleLavender = Colors.rgb(234, 221, 255);
        // Example: defaults 8 keeps secondColor, thirdColor and fourthColor as passed but puts
        // deepViolet in the fourth constructor slot.
        long chosenFirst = (defaults & 8) != 0 ? deepViolet : firstColor;
        long slateGray = Colors.rgb(98, 91, 113);
        long chosenSecond = (defaults & 0x100) != 0 ? darkIndigo : secondColor;
        long mauve = Colors.rgb(125, 82, 96);
        long chosenThird = (defaults & 0x1000) != 0 ? darkMaroon : thirdColor;
        long lightGray = Colors.rgb(231, 224, 236);
        long darkGray = Colors.rgb(73, 69, 79);
        long charcoal = Colors.rgb(50, 47, 53);
        long paleGray = Colors.rgb(245, 239, 247);
        long red = Colors.rgb(179, 38, 30);
        long palePink = Colors.rgb(249, 222, 220);
        long chosenFourth = (defaults & 0x2000000) != 0 ? Colors.rgb(65, 14, 11) : fourthColor;
        long gray = Colors.rgb(121, 116, 126);
        long silver = Colors.rgb(202, 196, 208);
        long black = Colors.rgb(0, 0, 0);
        long mistGray = Colors.rgb(243, 237, 247);
        long lightMist = Colors.rgb(236, 230, 240);
        long pearlGray = Colors.rgb(230, 224, 233);
        long whiteLavender = Colors.rgb(247, 242, 250);
        long ashGray = Colors.rgb(222, 216, 225);
        long darkPurple = Colors.rgb(79, 55, 139);
        long grayLilac = Colors.rgb(204, 194, 220);
        long darkSlate = Colors.rgb(74, 68, 88);
        long rosePink = Colors.rgb(239, 184, 200);
        long darkRose = Colors.rgb(99, 59, 72);
        // The 48 arguments are positional, so moving one shifts every later field; white, offWhite
        // and others fill several slots, and deepViolet, darkIndigo and darkMaroon also appear in
        // later slots whatever defaults holds.
        return new ColorScheme(purple, white, paleLavender, chosenFirst, lilac, slateGray, white, lightLavender, chosenSecond, mauve, white, lightPink, chosenThird, offWhite, nearBlack, offWhite, nearBlack, lightGray, darkGray, purple, charcoal, paleGray, red, white, palePink, chosenFourth, gray, silver, black, offWhite, ashGray, mistGray, lightMist, pearlGray, whiteLavender, white, paleLavender, lilac, deepViolet, darkPurple, lightLavender, grayLilac, darkIndigo, darkSlate, lightPink, rosePink, darkMaroon, darkRose);
    }
}
