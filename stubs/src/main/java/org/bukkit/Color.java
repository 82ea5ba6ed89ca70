// Stand-in for the server API (Bukkit 1.8.8): only what the plugin calls.
package org.bukkit;

public final class Color {

	public static final Color WHITE = new Color(0xFFFFFF);
	public static final Color BLUE = new Color(0x0000FF);
	public static final Color ORANGE = new Color(0xFFA500);
	public static final Color PURPLE = new Color(0x800080);
	public static final Color YELLOW = new Color(0xFFFF00);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public String toString() {
		return String.format("Color:#%06X", rgb);
	}
}
